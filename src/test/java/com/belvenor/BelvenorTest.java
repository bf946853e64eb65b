/*
 * Drives the belvenor SDK wrapper under Robolectric against StandInServer and records every
 * callback's code and payload in two lists. setUp starts the server, builds a bare activity and
 * calls init, which reports 1001, so each test starts with one entry already recorded. The tests
 * then sign in through Sdk.signIn, report roles and log out. Each test asserts the exact order of
 * codes and what reached the server and the preferences.
 */
package com.belvenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.xykjsdk.ui.LoginActivity;
import com.example.xykjsdk.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import support.Sdk;

@RunWith(RobolectricTestRunner.class)
public class BelvenorTest {
    /**
     * Kept in step with data: entry i of each list comes from the same callback, so data.get(1) is
     * the payload of the second code.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<Object> data = new ArrayList<>();
    /**
     * The same listener goes to init and to every later call, so all callbacks land in the same
     * two lists in arrival order.
     */
    private final XinyouListener listener = (type, d) -> {
        codes.add(type);
        data.add(d);
    };
    private Activity game;
    private belvenor sdk;

    @Before
    public void setUp() throws Exception {
        Sdk.startServer();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = belvenor.getInstance(game);
        sdk.init(map("pid", "3", "gid", "9"), listener);
    }

    /**
     * Turns alternating key, value arguments into an insertion-ordered map, for example map("pid",
     * "3", "gid", "9") gives {pid=3, gid=9}. An odd count throws ArrayIndexOutOfBoundsException on
     * the last key.
     */
    private static LinkedHashMap<String, String> map(String... kv) {
        LinkedHashMap<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void signInReportsUidAndNameAndWrongPasswordReportsNothing() throws Exception {
        sdk.login(listener);
        Sdk.signIn(game, "BelvenorTest-a", "pw");
        // The login callback arrives only after the main looper runs, so waitFor idles the looper
        // until the code appears.
        Sdk.waitFor(() -> codes.contains(XinyouCallBackNumber.CallBack_Login));
        assertEquals(Arrays.asList(1001, 1002), codes);
        Map<?, ?> user = (Map<?, ?>) data.get(1);
        assertEquals("BelvenorTest-a", user.get("uname"));
        // The uid must be a non-empty string of digits only.
        assertTrue(((String) user.get("uid")).matches("\\d+"));
        // init's gid reached the sign-in
        assertEquals("9", PreferenceUtil.getString(game, "gid"));

        // A second login with a wrong password must add no code: the size stays 2 and the sign-in
        // screen stays open.
        sdk.login(listener);
        LoginActivity screen = Sdk.signIn(game, "BelvenorTest-a", "wrong");
        Sdk.waitFor(() -> "登陆密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, codes.size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void roleTypeDecidesTheCodeAndLogoutEndsTheSession() throws Exception {
        // This test stores a token without signing in before the role calls run.
        PreferenceUtil.putString(game, "token", "t");
        sdk.creatRole(map("gameSid", "s1", "roleName", "BelvenorTest-r", "gameSname", "one", "createTime", "x"), listener);
        Sdk.waitFor(() -> codes.contains(1007));
        Map<String, String> sent = StandInServer.roleUpdates().get(StandInServer.roleUpdates().size() - 1);
        assertEquals("BelvenorTest-r", sent.get("roleName"));
        assertEquals("one", sent.get("gameSname"));
        // The non-numeric createTime "x" reaches the server as "0".
        assertEquals("0", sent.get("createTime"));

        sdk.upRole(map("roleName", "BelvenorTest-r", "createTime", "5"), listener);
        Sdk.waitFor(() -> codes.contains(1008));
        // loginout reports 1006 without any wait and leaves the token as an empty string.
        sdk.loginout(listener);
        assertEquals(Arrays.asList(1001, 1007, 1008, 1006), codes);
        assertEquals("", PreferenceUtil.getString(game, "token"));
    }

    @Test
    public void helpers() {
        // A non-numeric string gives 0 and shows the toast checked below.
        assertEquals(12, sdk.stringpreInt("12"));
        assertEquals(0, sdk.stringpreInt("x"));
        assertEquals("请输入正确的游戏标识", ShadowToast.getTextOfLatestToast());
        // The values come back in insertion order, not key order: keys 2, 1, 3 give b, a, c.
        assertEquals(Arrays.asList("b", "a", "c"), sdk.mapToList(map("2", "b", "1", "a", "3", "c")));
    }
}
