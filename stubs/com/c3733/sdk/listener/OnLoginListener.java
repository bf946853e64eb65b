/*
 * Stand-in for the 3733 channel SDK (com.c3733.sdk), which cannot be had here: only the members
 * that m3733SDK calls, written from its calls.
 */
package com.c3733.sdk.listener;

public interface OnLoginListener {
    void loginSuccess(LoginCallback callback);
    void loginError(String msg);
    void loginCancel();
}
