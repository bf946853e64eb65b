/*
 * Adapts GameSDK to the _65SDK framework as a lazily created singleton. parseSDKParams stores the
 * app ID, key and host. initSDK starts GameSDK and registers a logout notice that reports both
 * logout and account switch. On login success the member ID and token are posted to loginUrl. pay
 * builds a GameSDK order that falls back to the server and role cached by submitExtraData, and
 * each GameSDK result maps to a fixed framework code.
 */
package com._65.sdk;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com._65.sdk.utils.AsynTaskDelegateBase;
import com._65.sdk.utils.ParamsUtil;
import com._65.sdk.utils.ReqTask;
import com.c3733.sdk.GameSDK;
import com.c3733.sdk.listener.LoginCallback;
import com.c3733.sdk.listener.OnExitListener;
import com.c3733.sdk.listener.OnInitListener;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnLogoutNotifyListener;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.listener.PaymentInfo;
import com.c3733.sdk.params.RoleInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class m3733SDK extends _65SDKAdapter2 {
    private static m3733SDK instance;
    private Activity mActivity;
    private String appID;
    private String appKey;
    private String token;
    private String hostUrl;
    private int mServerID;
    private String mRoleID;

    private m3733SDK() {

    }

    public static m3733SDK getInstance() {
        if (instance == null) {
            instance = new m3733SDK();
        }
        return instance;
    }


    @Override
    protected void parseSDKParams(SDKParams data) {
        // Each key is optional; a missing key leaves its field as it was.
        if (data.contains("AppID")) {
            appID = data.getString("AppID");
        }

        if (data.contains("AppKey")) {
            appKey = data.getString("AppKey");
        }

        if (data.contains("activeUrl")) {
            hostUrl = data.getString("activeUrl");
            hostUrl = Uri.parse(hostUrl).getHost();
        }
    }

    @Override
    protected void initSDK(final Activity context) {
        mActivity = context;
        GameSDK.defaultSDK().init(context, new OnInitListener() {

            @Override
            public void initSuccess() {
                // Init success and failure map to codes 1 and 2, and the failure message is only
                // logged.
                _65SDK.getInstance().onInitResult(1, "init success");
            }

            @Override
            public void initFailure(String msg) {
                _65SDK.getInstance().onInitResult(2, "init failed");
                Log.e("Demo", "初始化失败:" + msg);
            }
        });

        // A channel-side logout is reported to the framework first as a logout and then as an
        // account switch.
        GameSDK.defaultSDK().registerOnLogoutNotifyListener(new OnLogoutNotifyListener() {
            @Override
            public void onLogout() {
                //注销
                _65SDK.getInstance().onLogoutResult(8, "logout");
                _65SDK.getInstance().onSwitchAccount(35, "switch");
            }
        });
    }

    @Override
    public void login(Activity context) {
        GameSDK.defaultSDK().login(context, new OnLoginListener() {
            @Override
            public void loginSuccess(LoginCallback callback) {

                // putOpt leaves out a null token or mem_id instead of failing; this listener
                // reports nothing to the framework on success itself.
                String mem_id = callback.mem_id;

                String token = callback.user_token;

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.putOpt("token", token);
                    jsonObject.putOpt("mem_id", mem_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ReqTask reqTask = new ReqTask(new AsynTaskDelegateBase(), ParamsUtil.loginMap(jsonObject.toString()), loginUrl);
                reqTask.execute();

            }

            @Override
            public void loginError(String msg) {
                // Login error and cancel are reported with the separate codes 5 and 71.
                Log.e("Demo", "登录失败：" + msg);
                //登录失败
                _65SDK.getInstance().onResult(5, "lenovo sdk login fail !");
            }

            @Override
            public void loginCancel() {
                //登录取消
                _65SDK.getInstance().onResult(71, "lenovo sdk login fail !");
            }
        });
    }

    @Override
    public void pay(Activity context, PayParams xyparams) {
        String roleid = "";
        String name = "";
        String serverId = "";
        // Each value falls back in turn: role ID to the cached mRoleID, name to description and
        // then to a fixed default, and server ID to the cached mServerID, which is 0 before any
        // submitExtraData.
        if (!TextUtils.isEmpty(xyparams.getRoleId())) {
            roleid = xyparams.getRoleId();
        } else {
            roleid = mRoleID;
        }
        if (!TextUtils.isEmpty(xyparams.getProductName())) {
            name = xyparams.getProductName();
        } else if (!TextUtils.isEmpty(xyparams.getProductDesc())) {
            name = xyparams.getProductDesc();
        } else {
            name = "砖石";
        }

        serverId = xyparams.getServerId();
        if (TextUtils.isEmpty(serverId)) {
            serverId = "" + mServerID;
        }

        // The chosen name is passed twice, and the extension is prefixed by the channel user ID
        // and two underscores, e.g. user 9 and extension abc give 9__abc.
        com.c3733.sdk.params.PayParams payParams = new com.c3733.sdk.params.PayParams(roleid, xyparams.getPrice(), serverId, name, name, _65SDK.getInstance().getChannelUserId() + "__" + xyparams.getExtension());
        GameSDK.defaultSDK().pay(context, payParams, new OnPaymentListener() {
            // Pay success, error and cancel map to the codes 10, 11 and 33.
            @Override
            public void paySuccess(PaymentInfo info) {
                //支付成功
                double price = info.amount;
                String msg = info.msg;
                _65SDK.getInstance().onPayResult(10, "pay success");
            }

            @Override
            public void payError(String msg) {
                Log.e("Demo", "支付失败：" + msg);
                //支付失败
                _65SDK.getInstance().onPayResult(11, "lenove sdk pay fail!");
            }

            @Override
            public void payCancel() {
                //支付取消
                _65SDK.getInstance().onPayResult(33, "lenove sdk pay fail!");
            }
        });
    }

    @Override
    public void logout(final Activity context) {
        // This only asks GameSDK to log out; the framework hears of it through the logout notice
        // registered in initSDK, if GameSDK fires it.
        GameSDK.defaultSDK().logout();
    }

    @Override
    public void switchLogin() {
        // Switching does not call GameSDK; it only tells the framework that an account switch
        // happened.
        _65SDK.getInstance().onSwitchAccount(35, "switch");
    }

    @Override
    public void submitExtraData(UserExtraData extraData) {
        mServerID = extraData.getServerID();
        mRoleID = extraData.getRoleID();
        subRoleMsg(extraData);

        // The role level must be a decimal integer string, because otherwise Long.valueOf throws
        // NumberFormatException; the server ID is sent as text.
        GameSDK.defaultSDK().submitRoleInfo(new RoleInfo(extraData.getRoleID(), extraData.getRoleName(), "" + extraData.getServerID() + "", extraData.getServerName(), Long.valueOf(extraData.getRoleLevel()), 1));
    }

    @Override
    public void showSdkFloatWindow() {


    }

    @Override
    public void hideSdkFloatWindow() {

    }

    @Override
    public void onAntiAddiction() {

    }

    @Override
    public void exit() {
        // On a confirmed exit, the activity held as context is finished and the process ends;
        // going back to the game does nothing.
        GameSDK.defaultSDK().exit(context, new OnExitListener() {
            @Override
            public void onExit() {
                //退出游戏
                context.finish();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onBackGame() {

            }

        });
    }
}
