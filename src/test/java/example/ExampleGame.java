/*
 * Plays one game session through _65SDK under Robolectric. GameActivity registers itself as the
 * listener, starts the SDK and forwards its lifecycle. play logs in, reports a role, pays and logs
 * out, and after each step waits on the callback count or on what StandInServer received. Whether
 * a sign-in activity was started decides each step's branch: how the login is answered, whether a
 * role update is awaited and how the payment is awaited.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com._65.sdk.ISDKListener;
import com._65.sdk.PayParams;
import com._65.sdk.UserExtraData;
import com._65.sdk._65SDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import support.Sdk;

/**
 * The start: an example game, hosted by Robolectric, drives the SDK against the stand-in server
 * (mvn test -Dtest=ExampleGame, with -Dchannel=m3733 for the m3733 channel). It prints what the
 * game hears and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    /** The game's activity: registers its listener, starts the SDK and hands it its lifecycle. */
    public static class GameActivity extends Activity implements ISDKListener {
        /**
         * Counts onResult calls. play reads it in its wait conditions, since the callbacks arrive
         * only as the main looper runs.
         */
        private int heard;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The listener is set before init, so init's own result is counted; that is why play
            // expects heard to be 2 right after login.
            _65SDK.getInstance().setSDKListener(this);
            _65SDK.getInstance().init(this);
            _65SDK.getInstance().onCreate(savedInstanceState);
        }

        @Override
        protected void onResume() {
            super.onResume();
            _65SDK.getInstance().onResume();
        }

        @Override
        protected void onPause() {
            _65SDK.getInstance().onPause();
            super.onPause();
        }

        @Override
        public void onResult(int code, String msg) {
            heard++;
            System.out.println("game heard " + code + ": " + msg);
        }
    }

    @Test
    public void play() throws Exception {
        Sdk.startServer();
        final GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

        System.out.println("login as example_player");
        _65SDK.getInstance().getUser().login();
        // The Shangjing channel opens the xykjsdk sign-in screen, the m3733 channel the 3733 dialog
        boolean xykjsdk = shadowOf(game).peekNextStartedActivity() != null;
        if (xykjsdk) {
            Sdk.signIn(game, "example_player", "secret");
        } else {
            // On the dialog path, the dialog's view is the account EditText, and the positive
            // button submits the name.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) shadowOf(dialog).getView()).setText("example_player");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Two callbacks are expected: one from init and one from the login.
        Sdk.waitFor(() -> game.heard == 2);
        System.out.println("platform uid " + _65SDK.getInstance().getUid());

        System.out.println("role report");
        UserExtraData role = new UserExtraData();
        role.setDataType(2);
        role.setServerID(1);
        role.setServerName("S1");
        role.setRoleID("r100");
        role.setRoleName("Hero");
        role.setRoleLevel("12");
        _65SDK.getInstance().getUser().submitExtraData(role);
        // Only the Shangjing channel's role update goes to a channel server
        Sdk.waitFor(() -> !StandInServer.roleReports().isEmpty() && (!xykjsdk || !StandInServer.roleUpdates().isEmpty()));
        System.out.println("platform server got role " + StandInServer.roleReports().get(0).get("roleName")
                + (xykjsdk ? ", channel server got role " + StandInServer.roleUpdates().get(0).get("roleName") : ""));

        System.out.println("pay 6 for 60 diamonds");
        PayParams pay = new PayParams();
        pay.setPrice(6);
        pay.setProductName("60 diamonds");
        pay.setExtension("x9");
        _65SDK.getInstance().getPay().pay(pay);
        // The sign-in path waits for the order at the server. The dialog path waits for a third
        // callback, the payment answer.
        if (xykjsdk) {
            Sdk.waitFor(() -> !StandInServer.orders().isEmpty());
            System.out.println("billing server got order " + StandInServer.orders().get(0).get("orderId")
                    + " (unpaid: the stand-in takes no payment)");
        } else {
            Sdk.waitFor(() -> game.heard == 3);
        }

        System.out.println("logout");
        // Records the count before logout, so the wait needs any new callback however many the
        // payment step produced.
        final int heard = game.heard;
        _65SDK.getInstance().getUser().logout();
        Sdk.waitFor(() -> game.heard > heard);
    }
}
