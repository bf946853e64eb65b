/*
 * The sign-in screen. A tap checks the two fields and calls doUserLogin. A code "1" answer reaches
 * doLoginSuccess, which saves the token and credentials and starts doToken. The token answer
 * reaches doTokenSuccess, which reports CallBack_Login with the user's id and name, then closes
 * the screen. The account, password and gid fields carry the values from the tap through to these
 * callbacks.
 */
package com.example.xykjsdk.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.xykjsdk.BaseActivity;
import com.example.xykjsdk.MResource;
import com.example.xykjsdk.XinyouCallBackNumber;
import com.example.xykjsdk.XinyouManagerListener;
import com.example.xykjsdk.util.DialogThridUtils;
import com.example.xykjsdk.util.PreferenceUtil;
import com.example.xykjsdk.util.ValueUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sign-in screen: the account signs in, the session is saved, and the listener hears the
 * user's id and name.
 */
public class LoginActivity extends BaseActivity {
    private EditText xykjsdk_login_account;
    private EditText xykjsdk_login_password;
    private String gid, account, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are looked up by name at run time through MResource, so the host
        // app's R must contain resources with these names.
        setContentView(MResource.getIdByName(mContext, "layout", "xykjsdk_activity_login"));
        // gid comes from whoever starts the screen; it is sent with the sign-in and saved after it
        // succeeds.
        gid = getIntent().getStringExtra("gid");
        xykjsdk_login_account = (EditText) findViewById(MResource.getIdByName(mContext, "id", "xykjsdk_login_account"));
        xykjsdk_login_password = (EditText) findViewById(MResource.getIdByName(mContext, "id", "xykjsdk_login_password"));
        findViewById(MResource.getIdByName(mContext, "id", "xykjsdk_login_btn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed before the empty check, and the trimmed values are the
                // ones sent.
                account = xykjsdk_login_account.getText().toString().trim();
                password = xykjsdk_login_password.getText().toString().trim();
                if (ValueUtil.isStrEmpty(account) || ValueUtil.isStrEmpty(password)) {
                    Toast.makeText(mContext, "请输入账号和密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                doUserLogin(gid, account, password);
            }
        });
    }

    @Override
    public void doLoginSuccess(JSONObject response) {
        super.doLoginSuccess(response);
        // The wait dialog that doUserLogin showed is closed here on success; HttpUtil.request
        // closes it on the failure paths.
        DialogThridUtils.closeDialog();
        // The token is the data field of the sign-in answer. optString gives "" when data is
        // missing, and that value is still saved and sent for checking.
        String token = response.optString("data");
        PreferenceUtil.putString(mContext, "token", token);
        PreferenceUtil.putString(mContext, "account", account);
        PreferenceUtil.putString(mContext, "password", password);
        PreferenceUtil.putString(mContext, "gid", gid);
        // The token check is a second request, and only its answer reports the sign-in.
        doToken(token);
    }

    /** The token check names the signed-in user. */
    @Override
    protected void doTokenSuccess(String response) {
        super.doTokenSuccess(response);
        try {
            // If the answer is empty or lacks data, Uid or Uname, the JSONException is caught:
            // nothing is reported and the screen stays open.
            JSONObject data = new JSONObject(response).getJSONObject("data");
            XinyouManagerListener.getInstance().getConnectionStateListener().statusCode(XinyouCallBackNumber.CallBack_Login,
                    data.getString("Uid"), data.getString("Uname"));
            // The screen closes only after the listener has heard about the sign-in.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
