package com.valrelor.kidsSafeTube.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide flags in SharedPreferences. KidsSafeTubeApp hands it the Context at start-up, so
 * activities, services and receivers can all use getInstance().
 */
public class SpUtil {

    private static SpUtil instance;
    private SharedPreferences preferences;

    public static SpUtil getInstance() {
        if (instance == null) {
            instance = new SpUtil();
        }
        return instance;
    }

    public void init(Context context) {
        // Until this runs, preferences is null and every getBoolean or putBoolean throws. The file
        // "app_lock" is separate from LoadAppListService's "app_list".
        preferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk later, but reads through the same preferences see the value at
        // once.
        preferences.edit().putBoolean(key, value).apply();
    }
}
