/*
 * Adapts the juhexykjsdk channel SDK to the _65SDK framework as a lazily created singleton.
 * parseSDKParams is expected to run before initSDK, which starts the channel SDK with the parsed
 * pid and gid. initSDK also builds one JuheXinyouListener that login, pay, role reporting, logout
 * and switching all reuse, so every channel result passes through the same dispatch on callback
 * type. Login is refused until the start callback sets isInit. Role values saved by
 * submitExtraData serve as fallbacks in pay, and host activity lifecycle events are forwarded to
 * the channel SDK.
 */
package com._65.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com._65.sdk.utils.AsynTaskDelegateBase;
import com._65.sdk.utils.ParamsUtil;
import com._65.sdk.utils.ReqTask;
import com._65.sdk.utils.SharedPreferencesHelper;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.newsdk.com.juhesdk.JuheXinyouCallBackNumber;
import sdk.newsdk.com.juhesdk.JuheXinyouListener;
import sdk.newsdk.com.juhesdk.juhexykjsdk;
import sdk.newsdk.com.juhesdk.model.JuheCreatRoleModel;
import sdk.newsdk.com.juhesdk.model.JuheIninModel;
import sdk.newsdk.com.juhesdk.model.JuheLoginback;
import sdk.newsdk.com.juhesdk.model.JuhePayModel;

public class ShangjingSDK extends _65SDKAdapter2 {
    /**
     * Created on the first getInstance call and kept for the process lifetime, so every caller
     * shares these fields.
     */
    private static ShangjingSDK instance;
    private Activity mActivity;
    private JuheXinyouListener juheXinyouListener;
    private String token;
    private String uname;
    private String uid;
    private String mPid;
    private String mGid;
    private String hostUrl;
    private int mServerID;
    private String mServerName;
    /**
     * mRoleID and mRoleName are filled by submitExtraData and used by pay as fallbacks; before the
     * first report they are null.
     */
    private String mRoleID;
    private String mRoleName;
    private String mRoleLevel;
    /**
     * Set only by the start callback; while it is false, login shows a toast and returns.
     */
    private boolean isInit = false;
    /**
     * Static, so after one role report of an unlisted data type has called creatRole, every later
     * such report in the process calls upRole; nothing here resets it.
     */
    private static boolean isRole = false;

    private ShangjingSDK() {
    }

    public static ShangjingSDK getInstance() {
        if (instance == null) {
            instance = new ShangjingSDK();
        }
        return instance;
    }

    @Override
    public void onAntiAddiction() {

    }


    @Override
    protected void parseSDKParams(SDKParams data) {
        // Each key is optional; a missing key leaves its field as it was, which is null on the
        // first parse.
        if (data.contains("pid")) {
            mPid = data.getString("pid");
        }

        if (data.contains("QDgid")) {
            mGid = data.getString("QDgid");
        }

        if (data.contains("activeUrl")) {
            hostUrl = data.getString("activeUrl");
            hostUrl = hostUrl.substring(0, hostUrl.lastIndexOf("/") + 1);
        }
    }

    @Override
    protected void initSDK(final Activity context) {
        mActivity = context;
        // The channel onCreate hook runs before init; the activity callback below runs it again on
        // each later onCreate.
        juhexykjsdk.getInstance(context).juheonCreate();
        // One listener serves every channel call; the type is tested with separate if checks
        // rather than else-if, and types matched by no branch are ignored.
        juheXinyouListener = new JuheXinyouListener() {
            @Override
            public void onSuccess(int type, Object data) {

                if (type == JuheXinyouCallBackNumber.CallBack_Start) {
                    isInit = true;
                    // isInit is set before the framework is notified, so a login started from
                    // onInitResult already passes the guard.
                    _65SDK.getInstance().onInitResult(1, "init success");
                }

                if (type == JuheXinyouCallBackNumber.CallBack_Login) {
                    try {
                        // The login payload is cast to JuheLoginback, and the catch covers only
                        // JSONException.
                        JuheLoginback juheLoginback = (JuheLoginback) data;
                        uname = juheLoginback.getUname();
                        uid = juheLoginback.getUid();
                        token = juheLoginback.getToken();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("token", token);
                        jsonObject.put("uname", uname);
                        jsonObject.put("uid", uid);
                        // Posts token, uname and uid as a JSON string through ParamsUtil.loginMap
                        // to loginUrl on a ReqTask, then shows the float window straight after
                        // execute returns.
                        ReqTask reqTask = new ReqTask(new AsynTaskDelegateBase(), ParamsUtil.loginMap(jsonObject.toString()), loginUrl);
                        reqTask.execute();
                        juhexykjsdk.getInstance(context).showFlat();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Account switch, logout and exit results go to _65SDK with fixed codes; the role
                // and verification callbacks arrive but take no action.
                if (type == JuheXinyouCallBackNumber.CallBack_CutLogin) {
                    _65SDK.getInstance().onSwitchAccount(35, "switch");
                }

                if (type == JuheXinyouCallBackNumber.CallBack_PaySuccess) {
                    _65SDK.getInstance().onPayResult(10, "pay success");
                }

                if (type == JuheXinyouCallBackNumber.CallBack_CreatRole) {

                }

                if (type == JuheXinyouCallBackNumber.CallBack_Role) {

                }

                if (type == JuheXinyouCallBackNumber.CallBack_Renzheng) {

                }

                if (type == JuheXinyouCallBackNumber.CallBack_LoginExit) {
                    _65SDK.getInstance().onLogoutResult(8, "switch");
                }

                if (type == JuheXinyouCallBackNumber.CallBack_LoginExitGame) {
                    _65SDK.getInstance().onExit(34, "switch");
                }
            }
        };

        JuheIninModel juheIninModel = new JuheIninModel();
        // mPid and mGid come from parseSDKParams; without an earlier parse they are null here.
        juheIninModel.setXy_pid(mPid);
        juheIninModel.setXy_gid(mGid);
        juhexykjsdk.getInstance(context).init(juheIninModel, juheXinyouListener);

        // Forwards host activity events to the channel SDK; onBackPressed and
        // onConfigurationChanged do nothing.
        _65SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onCreate(Bundle savedInstanceState, Activity context) {

                juhexykjsdk.getInstance(context).juheonCreate();
            }

            @Override
            public void onBackPressed(Activity context) {

            }

            @Override
            public void onStart(Activity context) {
                juhexykjsdk.getInstance(context).juheonStart();
            }


            @Override
            public void onPause(Activity context) {
                // The float window is hidden before the channel pause hook runs; in this code only
                // the login callback shows it again.
                juhexykjsdk.getInstance(context).hindFlat();
                juhexykjsdk.getInstance(context).juheonPause();
            }

            @Override
            public void onStop(Activity context) {
                juhexykjsdk.getInstance(context).juheonStop();
            }


            @Override
            public void onDestroy(Activity context) {
                juhexykjsdk.getInstance(context).juheonDestroy();
            }

            @Override
            public void onNewIntent(Intent intent, Activity context) {
                juhexykjsdk.getInstance(context).onNewIntent(intent);
            }

            @Override
            public void onRestart(Activity context) {
                juhexykjsdk.getInstance(context).juheonRestart();
            }

            @Override
            public void onResume(Activity context) {
                juhexykjsdk.getInstance(context).juheonResume();
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig, Activity context) {

            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data, Activity context) {
                juhexykjsdk.getInstance(context).onActivityResult(requestCode, resultCode, data);
            }

        });
    }

    @Override
    public void login(Activity context) {
        // Before the start callback arrives, login reports no result to the framework; it only
        // shows a long toast.
        if (!isInit) {
            Toast.makeText(context, "初始化尚未完成", Toast.LENGTH_LONG).show();
            return;
        }
        juhexykjsdk.getInstance(context).login(juheXinyouListener);
    }


    @Override
    public void pay(final Activity context, final PayParams data) {

        JuhePayModel juhePayModel = new JuhePayModel();
        // The order's extra field joins the user channel ID and the extension with two
        // underscores, e.g. ID 7 and extension abc give 7__abc.
        juhePayModel.setOther(SharedPreferencesHelper.getInstance().getUserChannelId(context) + "__" + data.getExtension());
        juhePayModel.setMoney("" + data.getPrice());
        if (!TextUtils.isEmpty(data.getProductId())) {
            juhePayModel.setGoodid(data.getProductId());
        } else {
            // Without a product ID, the goods ID is price and extension concatenated, e.g. an
            // integer price 6 with extension abc gives 6abc.
            juhePayModel.setGoodid(data.getPrice() + data.getExtension());
        }
        // The goods name falls back from product name to description, then to a fixed default.
        if (!TextUtils.isEmpty(data.getProductName())) {
            juhePayModel.setGoodname(data.getProductName());
        } else if (!TextUtils.isEmpty(data.getProductDesc())) {
            juhePayModel.setGoodname(data.getProductDesc());
        } else {
            juhePayModel.setGoodname("钻石");
        }

        // An empty role ID or name falls back to the value cached by the last submitExtraData,
        // which is null if none was made.
        if (TextUtils.isEmpty(data.getRoleId())) {
            juhePayModel.setRoleid(mRoleID);
        } else {
            juhePayModel.setRoleid(data.getRoleId());
        }

        if (TextUtils.isEmpty(data.getRoleName())) {
            juhePayModel.setRolename(mRoleName);
        } else {
            juhePayModel.setRolename(data.getRoleName());
        }

        juhePayModel.setCurcode("");

        // The result comes back through the shared listener, where only the pay-success type is
        // reported to the framework.
        juhexykjsdk.getInstance(context).Pay(juhePayModel, juheXinyouListener);
    }

    //退出游戏
    @Override
    public void exit() {
        // Exit goes through the channel game logout; any callback from it, whatever its type,
        // finishes the activity held as context and kills the current process.
        juhexykjsdk.getInstance(mActivity).loginoutGame(new JuheXinyouListener() {

            @Override
            public void onSuccess(int i, Object o) {
                context.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    @Override
    public void submitExtraData(UserExtraData extraData) {
        // These Log.e calls only trace progress and the calling thread; they do not change
        // behaviour.
        Log.e("shangjing", "submitExtraData1");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e("shangjing", "submitExtraData mainthread");
        } else {
            Log.e("shangjing", "submitExtraData otherthread");
        }
        // subRoleMsg receives the data before the channel role model is built.
        subRoleMsg(extraData);
        Log.e("shangjing", "submitExtraData2");

        JuheCreatRoleModel juheCreatRoleModel = new JuheCreatRoleModel();
        Log.e("shangjing", "submitExtraData3");
        // Server and role values are cached in fields, so later orders can fall back to the role
        // ID and name.
        mServerID = extraData.getServerID();
        Log.e("shangjing", "submitExtraData4");
        juheCreatRoleModel.setSid("" + mServerID);
        Log.e("shangjing", "submitExtraData5");
        mServerName = extraData.getServerName();
        Log.e("shangjing", "submitExtraData6");
        Log.e("shangjing", "servername=" + extraData.getServerName());
        if (!TextUtils.isEmpty(extraData.getServerName())) {
            juheCreatRoleModel.setSname(extraData.getServerName());
        } else {
            // An empty server name is replaced by a fixed default before sending.
            juheCreatRoleModel.setSname("正式服");
        }
        Log.e("shangjing", "submitExtraData7");
        mRoleID = extraData.getRoleID();
        Log.e("shangjing", "submitExtraData8");
        juheCreatRoleModel.setRoleid(mRoleID);
        Log.e("shangjing", "submitExtraData9");
        mRoleName = extraData.getRoleName();
        Log.e("shangjing", "submitExtraData10");
        juheCreatRoleModel.setRolename(mRoleName);
        mRoleLevel = extraData.getRoleLevel();
        Log.e("shangjing", "submitExtraData11");
        juheCreatRoleModel.setLevel(mRoleLevel);
        // Create time is whole seconds, e.g. 12345999 ms gives 12345.
        juheCreatRoleModel.setCreateTime("" + System.currentTimeMillis() / 1000);
        // Fields the game does not supply are sent as empty strings.
        juheCreatRoleModel.setRoleData("");
        juheCreatRoleModel.setCoins("");
        juheCreatRoleModel.setSex("");
        juheCreatRoleModel.setConversion("");
        juheCreatRoleModel.setProfessional("");
        juheCreatRoleModel.setFighting("");
        juheCreatRoleModel.setExperience("");

        Log.e("shangjing", "data type=" + extraData.getDataType());
        // Data types 2 and 3 both call creatRole and type 4 calls upRole; any other type calls
        // creatRole the first time in the process and upRole after that, guarded by the static
        // isRole.
        switch (extraData.getDataType()) {
            case 2:
                Log.e("shangjing", "create role1");
                juhexykjsdk.getInstance(mActivity).creatRole(juheCreatRoleModel, juheXinyouListener);
                break;
            case 3:
                Log.e("shangjing", "create role2");
                juhexykjsdk.getInstance(mActivity).creatRole(juheCreatRoleModel, juheXinyouListener);
                break;
            case 4:
                Log.e("shangjing", "up role");
                juhexykjsdk.getInstance(mActivity).upRole(juheCreatRoleModel, juheXinyouListener);
                break;
            default:

                Log.e("shangjing", "create role3");
                if (!isRole) {
                    isRole = true;
                    Log.e("shangjing", "create role33");
                    juhexykjsdk.getInstance(mActivity).creatRole(juheCreatRoleModel, juheXinyouListener);
                } else {
                    Log.e("shangjing", "create role34");
                    juhexykjsdk.getInstance(mActivity).upRole(juheCreatRoleModel, juheXinyouListener);
                }
        }
        Log.e("shangjing", "sname=" + juheCreatRoleModel.getSname());
    }

    @Override
    public void showSdkFloatWindow() {

    }

    @Override
    public void hideSdkFloatWindow() {

    }

    @Override
    public void logout(Activity context) {
        Log.e("logout", "click logout");
        // Logout and switch delegate to the channel, and any outcome reaches the framework only
        // through the shared listener's dispatch.
        juhexykjsdk.getInstance(context).loginout(juheXinyouListener);
    }

    @Override
    public void switchLogin() {
        Log.e("switch", "click switch");
        juhexykjsdk.getInstance(mActivity).cutLogin(juheXinyouListener);
    }

    /**
     * Returns the user ID held by _65SDK, not the channel uid stored at login.
     */
    public String get65Uid() {

        return _65SDK.getInstance().getUid();
    }
}
