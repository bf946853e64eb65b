package com._65.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The platform's Application: builds the channel's application listener named in the platform
 * config and hands it attach, create and configuration changes. A channel without one (the config
 * names no applicationProxy) has no proxy.
 */
public class _65Application extends Application {
    private IApplicationListener proxy;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        String className = new SDKParams(base).getString("applicationProxy");
        if (className == null) {
            return;
        }
        try {
            proxy = (IApplicationListener) Class.forName(className).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build application proxy " + className, e);
        }
        proxy.onProxyAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (proxy != null) {
            proxy.onProxyCreate(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (proxy != null) {
            proxy.onProxyConfigurationChanged(newConfig);
        }
    }
}
