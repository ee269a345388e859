/*
 * Robolectric tests checking that PrefsUtil keeps strings in the private "sp" preferences file,
 * holds beginEdit writes back until apply, and reads unknown keys as an empty string.
 */
package com.ralsario.sound.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appliedStringsAreSharedThroughTheSpFile() {
        // This wrapper's own getSharedPreferences fails the test, so the write passes only if
        // PrefsUtil opens the file through another context.
        Context caller = new ContextWrapper(context) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                throw new AssertionError("must open through the application context");
            }
        };
        PrefsUtil.create(caller).beginEdit().putString("a", "1").putString("b", "2").apply();

        assertEquals("2", PrefsUtil.create(context).getString("b"));
        // Reading "sp" directly shows the value landed in that file.
        assertEquals("1", context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("a", null));
    }

    @Test
    public void editIsPendingUntilApply() {
        PrefsUtil.Prefs prefs = PrefsUtil.create(context).beginEdit().putString("k", "v");
        // The staged value stays unseen before apply, so the read gives "".
        assertEquals("", prefs.getString("k"));

        prefs.apply();
        assertEquals("v", prefs.getString("k"));
    }

    @Test
    public void missingKeyGivesEmptyString() {
        assertEquals("", PrefsUtil.create(context).getString("never-set"));
    }
}
