package com._65.sdk;

import android.app.Activity;

/**
 * The user plug-in a channel gives the platform; every method does nothing until the channel
 * overrides it.
 */
public abstract class _65UserAdapter {
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    public void login() {
    }

    public void switchLogin() {
    }

    public void logout() {
    }

    public void exit() {
    }

    public void submitExtraData(UserExtraData data) {
    }

    public void queryAntiAddiction() {
    }

    public void goToChannelGameCenter(Activity context) {
    }

    public String get65Uid() {
        return null;
    }
}
