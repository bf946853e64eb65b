/*
 * User adapter that starts m3733SDK setup on construction and forwards login, switch, logout, role
 * data, exit and anti-addiction queries to it, returning the framework's user ID.
 */
package com._65.sdk;

import android.app.Activity;

import com._65.sdk.utils.Arrays;

public class m3733User extends _65UserAdapter {
    /**
     * isSupportMethod reports only these four names as supported.
     */
    private String[] supportedMethods = new String[]{"login", "switchLogin", "logout",
            "submitExtraData"};
    private Activity context;

    public m3733User(Activity context) {
        this.context = context;
        // Setup runs at once with the framework's SDK parameters, so the adapter must be built
        // with a live activity before login.
        m3733SDK.getInstance().initSDK(this.context, _65SDK.getInstance().getSDKParams());
    }

    @Override
    public void login() {
        m3733SDK.getInstance().login(context);
    }

    @Override
    public void switchLogin() {
        m3733SDK.getInstance().switchLogin();
    }

    @Override
    public void logout() {
        m3733SDK.getInstance().logout(context);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void exit() {
        m3733SDK.getInstance().exit();
    }

    @Override
    public void submitExtraData(UserExtraData extraData) {
        m3733SDK.getInstance().submitExtraData(extraData);
    }

    @Override
    public String get65Uid() {

        return _65SDK.getInstance().getUid();
    }

    @Override
    public void queryAntiAddiction() {
        m3733SDK.getInstance().onAntiAddiction();
    }
}
