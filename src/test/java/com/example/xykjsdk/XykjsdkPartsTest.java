/*
 * Tests parts of xykjsdk one at a time: ConfigUtils reading an encrypted config, Codee turning
 * server codes into toasts, and XinyouFloatService showing and hiding the float ball. The config
 * tests write a real zip to a temporary folder and point the application at it. They compare the
 * three preferences ConfigUtils stores: urlbase, urlpid and urlkey. The ball tests count the
 * ImageViews added to the shadow WindowManager as visible balls.
 */
package com.example.xykjsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.example.xykjsdk.ui.ball.XinyouFloatService;
import com.example.xykjsdk.ui.ball.ui.PersonalCenterActivity;
import com.example.xykjsdk.ui.ball.ui.WebActivity;
import com.example.xykjsdk.util.Codee;
import com.example.xykjsdk.util.PreferenceUtil;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class XykjsdkPartsTest {
    private static final String CONFIG = "{\"usersource\":\"src7\",\"url\":\"http://cfg/\",\"pid\":\"77\",\"pkey\":\"k7\"}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    // The config file format ConfigUtils reads: AES/CBC, key and IV "000000xinyoukeji", Base64.
    private static String encrypt(String text) throws Exception {
        byte[] key = "000000xinyoukeji".getBytes("ASCII");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        // Base64.DEFAULT wraps lines and ends with a newline, so the decrypting side must accept
        // that layout.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.DEFAULT);
    }

    // An APK with the given zip comment (or none) and entries (name, content pairs). As the
    // packer writes it, the comment ends with the payload's length, two bytes little-endian.
    private String apk(String comment, String... entries) throws Exception {
        File file = tmp.newFile();
        // ISO_8859_1 writes each comment character as one byte, including the two length
        // characters appended below.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file), StandardCharsets.ISO_8859_1)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            // Every archive gets this one-byte entry, even when no other entries are given.
            zip.write(1);
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                zip.write(entries[i + 1].getBytes("UTF-8"));
            }
            if (comment != null) {
                // For example, a 44-character comment gets the characters 44 and 0 appended, for
                // 46 bytes in all.
                int n = comment.length();
                zip.setComment(comment + (char) (n & 0xff) + (char) (n >> 8));
            }
        }
        return file.getPath();
    }

    private Context installedAs(String path) {
        // The application's sourceDir and the wrapper's package resource path both name the built
        // file.
        app.getApplicationInfo().sourceDir = path;
        return new ContextWrapper(app) {
            @Override
            public String getPackageResourcePath() {
                return path;
            }
        };
    }

    /**
     * Joins the three stored values with "|". When none are stored each reads as empty, which
     * gives "||".
     */
    private String stored() {
        return PreferenceUtil.getString(app, "urlbase") + "|" + PreferenceUtil.getString(app, "urlpid")
                + "|" + PreferenceUtil.getString(app, "urlkey");
    }

    @Test
    public void configCommentGivesUsersourceAndStoresTheServer() throws Exception {
        Context context = installedAs(apk(encrypt(CONFIG)));
        assertEquals("src7", ConfigUtils.getComment(context));
        assertEquals("http://cfg/|77|k7", stored());
    }

    @Test
    public void configPropertiesFilesAndNoConfig() throws Exception {
        // With no comment and no properties files, both readers return "" and getPropertyAddress
        // stores nothing.
        Context context = installedAs(apk(null));
        assertEquals("", ConfigUtils.getComment(context));
        assertEquals("", ConfigUtils.getProperty(context));
        ConfigUtils.getPropertyAddress(context);
        assertEquals("||", stored());

        // usersource comes from xinyou.properties and the server settings from adress.properties.
        context = installedAs(apk(null, "META-INF/xinyou.properties", encrypt("{\"usersource\":\"src8\"}"),
                "META-INF/adress.properties", encrypt("{\"url\":\"http://adr/\",\"pid\":\"88\",\"pkey\":\"k8\"}")));
        assertEquals("src8", ConfigUtils.getProperty(context));
        ConfigUtils.getPropertyAddress(context);
        assertEquals("http://adr/|88|k8", stored());
    }

    // Text that is not Base64 ("a") or not ciphertext ("notaconfig") is no config: nothing crashes.
    @Test
    public void configThatDoesNotDecryptIsIgnored() throws Exception {
        // Each bad text is used as the zip comment and as both properties files, and the stored
        // values must stay "||" every round.
        for (String text : new String[] {"a", "notaconfig"}) {
            Context context = installedAs(apk(text, "META-INF/xinyou.properties", text, "META-INF/adress.properties", text));
            assertEquals("", ConfigUtils.getComment(context));
            assertEquals("", ConfigUtils.getProperty(context));
            ConfigUtils.getPropertyAddress(context);
            assertEquals("||", stored());
        }
    }

    @Test
    public void codeeToastsTheServerMessages() throws Exception {
        // A PersonalCenterActivity is built before Codee is called, and the toasts are read back
        // through ShadowToast.
        Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        // Code 26 shows a fixed message whatever the body holds.
        Codee.Code("26", new JSONObject());
        assertEquals("登陆密码错误", ShadowToast.getTextOfLatestToast());
        // Code 0 shows data when it is non-empty and not the text "null", and msg otherwise: d0,
        // then m1 and m2.
        Codee.Code("0", new JSONObject().put("data", "d0").put("msg", "m0"));
        assertEquals("d0", ShadowToast.getTextOfLatestToast());
        Codee.Code("0", new JSONObject().put("data", "").put("msg", "m1"));
        assertEquals("m1", ShadowToast.getTextOfLatestToast());
        Codee.Code("0", new JSONObject().put("data", "null").put("msg", "m2"));
        assertEquals("m2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codee40ReachesThePersonalCentreOnlyForThePayPasswordQuery() throws Exception {
        Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        JSONObject answer = new JSONObject().put("code", "40").put("msg", "no pay password");
        // optionType is static, so the finally block resets it and later tests do not see the
        // value set here.
        try {
            Codee.optionType = "xy.vip.query.paypassword";
            // For the pay-password query, code 40 shows the server's msg; for other operations it
            // shows a fixed message.
            Codee.Code("40", answer);
            assertEquals("no pay password", ShadowToast.getTextOfLatestToast());
            Codee.optionType = "xy.pay.order";
            Codee.Code("40", answer);
            assertEquals("支付密码未设置或错误", ShadowToast.getTextOfLatestToast());
        } finally {
            Codee.optionType = "";
        }
    }

    /**
     * Collects every ImageView the shadow WindowManager holds; each one is a ball on screen.
     */
    private List<ImageView> balls() {
        List<ImageView> balls = new ArrayList<ImageView>();
        WindowManager manager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) shadowOf(manager)).getViews()) {
            if (view instanceof ImageView) {
                balls.add((ImageView) view);
            }
        }
        return balls;
    }

    @Test
    public void floatBallShowsHidesAndATapOpensThePersonalCentre() throws Exception {
        // showGameTool only records a started service, so the test builds the service itself and
        // feeds it that intent.
        xykjsdk.getInstance(app).showGameTool();
        Intent show = shadowOf(app).getNextStartedService();
        ServiceController<XinyouFloatService> service = Robolectric.buildService(XinyouFloatService.class, show).create();
        service.startCommand(0, 1);
        assertEquals(1, balls().size());
        assertEquals(0x7f050019, shadowOf(balls().get(0).getDrawable()).getCreatedFromResId());

        // A tap removes the ball and starts WebActivity with FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when a non-activity context starts an activity.
        balls().get(0).performClick();
        assertTrue(balls().isEmpty());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("个人中心", page.getStringExtra("name"));
        assertEquals("http://127.0.0.1:18065/xy/", page.getStringExtra("url"));
        assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Running the same show intent again puts a single ball back after the tap removed it.
        service.withIntent(show).startCommand(0, 2);
        assertEquals(1, balls().size());
        xykjsdk.getInstance(app).hideGameTool();
        // The intent that hideGameTool starts, run through the same service, removes the ball.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        assertTrue(balls().isEmpty());
    }
}
