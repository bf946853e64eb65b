package com.example.xykjsdk;

import android.app.Activity;
import android.os.Bundle;

import com.example.xykjsdk.util.DialogThridUtils;
import com.example.xykjsdk.util.HttpUtil;

import org.json.JSONObject;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the SDK's screens: the token check and the sign-in request, whose answers the screens
 * take in doTokenSuccess and doLoginSuccess.
 */
public class BaseActivity extends Activity {
	/** The SDK screen in front, on which Codee shows its messages. */
	public static Activity currentActivity;
	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		currentActivity = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		currentActivity = this;
	}

	/** Asks the server who the token belongs to; the raw answer goes to doTokenSuccess. */
	protected void doToken(String token) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", token);
		HttpUtil.post(mContext, "xy.user.token", params, new HttpUtil.Answer() {
			@Override
			public void onAnswer(String answer) {
				doTokenSuccess(answer);
			}
		});
	}

	protected void doTokenSuccess(String response) {
	}

	/** Signs the account in behind the wait dialog; a code "1" answer goes to doLoginSuccess. */
	public void doUserLogin(String gid, String account, String password) {
		DialogThridUtils.showWaitDialog(mContext, "登录中...");
		String usersource = ConfigUtils.getComment(mContext);
		if (usersource.length() == 0) {
			usersource = ConfigUtils.getProperty(mContext);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("gid", gid);
		params.put("account", account);
		params.put("password", password);
		params.put("usersource", usersource);
		HttpUtil.request(mContext, "xy.user.login", params, new HttpUtil.Success() {
			@Override
			public void onSuccess(JSONObject answer) {
				doLoginSuccess(answer);
			}
		});
	}

	public void doLoginSuccess(JSONObject response) {
	}
}
