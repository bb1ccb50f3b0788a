/*
 * Stores and reads single values in one private SharedPreferences file named "SpUtil", choosing
 * the typed put or get by the value's runtime type. put writes with commit, so the value is on
 * disk when it returns. Because get picks the type from defaultValue, a key must be read with a
 * default of the type it was written with.
 */
package com.ralritor.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 通用配置存取: the value's type is taken from the value put, or from the default when reading
 * (String, Integer, Boolean, Float or Long).
 */
public class SpUtil {
    private static final String PREFS_NAME = "SpUtil";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything else, such as a Double or Short, is stored as its toString(). A null value
            // stores null, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // commit writes synchronously on the calling thread, unlike apply.
        editor.commit();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = preferences(context);
        if (defaultValue instanceof Integer) {
            // Reading a key stored under another type throws ClassCastException; for example,
            // put("n", 5L) then get("n", 0) fails.
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        // A null or non-primitive default reads the key as a String.
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    private static SharedPreferences preferences(Context context) {
        // The application context keeps the preferences lookup from holding on to an Activity.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
