/*
 * Wraps the SDK in com.example.xykjsdk behind one entry point for the game. getInstance stores the
 * Context and registers a single SDK listener. Each public action first saves the game's
 * XinyouListener in a static field, then calls the SDK. SDK status codes arrive in that SDK
 * listener, are mapped to this package's XinyouCallBackNumber values, and go through onSuccesss to
 * whichever XinyouListener was saved last. The cxt, mListener and type fields are static, so every
 * instance shares them. init must run before login, because init stores the pid and gid that login
 * reads back from preferences.
 */
package com.belvenor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.example.xykjsdk.util.PreferenceUtil;
import com.example.xykjsdk.xykjsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class belvenor extends BaseActivity {

    /**
     * Set by every public action method; onSuccesss dereferences it, so a callback that arrives
     * before any of them has run ends in a NullPointerException.
     */
    private static XinyouListener mListener;
    private static Context cxt;

    /**
     * Replaced by a fresh instance on each getInstance call; only getInstance writes it.
     */
    private static belvenor singleton = null;
    public static belvenor currentActivity;

    String pid;
    String gid;
    /**
     * Shared between the role methods and the SDK callback: creatRole writes "0", upRole writes
     * "1", and the value present when CallBack_Role arrives picks the code sent to the game.
     */
    private static String type = "0";

    /**
     * Each call registers the SDK listener again and returns a new instance, and it overwrites
     * cxt, so the Context from the latest call is used by all instances.
     */
    public static belvenor getInstance(Context context) {
        cxt = context;
        com.example.xykjsdk.XinyouManagerListener.getInstance().setConnectionStateListener(new com.example.xykjsdk.XinyouListener() {
            // Payment results, password change and initialisation are only logged; of the codes
            // handled here, only logout and role updates reach the game.
            @Override
            public void statusCode(int status) {
                /*1003支付成功1004支付失败1005取消支付  */
                if (status == com.example.xykjsdk.XinyouCallBackNumber.CallBack_PaySuccess) {
                    Log.e("", "支付成功");
                }
                if (status == com.example.xykjsdk.XinyouCallBackNumber.CallBack_PayFail) {
                    Log.e("", "支付失败");
                }
                if (status == com.example.xykjsdk.XinyouCallBackNumber.CallBack_PayExit) {
                    Log.e("", "退出支付了");
                }
                /*退出登录  */
                if (status == com.example.xykjsdk.XinyouCallBackNumber.CallBack_LoginExit) {
                    Log.e("", "退出账号");
                    onSuccesss(XinyouCallBackNumber.CallBack_LoginExit,"");//退出登录
                }
                /*角色更新成功 type 0 = 创建角色 1=更新角色  */
                if (status == com.example.xykjsdk.XinyouCallBackNumber.CallBack_Role) {
                    Log.e("", "角色更新成功");
                    Log.e("type",type);
                    if ("0".equals(type)){
                        onSuccesss(XinyouCallBackNumber.CallBack_CreatRole,"");//创建角色
                    }
                    if ("1".equals(type)){
                        onSuccesss(XinyouCallBackNumber.CallBack_Role,"");//更新角色
                    }

                }
                /*密码已修改  */
                if (status == com.example.xykjsdk.XinyouCallBackNumber.CallBack_UpdatePwd) {
                    Log.e("", "用户修改了密码，请重新登录");
                }
                if (status == com.example.xykjsdk.XinyouCallBackNumber.CallBack_Chushihua) {
                    Log.e("", "初始化成功");
                }

            }

            // Handles the codes that carry a user id and name; both login and the SDK's
            // account-switch code go to the game as CallBack_Login, with a map holding "uid" and
            // "uname".
            @Override
            public void statusCode(int status, String userid, String username) {
                if (status == com.example.xykjsdk.XinyouCallBackNumber.CallBack_Login) {
                    Map<String, Object> m = new HashMap<String, Object>();
                    m.clear();
                    m.put("uid", userid);
                    m.put("uname", username);
                    onSuccesss(XinyouCallBackNumber.CallBack_Login,m);
                }
                if (status == com.example.xykjsdk.XinyouCallBackNumber.CallBack_ChangeRole) {
                    Map<String, Object> m = new HashMap<String, Object>();
                    m.clear();
                    m.put("uid", userid);
                    m.put("uname", username);
                    onSuccesss(XinyouCallBackNumber.CallBack_Login,m);
                }

            }
        });
        singleton = new belvenor();
        return singleton;
    }

    /*初始化*/
    public void xyInitLoad(LinkedHashMap<String,String> map) {
        // Reports CallBack_Start before reading the map, then takes the first two values in
        // insertion order as pid and gid and ignores the keys. For {"pid"="12","gid"="34"}, p is
        // "12" and g is "34". A map with fewer than two entries throws IndexOutOfBoundsException
        // after CallBack_Start has already been sent.
        onSuccesss(XinyouCallBackNumber.CallBack_Start,"");
        List<String> listMap;
        listMap = mapToList(map);
        String p = listMap.get(0);
        String g = listMap.get(1);
        // Saved so that xyLogin can read them later, even from another instance.
        PreferenceUtil.putString(cxt, "downpid", p);
        PreferenceUtil.putString(cxt, "downgid", g);
        pid = p;
        gid = g;
    }

    /**
     * Returns 0 and shows a toast when the text is not a whole number within int range, so 0 also
     * stands for bad input.
     */
    public int stringpreInt(String str) {//把string转换成 int
        int inta;
        try {
            inta = Integer.parseInt(str);
            return inta;

        } catch (NumberFormatException e) {
            Toast.makeText(cxt, "请输入正确的游戏标识", Toast.LENGTH_SHORT).show();
            return 0;

        }

    }

    /**
     * Static so the anonymous SDK listener can call it; it sends to the listener stored last, not
     * to the one from the action that caused the event.
     */
    public static void onSuccesss(int CallbackType, Object msg) {
        mListener.onSuccess(CallbackType, msg);
    }

    public void init(final LinkedHashMap<String, String> map, XinyouListener mListener) {
        // Must be set before xyInitLoad runs, because xyInitLoad calls onSuccesss right away.
        belvenor.mListener = mListener;
        xyInitLoad(map);
    }

    /**
     * Keeps only the values, in the map's iteration order, which for a LinkedHashMap is insertion
     * order.
     */
    public List<String> mapToList(final LinkedHashMap<String, String> map) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> entity : map.entrySet()) {
            String key = entity.getKey();
            String str = entity.getValue();
            list.add(str);
        }
        return list;
    }

    /*支付*/

    public void xyPay(LinkedHashMap<String,String> map) {
        // Keys are read by name, and a missing key passes null to the SDK; "roleNumber" is sent as
        // the level argument and "other" as the order id.
        String roleid = map.get("gameSid");
        String roleName = map.get("roleName");
        String level = map.get("roleNumber");
        String money = map.get("money");
        String orderId = map.get("other");
        xykjsdk.getInstance(cxt).pay(roleid, roleName, level, money, orderId);
    }

    public void Pay(LinkedHashMap<String,String> map, XinyouListener mListener) {
        belvenor.mListener = mListener;
        xyPay(map);
    }

    /*登录  */
    public void xyLogin() {
        // These are the values stored by xyInitLoad; both are "" when init has never run on this
        // device.
        String down_pid = PreferenceUtil.getString(cxt, "downpid", "");
        String down_gid = PreferenceUtil.getString(cxt, "downgid", "");
        xykjsdk.getInstance(cxt).Login(down_pid,down_gid);//调用登录（）动态设置登录入参
    }

    public void login(XinyouListener mListener) {
        belvenor.mListener = mListener;
        xyLogin();
    }

    /*切换账号  */
    public void xyCutLogin() {
        // Shows a toast only; the listener is never called for this action.
        Toast.makeText(cxt, "此渠道暂无此功能", Toast.LENGTH_SHORT).show();
    }

    public void cutLogin( XinyouListener mListener) {
        belvenor.mListener = mListener;
        xyCutLogin();
    }

    /*悬浮框*/
    public void showFlat() {
        xykjsdk.getInstance(cxt).showGameTool();
    }

    public void hindFlat() {
        xykjsdk.getInstance(cxt).hideGameTool();
    }

    /*创建角色*/
    public void xyCreatrole(LinkedHashMap<String ,String > map) {
        // Stays 0 when "createTime" is missing or not a number, because Long.parseLong throws
        // NumberFormatException for null as well as for bad text.
        long createTime = 0;
        try {
            createTime = Long.parseLong(map.get("createTime"));
        } catch (NumberFormatException e) {

        }
        String gameSid = map.get("gameSid");
        String roleName = map.get("roleName");
        String roleNumber = map.get("roleNumber");
        String level = map.get("level");
        String professional = map.get("professional");
        String conversion = map.get("conversion");
        String fighting = map.get("fighting");
        String experience = map.get("experience");
        String sex = map.get("sex");
        String coins = map.get("coins");
        String roleData = map.get("roleData");
        String gameSname=map.get("gameSname");
        // Same SDK call as xyUpdaterole; only the static type tells the callback which code to
        // send.
        xykjsdk.getInstance(cxt).updateRole(gameSid, gameSname, roleName,level,professional,conversion,roleNumber,fighting,experience,sex,coins,createTime,roleData);
    }

    public void creatRole(LinkedHashMap<String ,String > map, XinyouListener mListener) {
        belvenor.mListener = mListener;
        /*0 = 创建角色 1=更新角色 */
        type="0";
        // type must be written before the SDK call so that the role callback reads the right
        // value; a second role call made before that callback arrives overwrites it.
        xyCreatrole(map);
    }

    /*更新角色*/
    public void xyUpdaterole(LinkedHashMap<String ,String > map) {
        currentActivity=this;
        long createTime = 0;
        try {
            createTime = Long.parseLong(map.get("createTime"));
        } catch (NumberFormatException e) {

        }
        String gameSid = map.get("gameSid");
        String roleName = map.get("roleName");
        String roleNumber = map.get("roleNumber");
        String level = map.get("level");
        String professional = map.get("professional");
        String conversion = map.get("conversion");
        String fighting = map.get("fighting");
        String experience = map.get("experience");
        String sex = map.get("sex");
        String coins = map.get("coins");
        String roleData = map.get("roleData");
        String gameSname=map.get("gameSname");
        xykjsdk.getInstance(cxt).updateRole(gameSid, gameSname, roleName,level,professional,conversion,roleNumber,fighting,experience,sex,coins,createTime,roleData);
    }

    public void upRole(LinkedHashMap<String ,String > map, XinyouListener mListener) {
        belvenor.mListener = mListener;
        /*0 = 创建角色 1=更新角色 */
        type="1";
        xyUpdaterole(map);
    }

    /*退出登录  */
    public void xyLoginout() {
        currentActivity=this;
        // If the SDK reports CallBack_LoginExit, the first statusCode handler forwards it to the
        // game as code 1006.
        xykjsdk.getInstance(cxt).Logoutlogin();
    }

    public void loginout(XinyouListener mListener) {
        belvenor.mListener = mListener;
        xyLoginout();
    }

    public void xyLoginoutgame() {
        currentActivity=this;
        // Shows a toast only, like xyCutLogin and xyRealname; no callback is sent.
        Toast.makeText(cxt, "此渠道暂无此功能", Toast.LENGTH_SHORT).show();
    }

    public void loginoutGame( XinyouListener mListener) {
        belvenor.mListener = mListener;
        xyLoginoutgame();
    }

    private void xyRealname() {
        Toast.makeText(cxt, "此渠道暂无此功能", Toast.LENGTH_SHORT).show();
    }

    public void realname( XinyouListener mListener) {
        belvenor.mListener = mListener;
        xyRealname();
    }

    /**
     * These lifecycle overrides only call the superclass, and the juheon hooks below are empty.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /*生命周期*/
    public void juheonPause() {
    }

    public void juheonResume() {
    }

    public void juheonStop() {
    }

    public void juheonDestroy() {
    }

    public void juheonStart() {
    }

    public void juheonRestart() {
    }

    public void juheonCreate() {
    }
}
