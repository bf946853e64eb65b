package com._65.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com._65.sdk.utils.SharedPreferencesHelper;

/**
 * The platform SDK the game talks to. init reads the game's platform config and builds the channel
 * plug-ins it names; every result reaches the game's one listener, and the game's activity
 * lifecycle reaches the callback the channel registered.
 */
public class _65SDK {
    /** The code of a platform login success, whose message is the platform's answer. */
    public static final int CODE_LOGIN_SUCCESS = 4;

    private static _65SDK instance;
    private Activity context;
    private SDKParams sdkParams;
    private ISDKListener listener;
    private ActivityCallbackAdapter activityCallback;
    private _65UserAdapter user;
    private IPay pay;
    private String uid;
    private String token;

    private _65SDK() {
    }

    public static _65SDK getInstance() {
        if (instance == null) {
            instance = new _65SDK();
        }
        return instance;
    }

    public void setSDKListener(ISDKListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the platform config and builds the user and pay plug-ins it names; building the user
     * plug-in initialises the channel.
     */
    public void init(Activity context) {
        this.context = context;
        this.activityCallback = null;
        this.sdkParams = new SDKParams(context);
        this.user = (_65UserAdapter) newPlugin(sdkParams.getString("userPlugin"), context);
        this.pay = (IPay) newPlugin(sdkParams.getString("payPlugin"), context);
    }

    private static Object newPlugin(String className, Activity context) {
        try {
            return Class.forName(className).getConstructor(Activity.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build plug-in " + className, e);
        }
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public _65UserAdapter getUser() {
        return user;
    }

    public IPay getPay() {
        return pay;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getChannelUserId() {
        return SharedPreferencesHelper.getInstance().getUserChannelId(context);
    }

    /**
     * The platform's login check confirmed the channel user: its platform uid and token are kept,
     * and the game hears the success with the platform's answer.
     */
    public void onLoginSuccess(String uid, String token, String channelUserId, String answer) {
        this.uid = uid;
        this.token = token;
        SharedPreferencesHelper.getInstance().setUserChannelId(context, channelUserId);
        onResult(CODE_LOGIN_SUCCESS, answer);
    }

    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void onInitResult(int code, String msg) {
        onResult(code, msg);
    }

    public void onSwitchAccount(int code, String msg) {
        onResult(code, msg);
    }

    public void onPayResult(int code, String msg) {
        onResult(code, msg);
    }

    public void onLogoutResult(int code, String msg) {
        onResult(code, msg);
    }

    public void onExit(int code, String msg) {
        onResult(code, msg);
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.activityCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (activityCallback != null) {
            activityCallback.onCreate(savedInstanceState, context);
        }
    }

    public void onStart() {
        if (activityCallback != null) {
            activityCallback.onStart(context);
        }
    }

    public void onRestart() {
        if (activityCallback != null) {
            activityCallback.onRestart(context);
        }
    }

    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume(context);
        }
    }

    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause(context);
        }
    }

    public void onStop() {
        if (activityCallback != null) {
            activityCallback.onStop(context);
        }
    }

    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy(context);
        }
    }

    public void onNewIntent(Intent intent) {
        if (activityCallback != null) {
            activityCallback.onNewIntent(intent, context);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data, context);
        }
    }

    public void onBackPressed() {
        if (activityCallback != null) {
            activityCallback.onBackPressed(context);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (activityCallback != null) {
            activityCallback.onConfigurationChanged(newConfig, context);
        }
    }
}
