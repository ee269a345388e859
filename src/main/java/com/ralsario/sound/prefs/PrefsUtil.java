/*
 * Wraps Android SharedPreferences in a chainable Prefs object; the Context constructor binds it to
 * the private preferences file "sp". PrefsUtil.create builds Prefs through a nested factory, and
 * the preferences are looked up via the application context. Writes need beginEdit first, then
 * putString calls, then apply; getString reads the preferences directly.
 */
package com.ralsario.sound.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 封装SP操作
 */
public class PrefsUtil {

    public static Prefs create(Context context) {
        return PrefsFactory.create(context);
    }

    private static final Boolean disabledFlag = false;
    private static final Float unsetValue = -1F;

    private static SharedPreferences getSharedPreferences(Context context, String fileName) {
        return ContextPrefs.getSharedPreferences(context, fileName);
    }

    private static class PrefsFactory {
        private static Prefs create(Context context) {
            return new Prefs(context);
        }
    }

    public static class Prefs {

        private Context context;
        private String fileName;
        private SharedPreferences preferences;

        /**
         * Leaves context, fileName and preferences null because init is not run.
         */
        public Prefs() {
        }

        Prefs(Context context) {
            this.context = context;
            this.fileName = "sp";
            init();
        }

        private void init() {
            preferences = PrefsUtil.getSharedPreferences(context, fileName);
            Log.d("SPUtil", "SPUtil: " + preferences.getClass().getName());
        }

        private SharedPreferences.Editor editor;

        @SuppressLint("CommitPrefEdits")
        public Prefs beginEdit() {
            // Each call replaces the held editor, so puts made on an earlier editor that were
            // never applied are dropped.
            editor = preferences.edit();
            return this;
        }

        public void apply() {
            // Requires a prior beginEdit; the write is applied asynchronously.
            editor.apply();
        }

        public Prefs putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public String getString(String key) {
            // A missing key yields an empty string rather than null.
            return preferences.getString(key, "");
        }
    }

    private static class ContextPrefs {
        /**
         * 使用application context操作sp，避免context泄露
         */
        private static SharedPreferences getSharedPreferences(Context context, String fileName) {
            // MODE_PRIVATE keeps the file readable only by this app.
            return context.getApplicationContext()
                    .getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
    }
}
