/*
 * User adapter that starts ShangjingSDK setup on construction and forwards login, switch, logout,
 * role data, exit and anti-addiction queries to that singleton, returning the framework's user ID.
 */
package com._65.sdk;

import android.app.Activity;

import com._65.sdk.utils.Arrays;

public class ShangjingUser extends _65UserAdapter {
    /**
     * Only login and submitExtraData are reported as supported, though switchLogin and logout
     * still forward when called.
     */
    private String[] supportedMethods = new String[]{"login", "submitExtraData"};
    private Activity context;

    public ShangjingUser(Activity context) {
        this.context = context;
        // Initialisation starts here with the framework's SDK parameters, and login only shows a
        // toast until the channel start callback arrives.
        ShangjingSDK.getInstance().initSDK(this.context, _65SDK.getInstance().getSDKParams());
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void exit() {
        ShangjingSDK.getInstance().exit();
    }

    @Override
    public void goToChannelGameCenter(Activity context) {

    }

    @Override
    public void login() {
        ShangjingSDK.getInstance().login(context);
    }

    @Override
    public void switchLogin() {
        ShangjingSDK.getInstance().switchLogin();
    }

    @Override
    public void logout() {
        ShangjingSDK.getInstance().logout(context);
    }

    @Override
    public void submitExtraData(UserExtraData data) {
        ShangjingSDK.getInstance().submitExtraData(data);
    }

    @Override
    public void queryAntiAddiction() {
        ShangjingSDK.getInstance().onAntiAddiction();
    }

    @Override
    public String get65Uid() {

        return ShangjingSDK.getInstance().get65Uid();
    }
}
