package com._65.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * A channel's application hooks, which the platform's Application hands on.
 */
public interface IApplicationListener {
    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyCreate(Application app);
}
