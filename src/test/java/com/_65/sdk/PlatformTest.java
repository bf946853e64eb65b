/*
 * Robolectric tests of the _65SDK platform layer with the Shangjing channel configured. They cover
 * plugin creation at init, the login check against the server, role reports, lifecycle forwarding
 * and the _65Application proxy. Login checks run a ReqTask directly with a login map built from
 * channel JSON, then wait until the game hears a new code. The last test packs the m3733 channel's
 * config into a temporary APK and boots a fresh _65Application on its assets, to cover a config
 * that names no application proxy.
 */
package com._65.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.content.res.Configuration;

import com._65.sdk.utils.AsynTaskDelegateBase;
import com._65.sdk.utils.ParamsUtil;
import com._65.sdk.utils.ReqTask;
import com._65.sdk.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.StandInServer;
import support.Sdk;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * Holds the APK that applicationWithoutAProxyStarts builds, and removes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Sdk.Game game;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Sdk.startServer();
        game = new Sdk.Game();
        activity = Sdk.initGame(game);
    }

    private void loginCheck(String json, String url) throws Exception {
        // The count is taken before execute, so the wait ends only on a code that arrives after
        // this request starts.
        int heard = game.codes.size();
        // Each call gets a fresh delegate, and ParamsUtil.loginMap turns the channel JSON into the
        // request parameters.
        new ReqTask(new AsynTaskDelegateBase(), ParamsUtil.loginMap(json), url).execute();
        Sdk.waitFor(() -> game.codes.size() > heard);
    }

    @Test
    public void initBuildsTheConfiguredPlugins() {
        assertTrue(_65SDK.getInstance().getUser() instanceof ShangjingUser);
        assertTrue(_65SDK.getInstance().getPay() instanceof ShangjingPay);
        // Only init's 1 is heard; the Shangjing user adds no code of its own at init.
        assertEquals(Arrays.asList(1), game.codes);
    }

    @Test
    public void loginCheckSuccessKeepsTheUsers() throws Exception {
        String loginUrl = _65SDK.getInstance().getSDKParams().getString("loginUrl");
        loginCheck("{\"mem_id\":\"PlatformTest_a\",\"token\":\"t\"}", loginUrl);
        // Index 0 is init's 1, so index 1 is the login answer.
        assertEquals(Integer.valueOf(_65SDK.CODE_LOGIN_SUCCESS), game.codes.get(1));
        String uid = _65SDK.getInstance().getUid();
        assertTrue(game.msgs.get(1).contains("\"userID\":\"" + uid + "\""));
        // Here the channel user id is mem_id itself, with no prefix, and it is also saved through
        // SharedPreferencesHelper.
        assertEquals("PlatformTest_a", _65SDK.getInstance().getChannelUserId());
        assertEquals("PlatformTest_a", SharedPreferencesHelper.getInstance().getUserChannelId(activity));
    }

    @Test
    public void loginCheckRefusedOrUnansweredTellsTheGame5() throws Exception {
        // Without mem_id the check is refused and the game hears 5.
        loginCheck("{\"token\":\"t\"}", _65SDK.getInstance().getSDKParams().getString("loginUrl"));
        // A URL that gives no answer also ends in 5.
        loginCheck("{\"mem_id\":\"PlatformTest_b\"}", "http://127.0.0.1:1/platform/login");
        assertEquals(Arrays.asList(1, 5, 5), game.codes);
        // Neither failure sets a channel user id.
        assertEquals("", _65SDK.getInstance().getChannelUserId());
    }

    @Test
    public void roleReportReachesTheServer() throws Exception {
        UserExtraData data = new UserExtraData();
        // Every field reaches the server as text, so dataType 2 arrives as "2" and server 7 as
        // "7".
        data.setDataType(2);
        data.setServerID(7);
        data.setServerName("s7");
        data.setRoleID("PlatformTest_role");
        data.setRoleName("hero");
        data.setRoleLevel("3");
        _65SDK.getInstance().getUser().submitExtraData(data);
        Sdk.waitFor(() -> StandInServer.roleReports().stream()
                .anyMatch(r -> "PlatformTest_role".equals(r.get("roleID"))));
        Map<String, String> report = StandInServer.roleReports().stream()
                .filter(r -> "PlatformTest_role".equals(r.get("roleID"))).findFirst().get();
        assertEquals("hero", report.get("roleName"));
        assertEquals("3", report.get("roleLevel"));
        assertEquals("7", report.get("serverID"));
        assertEquals("2", report.get("dataType"));
    }

    @Test
    public void lifecycleReachesTheChannelCallback() {
        List<Activity> resumed = new ArrayList<Activity>();
        _65SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onResume(Activity context) {
                resumed.add(context);
            }
        });
        // onResume takes no argument and hands the activity from initGame to the callback.
        _65SDK.getInstance().onResume();
        assertEquals(Arrays.asList(activity), resumed);
    }

    @Test
    public void applicationHandsItsHooksToTheConfiguredProxy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the manifest's application, here a _65Application that holds the
        // configured proxy.
        assertTrue(app instanceof _65Application);
        Field proxy = _65Application.class.getDeclaredField("proxy");
        proxy.setAccessible(true);
        assertTrue(proxy.get(app) instanceof ShangjingApplication);

        List<Object> heard = new ArrayList<Object>();
        // A recorder swapped in after startup shows that each later hook reaches whatever proxy is
        // held.
        proxy.set(app, new IApplicationListener() {
            public void onProxyAttachBaseContext(Context base) {
            }

            public void onProxyConfigurationChanged(Configuration newConfig) {
                heard.add(newConfig);
            }

            public void onProxyCreate(Application created) {
                heard.add(created);
            }
        });
        Configuration config = new Configuration();
        // onCreate runs before onConfigurationChanged, so the recorder holds the app first and the
        // config second; attachBaseContext ran at startup and is not recorded.
        app.onCreate();
        app.onConfigurationChanged(config);
        assertEquals(Arrays.asList(app, config), heard);
    }

    @Test
    public void applicationWithoutAProxyStarts() throws Exception {
        // An app built for the m3733 channel: its platform config names no applicationProxy
        File apk = tmp.newFile("m3733.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // The config goes where an APK keeps its assets, under the file name SDKParams uses.
            zip.putNextEntry(new ZipEntry("assets/" + SDKParams.CONFIG_FILE));
            zip.write(Files.readAllBytes(Paths.get("src/main/channels/m3733", SDKParams.CONFIG_FILE)));
        }
        // An AssetManager over this APK alone, so the config found is the m3733 one.
        AssetManager assets = new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.getPath())).build();
        // A base context whose assets come from the temporary APK; everything else comes from the
        // test application.
        Context base = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        _65Application app = new _65Application();
        // With this base the proxy stays null, and onCreate and onConfigurationChanged still have
        // to return normally.
        app.attachBaseContext(base);
        app.onCreate();
        app.onConfigurationChanged(new Configuration());
        Field proxy = _65Application.class.getDeclaredField("proxy");
        proxy.setAccessible(true);
        assertNull(proxy.get(app));
    }
}
