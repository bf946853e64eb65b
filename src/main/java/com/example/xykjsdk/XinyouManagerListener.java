/*
 * A lazily built singleton holding one XinyouListener. Setting a listener replaces the previous
 * one, and screens such as LoginActivity fetch it when they report.
 */
package com.example.xykjsdk;

/**
 * Holds the one listener that the SDK reports to.
 */
public class XinyouManagerListener {
	private static XinyouManagerListener instance;
	/**
	 * Null until setConnectionStateListener is called.
	 */
	private XinyouListener listener;

	public static XinyouManagerListener getInstance() {
		if (instance == null) {
			instance = new XinyouManagerListener();
		}
		return instance;
	}

	public void setConnectionStateListener(XinyouListener listener) {
		this.listener = listener;
	}

	public XinyouListener getConnectionStateListener() {
		return listener;
	}
}
