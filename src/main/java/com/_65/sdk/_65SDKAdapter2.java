/*
 * A template for a channel bridge. The public initSDK stores the activity and the two server URLs
 * from the config, then calls parseSDKParams and initSDK(Activity) in that order, so the
 * subclass's hooks already see context and loginUrl. The other abstract methods are the channel's
 * own actions. subRoleMsg is the shared helper that POSTs a role report through ReqTask.
 */
package com._65.sdk;

import android.app.Activity;
import android.util.Log;

import com._65.sdk.utils.AsynTaskDelegateBase;
import com._65.sdk.utils.ReqTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of a channel's SDK bridge: the platform hands it the game activity and its params, and it
 * reports roles to the platform's server.
 */
public abstract class _65SDKAdapter2 {
    protected Activity context;
    /**
     * Protected so that subclasses can send their login check to it; it is null when the config
     * has no loginUrl key.
     */
    protected String loginUrl;
    /**
     * Private because only subRoleMsg uses it.
     */
    private String roleUrl;

    public void initSDK(Activity context, SDKParams params) {
        this.context = context;
        this.loginUrl = params.getString("loginUrl");
        this.roleUrl = params.getString("roleUrl");
        // Runs after the fields are set, and the channel's initSDK comes last, so the channel
        // starts with its params already parsed.
        parseSDKParams(params);
        initSDK(context);
    }

    protected abstract void parseSDKParams(SDKParams data);

    protected abstract void initSDK(Activity context);

    public abstract void login(Activity context);

    public abstract void pay(Activity context, PayParams data);

    public abstract void logout(Activity context);

    public abstract void switchLogin();

    public abstract void exit();

    public abstract void submitExtraData(UserExtraData extraData);

    public abstract void showSdkFloatWindow();

    public abstract void hideSdkFloatWindow();

    public abstract void onAntiAddiction();

    /**
     * Reports the role to the platform's server under the platform uid.
     */
    protected void subRoleMsg(UserExtraData data) {
        Map<String, String> form = new HashMap<String, String>();
        // The uid comes from the last platform login. Before any login it is null, and ReqTask
        // sends it as an empty value.
        form.put("uid", _65SDK.getInstance().getUid());
        form.put("dataType", "" + data.getDataType());
        form.put("serverID", "" + data.getServerID());
        form.put("serverName", data.getServerName());
        form.put("roleID", data.getRoleID());
        form.put("roleName", data.getRoleName());
        form.put("roleLevel", data.getRoleLevel());
        // This delegate overrides onResult, so the answer is only logged and is never handled as a
        // login-check answer.
        new ReqTask(new AsynTaskDelegateBase() {
            @Override
            public void onResult(String answer) {
                Log.d("_65SDK", "role report: " + answer);
            }
        }, form, roleUrl).execute();
    }
}
