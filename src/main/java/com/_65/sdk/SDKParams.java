/*
 * Loads the properties file from assets once, in the constructor, and answers every lookup from
 * that copy. Reads never touch the file again.
 */
package com._65.sdk;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The game's platform config, a properties file in assets.
 */
public class SDKParams {
    /**
     * The asset that both _65Application.attachBaseContext and _65SDK.init construct from, so both
     * fail when it is absent.
     */
    public static final String CONFIG_FILE = "65sdk_config.properties";

    private final Properties values = new Properties();

    public SDKParams(Context context) {
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            values.load(in);
        } catch (IOException e) {
            // A missing or unreadable file is fatal; it never becomes an empty config.
            throw new IllegalStateException("platform config missing: " + CONFIG_FILE, e);
        }
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public String getString(String key) {
        // Gives null for an absent key, which _65Application takes to mean the channel has no
        // proxy.
        return values.getProperty(key);
    }
}
