package support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com._65.sdk.ISDKListener;
import com._65.sdk.SDKParams;
import com._65.sdk._65SDK;
import com.example.xykjsdk.ui.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;

/** What the tests share: the stand-in server, a game that records what it hears, and waiting. */
public final class Sdk {
    private Sdk() {
    }

    /** The game's listener: every code and message it heard, in order. */
    public static class Game implements ISDKListener {
        public final List<Integer> codes = new ArrayList<Integer>();
        public final List<String> msgs = new ArrayList<String>();

        @Override
        public void onResult(int code, String msg) {
            codes.add(code);
            msgs.add(msg);
        }
    }

    /** Starts the stand-in server on the port of the platform config's loginUrl (once per JVM). */
    public static void startServer() throws Exception {
        String loginUrl = new SDKParams(RuntimeEnvironment.getApplication()).getString("loginUrl");
        StandInServer.start(Uri.parse(loginUrl).getPort());
    }

    /** A game activity, registered with _65SDK and initialised as a game does. */
    public static Activity initGame(Game game) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        _65SDK.getInstance().setSDKListener(game);
        _65SDK.getInstance().init(activity);
        return activity;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        fail("timed out");
    }

    /** Opens the sign-in screen that the game started and types the account in. */
    public static LoginActivity signIn(Activity game, String account, String password) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(0x7f0600b3)).setText(account);
        ((EditText) screen.findViewById(0x7f0600b7)).setText(password);
        screen.findViewById(0x7f0600b5).performClick();
        return screen;
    }
}
