package com._65.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void loginReachesThePlatform() throws Exception {
        assertEquals(Integer.valueOf(1), game.codes.get(0));
        _65SDK.getInstance().getUser().login();
        Sdk.signIn(activity, "alice", "pw1");
        Sdk.waitFor(() -> game.codes.contains(_65SDK.CODE_LOGIN_SUCCESS));
        assertTrue(_65SDK.getInstance().getUid() != null);
        System.out.println(game.msgs);
    }
}
