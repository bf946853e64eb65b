/*
 * Opens WebActivity under Robolectric with name and url extras, then checks its title, the URL its
 * WebView loads, how it routes links and what Back does. setUp starts StandInServer and saves an
 * account, a password, a gid and a token the server does not know. The first open must therefore
 * sign in again and replace the token before the page loads with it as a ticket parameter. Loads
 * happen after a server round trip, so each test waits on the main looper through Sdk.waitFor.
 */
package com.example.xykjsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.xykjsdk.ui.ball.XinyouFloatService;
import com.example.xykjsdk.ui.ball.ui.WebActivity;
import com.example.xykjsdk.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.Sdk;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * Has no query of its own, so the ticket is appended after "?", giving for example URL +
     * "?ticket=" + token.
     */
    private static final String URL = "http://127.0.0.1/center";
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        Sdk.startServer();
        ctx = RuntimeEnvironment.getApplication();
        xykjsdk.getInstance(ctx);
        // A saved account whose token the server does not know
        PreferenceUtil.putString(ctx, "account", "WebActivityTest-a");
        PreferenceUtil.putString(ctx, "password", "pw");
        PreferenceUtil.putString(ctx, "gid", "7");
        PreferenceUtil.putString(ctx, "token", "stale");
    }

    /**
     * The name extra becomes the screen's title text and the url extra the page to load.
     */
    private WebActivity open(String url) {
        Intent intent = new Intent(ctx, WebActivity.class).putExtra("name", "个人中心").putExtra("url", url);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebView web(WebActivity screen) {
        return screen.findViewById(0x7f0600d2);
    }

    @Test
    public void staleTokenSignsInAgainThenKnownTokenLoadsDirectly() throws Exception {
        WebActivity screen = open(URL);
        assertEquals("个人中心", ((TextView) screen.findViewById(0x7f0600d4)).getText().toString());
        // The page loads only after the token check completes, so the test waits until some URL
        // has been loaded.
        Sdk.waitFor(() -> shadowOf(web(screen)).getLastLoadedUrl() != null);
        String token = PreferenceUtil.getString(ctx, "token");
        // The stale token was replaced, and the loaded URL carries the new one.
        assertNotEquals("stale", token);
        assertEquals(URL + "?ticket=" + token, shadowOf(web(screen)).getLastLoadedUrl());

        // The saved token is now known: loaded as is, no new sign-in
        WebActivity again = open(URL);
        Sdk.waitFor(() -> shadowOf(web(again)).getLastLoadedUrl() != null);
        assertEquals(URL + "?ticket=" + token, shadowOf(web(again)).getLastLoadedUrl());
        assertEquals(token, PreferenceUtil.getString(ctx, "token"));
    }

    @Test
    public void appLinksGoOutAndBackShowsTheBall() throws Exception {
        WebActivity screen = open(URL);
        Sdk.waitFor(() -> shadowOf(web(screen)).getLastLoadedUrl() != null);
        WebView view = web(screen);
        // An app-scheme link is taken over: the client returns true and starts an ACTION_VIEW
        // intent with the link as its data.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "weixin://wap/pay?id=1"));
        Intent out = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("weixin://wap/pay?id=1", out.getDataString());
        // Other links stay in the page
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, URL + "/pay"));
        assertEquals(URL + "/pay", shadowOf(view).getLastLoadedUrl());

        // Back is consumed (onKeyDown returns true). It starts the float service with ontype "1"
        // and finishes the screen.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent ball = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(XinyouFloatService.class.getName(), ball.getComponent().getClassName());
        assertEquals("1", ball.getStringExtra("ontype"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyUrlIsNotOpenYet() throws Exception {
        // With an empty url, the screen shows the toast that is waited for and loads nothing, so
        // the last loaded URL stays null.
        WebActivity screen = open("");
        Sdk.waitFor(() -> "此功能尚未开放".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(web(screen)).getLastLoadedUrl());
    }
}
