/*
 * A lazily created singleton that reads and writes one string in a private preferences file. It
 * keeps no state of its own, so every call goes through the Context it is given.
 */
package com._65.sdk.utils;

import android.content.Context;

/**
 * Keeps the channel user id that the platform's login check confirmed.
 */
public class SharedPreferencesHelper {
    private static final String FILE = "_65sdk";
    private static final String USER_CHANNEL_ID = "userChannelId";
    private static SharedPreferencesHelper instance;

    public static SharedPreferencesHelper getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesHelper();
        }
        return instance;
    }

    public String getUserChannelId(Context context) {
        // Gives "" rather than null until a login has stored an id.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(USER_CHANNEL_ID, "");
    }

    public void setUserChannelId(Context context, String userChannelId) {
        // apply writes to disk asynchronously, but reads in this process see the new value at
        // once.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(USER_CHANNEL_ID, userChannelId).apply();
    }
}
