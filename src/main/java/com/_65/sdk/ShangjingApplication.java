/*
 * Bridges the proxy application callbacks onto JuheApplication: base-context attach and
 * configuration changes do nothing, and proxy creation runs the parent application's onCreate.
 */
package com._65.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import sdk.newsdk.com.juhesdk.JuheApplication;

public class ShangjingApplication extends JuheApplication implements IApplicationListener {
	@Override
	public void onProxyAttachBaseContext(Context base) {

	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onProxyCreate(Application app) {
		super.onCreate();
	}
}
