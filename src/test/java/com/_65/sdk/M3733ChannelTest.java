/*
 * Robolectric tests of the m3733 channel plugins, m3733User and m3733Pay, driven through the
 * channel's GameSDK. Each test starts the server and initialises a game that records every status
 * code and message it receives. The tests then drive login dialogs, payments and role reports, and
 * check the codes, the params GameSDK received last and the reports StandInServer recorded.
 * GameSDK's paid flag is static, so tearDown resets it.
 */
package com._65.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.params.RoleInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.StandInServer;
import support.Sdk;

@RunWith(RobolectricTestRunner.class)
public class M3733ChannelTest {
    private Sdk.Game game;
    private Activity activity;
    private m3733User user;
    private m3733Pay pay;

    @Before
    public void setUp() throws Exception {
        Sdk.startServer();
        game = new Sdk.Game();
        activity = Sdk.initGame(game);
        user = new m3733User(activity);
        pay = new m3733Pay(activity);
    }

    @After
    public void tearDown() {
        // setPaid is global, so a test that left it true would make the next test's first pay
        // succeed.
        GameSDK.setPaid(false);
    }

    private AlertDialog openLogin(String name) {
        user.login();
        // login shows an AlertDialog whose view is the name field, so the latest dialog is that
        // one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        // Idling the main looper runs the work the click posted before the caller asserts.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserExtraData role(String id, int server, String level) {
        UserExtraData data = new UserExtraData();
        data.setServerID(server);
        // Server 12 gives the name "s12", and the role name is "name_" plus the id.
        data.setServerName("s" + server);
        data.setRoleID(id);
        data.setRoleName("name_" + id);
        data.setRoleLevel(level);
        return data;
    }

    @Test
    public void initTellsTheGame() {
        // once from _65SDK.init (Shangjing in the config), once from m3733User
        assertEquals(Arrays.asList(1, 1), game.codes);
    }

    @Test
    public void loginWithANameReachesThePlatform() throws Exception {
        click(openLogin("M3733ChannelTest_ann"), DialogInterface.BUTTON_POSITIVE);
        // Codes 0 and 1 come from init, so a third code means the login answer arrived.
        Sdk.waitFor(() -> game.codes.size() > 2);
        assertEquals(Integer.valueOf(_65SDK.CODE_LOGIN_SUCCESS), game.codes.get(2));
        String uid = _65SDK.getInstance().getUid();
        assertTrue(game.msgs.get(2).contains("\"userID\":\"" + uid + "\""));
        assertEquals(uid, user.get65Uid());
        // The channel user id is "3733_" followed by the typed name.
        assertEquals("3733_M3733ChannelTest_ann", _65SDK.getInstance().getChannelUserId());
    }

    @Test
    public void loginEmptyNameOrCancelFails() {
        // A whitespace-only name counts as empty and reports 5; the negative button then reports
        // 71.
        click(openLogin("  "), DialogInterface.BUTTON_POSITIVE);
        click(openLogin("M3733ChannelTest_x"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList(1, 1, 5, 71), game.codes);
    }

    @Test
    public void payUnpaidThenPaidCarriesTheGameParams() throws Exception {
        click(openLogin("M3733ChannelTest_pay"), DialogInterface.BUTTON_POSITIVE);
        Sdk.waitFor(() -> game.codes.size() > 2);
        PayParams params = new PayParams();
        params.setRoleId("r1");
        params.setServerId("9");
        params.setPrice(6);
        params.setProductName("gold");
        params.setProductDesc("desc");
        params.setExtension("x9");
        pay.pay(params);
        GameSDK.setPaid(true);
        pay.pay(params);
        // Indices 3 and 4 follow init's two codes and the login code: 11 for the unpaid attempt,
        // then 10 once setPaid(true) has run.
        assertEquals(Arrays.asList(11, 10), game.codes.subList(3, 5));
        com.c3733.sdk.params.PayParams sent = GameSDK.defaultSDK().getLastPayParams();
        assertEquals("r1", sent.roleId);
        assertEquals(6, sent.price);
        assertEquals("9", sent.serverId);
        assertEquals("gold", sent.productName);
        // The product name is also sent as the description, in place of the "desc" set on the
        // params.
        assertEquals("gold", sent.productDesc);
        // The channel user id, two underscores and the game's extension:
        // "3733_M3733ChannelTest_pay" + "__" + "x9".
        assertEquals("3733_M3733ChannelTest_pay__x9", sent.extension);
    }

    @Test
    public void payFallsBackOnCachedRoleAndServerAndNames() throws Exception {
        // There is no login here; the role and server of this report are what pay falls back on.
        user.submitExtraData(role("M3733ChannelTest_cached", 12, "1"));
        PayParams params = new PayParams();
        params.setProductDesc("desc");
        pay.pay(params);
        com.c3733.sdk.params.PayParams sent = GameSDK.defaultSDK().getLastPayParams();
        assertEquals("M3733ChannelTest_cached", sent.roleId);
        assertEquals("12", sent.serverId);
        // With no product name set, the product desc is sent as the name.
        assertEquals("desc", sent.productName);
        params.setProductDesc("");
        pay.pay(params);
        // When name and desc are both empty, a fixed default name is sent.
        assertEquals("砖石", GameSDK.defaultSDK().getLastPayParams().productName);
        Sdk.waitFor(() -> StandInServer.roleReports().stream()
                .anyMatch(r -> "M3733ChannelTest_cached".equals(r.get("roleID"))));
    }

    @Test
    public void roleReportReachesServerAndChannel() throws Exception {
        user.submitExtraData(role("M3733ChannelTest_role", 4, "12"));
        // GameSDK keeps the reported role: server 4 becomes "4", and level "12" becomes the long
        // 12.
        RoleInfo info = GameSDK.defaultSDK().getRoleInfo();
        assertEquals("M3733ChannelTest_role", info.roleId);
        assertEquals("4", info.serverId);
        assertEquals(12L, info.level);
        Sdk.waitFor(() -> StandInServer.roleReports().stream()
                .anyMatch(r -> "M3733ChannelTest_role".equals(r.get("roleID"))
                        && "name_M3733ChannelTest_role".equals(r.get("roleName"))));
    }

    @Test
    public void logoutAndSwitchTellTheGame() {
        user.logout();
        // Logout reports 8 then 35, and switchLogin reports 35 alone.
        assertEquals(Arrays.asList(1, 1, 8, 35), game.codes);
        user.switchLogin();
        assertEquals(Arrays.asList(1, 1, 8, 35, 35), game.codes);
    }

    @Test
    public void exitBackToGameKeepsTheGame() {
        user.exit();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // never the positive button: it calls System.exit
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Cancelling the exit dialog leaves the activity running.
        assertFalse(activity.isFinishing());
    }
}
