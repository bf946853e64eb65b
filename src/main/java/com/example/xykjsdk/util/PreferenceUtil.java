package com.example.xykjsdk.util;

import android.content.Context;

/**
 * The SDK's saved values: the server address, the session token and the signed-in account.
 */
public class PreferenceUtil {
    private static final String FILE = "xykjsdk";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }
}
