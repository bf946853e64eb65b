/*
 * Robolectric tests of the Shangjing channel, where the _65SDK plugins reach the xykjsdk screens
 * and server through ShangjingSDK and belvenor. Tests sign in through LoginActivity with
 * Sdk.signIn. They then check the fields ShangjingSDK kept, the orders, role updates and role
 * reports StandInServer recorded, the float ball service intents and the codes the game heard.
 * Private and static state of ShangjingSDK and belvenor is read or reset by reflection.
 */
package com._65.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvenor.belvenor;
import com.example.xykjsdk.ui.LoginActivity;
import com.example.xykjsdk.ui.ball.XinyouFloatService;
import com.example.xykjsdk.util.PreferenceUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import support.Sdk;

@RunWith(RobolectricTestRunner.class)
public class ShangjingChannelTest {
    private Sdk.Game game;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Sdk.startServer();
        game = new Sdk.Game();
        activity = Sdk.initGame(game);
    }

    /**
     * Reads a declared field whatever its access; a null owner reads a static field.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Overwrites a static field; used to reset ShangjingSDK's instance and its isRole flag.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private void login(String account) throws Exception {
        _65SDK.getInstance().getUser().login();
        Sdk.signIn(activity, account, "pw");
        // Waits for the login success code itself, not just any new code.
        Sdk.waitFor(() -> game.codes.contains(_65SDK.CODE_LOGIN_SUCCESS));
    }

    /** The ontype of the last float ball service started. */
    private static String floatBall() {
        Intent last = null;
        // Drains the queue of started services, so the next call sees only newer starts; if none
        // was started, last stays null and the next line throws.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            last = i;
        }
        assertEquals(XinyouFloatService.class.getName(), last.getComponent().getClassName());
        return last.getStringExtra("ontype");
    }

    private static UserExtraData role(int dataType, String serverName, String roleId) {
        UserExtraData data = new UserExtraData();
        data.setDataType(dataType);
        // The server is fixed at 7, so gameSid arrives as "7".
        data.setServerID(7);
        data.setServerName(serverName);
        data.setRoleID(roleId);
        data.setRoleName("name-" + roleId);
        data.setRoleLevel("12");
        return data;
    }

    /**
     * Returns the first entry whose key equals value, or null; value must not be null.
     */
    private static Map<String, String> find(List<Map<String, String>> list, String key, String value) {
        for (Map<String, String> entry : list) {
            if (value.equals(entry.get(key))) {
                return entry;
            }
        }
        return null;
    }

    @Test
    public void initReportsSuccessAndLoginWaitsForIt() throws Exception {
        assertEquals(Arrays.asList(1), game.codes);

        // A fresh ShangjingSDK has not completed init, so its login only shows a toast and opens
        // no screen.
        setStatic(ShangjingSDK.class, "instance", null);
        ShangjingSDK.getInstance().login(activity);
        assertEquals("初始化尚未完成", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginChecksThePlatformAndShowsTheFloatBall() throws Exception {
        _65SDK.getInstance().getUser().login();
        Intent screen = shadowOf(activity).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), screen.getComponent().getClassName());
        // pid 1001 and gid 2001 reach LoginActivity as extras.
        assertEquals("1001", screen.getStringExtra("pid"));
        assertEquals("2001", screen.getStringExtra("gid"));
        Sdk.signIn(activity, "ShangjingChannelTest-login", "pw");
        Sdk.waitFor(() -> game.codes.contains(_65SDK.CODE_LOGIN_SUCCESS));

        // The JuheLoginback ShangjingSDK got: the account's name, its session token and xykjsdk uid.
        ShangjingSDK sdk = ShangjingSDK.getInstance();
        assertEquals("ShangjingChannelTest-login", field(ShangjingSDK.class, sdk, "uname"));
        // Read back from xykjsdk's preferences, so both must hold the same token.
        assertEquals(PreferenceUtil.getString(activity, "token"), field(ShangjingSDK.class, sdk, "token"));
        String channelUid = (String) field(ShangjingSDK.class, sdk, "uid");
        assertNotNull(channelUid);
        // The uid from the login callback becomes the _65SDK channel user id.
        assertEquals(channelUid, _65SDK.getInstance().getChannelUserId());

        String answer = game.msgs.get(game.codes.indexOf(_65SDK.CODE_LOGIN_SUCCESS));
        // The success message is JSON whose data.userID is the _65SDK uid.
        assertEquals(new JSONObject(answer).getJSONObject("data").getString("userID"), _65SDK.getInstance().getUid());
        // Sign-in starts the float service with ontype "1".
        assertEquals("1", floatBall());
    }

    @Test
    public void payCarriesRoleMoneyAndOrderId() throws Exception {
        login("ShangjingChannelTest-pay");
        String channelUid = _65SDK.getInstance().getChannelUserId();
        // dataType 3 stores this role for later pays that name none.
        _65SDK.getInstance().getUser().submitExtraData(role(3, "s1", "SJ-pay-cached"));

        PayParams params = new PayParams();
        params.setPrice(6);
        params.setExtension("x9");
        params.setRoleId("SJ-pay-own");
        params.setRoleName("own");
        _65SDK.getInstance().getPay().pay(params);
        Sdk.waitFor(() -> find(StandInServer.orders(), "roleid", "SJ-pay-own") != null);
        Map<String, String> order = find(StandInServer.orders(), "roleid", "SJ-pay-own");
        assertEquals("own", order.get("roleName"));
        assertEquals("6", order.get("money"));
        // The channel user id, "__", then the extension, so channelUid + "__x9".
        assertEquals(channelUid + "__x9", order.get("orderId"));

        // No role in the params: the role of the last submitExtraData.
        params.setRoleId(null);
        // A blank role name falls back as well as a null role id.
        params.setRoleName("");
        params.setExtension("x10");
        _65SDK.getInstance().getPay().pay(params);
        Sdk.waitFor(() -> find(StandInServer.orders(), "orderId", channelUid + "__x10") != null);
        order = find(StandInServer.orders(), "orderId", channelUid + "__x10");
        assertEquals("SJ-pay-cached", order.get("roleid"));
        assertEquals("name-SJ-pay-cached", order.get("roleName"));
    }

    @Test
    public void roleReportCreatesOrUpdatesByDataType() throws Exception {
        // isRole is static, so an earlier test may have set it; false makes the first dataType 5
        // report a create, as the expected pattern needs.
        setStatic(ShangjingSDK.class, "isRole", false);
        // 2 and 3 create, 4 updates, another type creates first and updates after.
        int[] types = {2, 4, 3, 4, 5, 5};
        for (int i = 0; i < types.length; i++) {
            // Index 0 sends an empty server name, which is checked below.
            _65SDK.getInstance().getUser().submitExtraData(role(types[i], i == 0 ? "" : "s1", "SJ-role-" + i));
            // belvenor's static type is "0" for a create and "1" for an update: 2→"0", 4→"1",
            // 3→"0", 4→"1", 5→"0", 5→"1", so even indices expect "0".
            assertEquals("dataType " + types[i] + " at " + i, i % 2 == 0 ? "0" : "1",
                    field(belvenor.class, null, "type"));
        }
        for (int i = 0; i < types.length; i++) {
            String id = "SJ-role-" + i;
            // Each role has to reach both the xykjsdk role update, found by roleNumber, and the
            // platform role report, found by roleID.
            Sdk.waitFor(() -> find(StandInServer.roleUpdates(), "roleNumber", id) != null
                    && find(StandInServer.roleReports(), "roleID", id) != null);
        }
        // The empty server name was replaced by a fixed default name.
        assertEquals("正式服", find(StandInServer.roleUpdates(), "roleNumber", "SJ-role-0").get("gameSname"));
        assertEquals("s1", find(StandInServer.roleUpdates(), "roleNumber", "SJ-role-1").get("gameSname"));
        // gameSid is server ID 7 as text.
        assertEquals("7", find(StandInServer.roleUpdates(), "roleNumber", "SJ-role-1").get("gameSid"));
        assertEquals("name-SJ-role-1", find(StandInServer.roleReports(), "roleID", "SJ-role-1").get("roleName"));
    }

    @Test
    public void logoutReportsEight() throws Exception {
        login("ShangjingChannelTest-logout");
        _65SDK.getInstance().getUser().logout();
        // The 8 arrives asynchronously, so the test waits for it.
        Sdk.waitFor(() -> game.codes.contains(8));
    }

    @Test
    public void switchLoginAndExitOnlyToast() {
        _65SDK.getInstance().getUser().switchLogin();
        assertEquals("此渠道暂无此功能", ShadowToast.getTextOfLatestToast());
        // Clears the first toast so the next check sees only the one from exit.
        ShadowToast.reset();
        _65SDK.getInstance().getUser().exit();
        assertEquals("此渠道暂无此功能", ShadowToast.getTextOfLatestToast());
        // Neither call adds a code.
        assertEquals(Arrays.asList(1), game.codes);
    }

    @Test
    public void pauseHidesTheFloatBallAndOtherHooksRun() {
        _65SDK sdk = _65SDK.getInstance();
        sdk.onPause();
        // onPause starts the float service with ontype "0".
        assertEquals("0", floatBall());
        sdk.onCreate(new Bundle());
        sdk.onStart();
        sdk.onRestart();
        sdk.onResume();
        sdk.onStop();
        sdk.onNewIntent(new Intent());
        sdk.onActivityResult(1, Activity.RESULT_OK, new Intent());
        sdk.onDestroy();
        // None of the other hooks sends the game a code.
        assertEquals(Arrays.asList(1), game.codes);
    }
}
