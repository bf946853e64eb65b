/*
 * Shows a remote web page in a full-screen WebView after making sure the stored login token is
 * still usable. onCreate reads the page title and address from the launching intent and the saved
 * token and credentials from PreferenceUtil, then passes the token to the inherited doToken. The
 * answer arrives in doTokenSuccess, which either loads the page at once or first logs in again
 * through doUserLogin, whose doLoginSuccess saves the new token and then loads. loadWeb adds the
 * token to the address and attaches the handlers for links, alerts and downloads. Leaving by the
 * title-bar arrow or the back key restarts XinyouFloatService and closes the activity.
 */
package com.example.xykjsdk.ui.ball.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.xykjsdk.BaseActivity;
import com.example.xykjsdk.MResource;
import com.example.xykjsdk.ui.ball.XinyouFloatService;
import com.example.xykjsdk.util.DialogThridUtils;
import com.example.xykjsdk.util.PreferenceUtil;
import com.example.xykjsdk.util.ValueUtil;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class WebActivity extends BaseActivity {

    /**
     * WebView, back arrow and title are looked up in onCreate and used later from loadWeb, the
     * settings setup and the back-key handler.
     */
    private WebView xykjsdk_webView;
    private ImageView xykjsdk_web_back;
    private TextView xykjsdk_web_title;

    /**
     * url comes from the intent extra "url"; the other four values are read from preferences, and
     * token is replaced after a successful re-login.
     */
    private String url, token,  gid,account,password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and each view id are resolved by name through MResource rather than through R
        // constants.
        setContentView(MResource.getIdByName(mContext, "layout", "xykjsdk_activity_float_web"));

        xykjsdk_web_title = (TextView) findViewById(MResource.getIdByName(mContext, "id", "xykjsdk_web_title"));

        xykjsdk_web_back = (ImageView) findViewById(MResource.getIdByName(mContext, "id", "xykjsdk_web_back"));
        xykjsdk_web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before closing, XinyouFloatService is started with ontype "1", so the floating
                // entry point comes back when the page is dismissed.
                Intent intent = new Intent(mContext, XinyouFloatService.class);
                intent.putExtra("ontype", "1");
                startService(intent);
                finish();
            }
        });

        xykjsdk_webView = (WebView) findViewById(MResource.getIdByName(mContext, "id", "xykjsdk_webView"));

        xykjsdk_web_title.setText(getIntent().getStringExtra("name"));
        url = getIntent().getStringExtra("url");
        // gid, account and password are kept only so that doTokenSuccess can log in again without
        // asking the user.
        token = PreferenceUtil.getString(mContext, "token");
        gid = PreferenceUtil.getString(mContext,"gid");
        account = PreferenceUtil.getString(mContext,"account");
        password = PreferenceUtil.getString(mContext,"password");
       // The page is not loaded here: loading waits for the token check to reach doTokenSuccess,
       // or doLoginSuccess after a re-login.
       doToken(token);

        initWebSetting();

    }
    @Override
    public void doLoginSuccess(JSONObject response) {
        super.doLoginSuccess(response);
        // Closes the progress dialog that is still showing while the re-login runs.
        DialogThridUtils.closeDialog();
        try {
            // If "data" is missing, the old token is kept, but it is still saved and the page is
            // still loaded with it.
            token = response.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Saving the new token under "token" lets the next opening of this screen start its check
        // with the refreshed value.
        PreferenceUtil.putString(mContext, "token", token);
        loadWeb(url);
    }

    //验证token的有效性
    @Override
    protected void doTokenSuccess(String response) {
        super.doTokenSuccess(response);
        try {
            JSONObject obj = new JSONObject(response);
            String code = obj.getString("code");
            // Only code "1" with an empty Uid or the text "null" triggers a re-login. For example,
            // {"code":"1","data":{"Uid":""}} calls doUserLogin, while
            // {"code":"1","data":{"Uid":"42"}}, any other code, or a body that fails to parse
            // loads the page with the current token.
            if (code.equals("1")) {
                JSONObject data = obj.getJSONObject("data");
                String uid  = data.getString("Uid");
                if ((uid.equals("") || uid.equals("null"))){
                    doUserLogin(gid,account,password);
                }else {
                    loadWeb(url);
                }
            } else {
                loadWeb(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            loadWeb(url);
        }
    }

    /**
     * Enables JavaScript, DOM storage, geolocation and file access. It also fits the page to the
     * screen in a single column, with zoom turned off.
     */
    private void initWebSetting() {
        WebSettings webSettings = xykjsdk_webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTP resources are allowed inside HTTPS pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // On API 17 and above, audio and video may start without a tap.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setGeolocationEnabled(true);
    }


    private void loadWeb(String url) {
        // An empty address means the entry has no page, so the user gets a "not yet open" toast
        // and nothing is loaded.
        if (ValueUtil.isStrEmpty(url)) {
            Toast.makeText(mContext, "此功能尚未开放", Toast.LENGTH_SHORT).show();
        } else {

            xykjsdk_webView.loadUrl(url + "?ticket=" + token);
            // The clients and the download listener are set again on every call to loadWeb,
            // replacing the ones from any earlier call.
            xykjsdk_webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the load, so such a page stays blank.
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url == null) return false;
                    try {
                        if (url.startsWith("weixin://") //微信
                                || url.startsWith("alipays://") //支付宝
                                || url.startsWith("mailto:") //邮件
                                || url.startsWith("tel:")//电话
                                || url.startsWith("mqqwpa://") //QQ
                                || url.startsWith("mqqwpa://") //QQ
                                || url.startsWith("baiduhaokan://") //百度
                                || url.startsWith("snssdk1112://")
                                || url.startsWith("aqiyi://")) //爱奇异
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                        return false;
                    }
                    view.loadUrl(url);
                    return true;
                }
            });

            xykjsdk_webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    AlertDialog.Builder b = new AlertDialog.Builder(mContext);
                    b.setTitle("Alert");
                    b.setMessage(message);
                    b.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    });
                    b.setCancelable(false);
                    b.create().show();
                    return true;
                }
            });

            xykjsdk_webView.setDownloadListener(new DownloadListener() {
                // Downloads are not saved by the WebView; the file address is opened through
                // ACTION_VIEW so that another app handles it.
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                            long contentLength) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the arrow's click handler, so the service restart and
        // finish always happen. WebView history is never stepped back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            xykjsdk_web_back.callOnClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
