/*
 * Client calls of the xykjsdk layer. getInstance keeps one shared object and points it at the
 * latest Context, and every other method works through that Context. Orders and role updates send
 * the stored session token with their fields through HttpUtil, and report a status code to the
 * listener from XinyouManagerListener when the answer arrives. Sign-out clears the token locally,
 * and the float ball is driven by starting XinyouFloatService with an ontype extra.
 */
package com.example.xykjsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.xykjsdk.ui.LoginActivity;
import com.example.xykjsdk.ui.ball.XinyouFloatService;
import com.example.xykjsdk.util.HttpUtil;
import com.example.xykjsdk.util.PreferenceUtil;
import com.example.xykjsdk.util.ValueUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's entry: sign-in, orders, role updates, sign-out and the float ball. Results reach the
 * listener held by XinyouManagerListener.
 */
public class xykjsdk {
	private static xykjsdk instance;
	private Context mContext;

	/** Reads the server address from the APK's address config while none is stored. */
	public static xykjsdk getInstance(Context context) {
		if (instance == null) {
			instance = new xykjsdk();
		}
		// Replaced on each call, so the Context from the most recent getInstance is the one all
		// later calls use.
		instance.mContext = context;
		// isStrEmpty also treats a stored whitespace-only address as missing.
		if (ValueUtil.isStrEmpty(PreferenceUtil.getString(context, "urlbase"))) {
			ConfigUtils.getPropertyAddress(context);
		}
		return instance;
	}

	/**
	 * Looked up on each callback rather than cached, so a listener registered after getInstance
	 * still receives the codes.
	 */
	private static XinyouListener listener() {
		return XinyouManagerListener.getInstance().getConnectionStateListener();
	}

	/** Opens the sign-in screen. */
	public void Login(String pid, String gid) {
		Intent intent = new Intent(mContext, LoginActivity.class);
		intent.putExtra("pid", pid);
		intent.putExtra("gid", gid);
		// Android needs a new task to start an activity from a Context that is not an Activity,
		// such as the Application.
		if (!(mContext instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		mContext.startActivity(intent);
	}

	/** Places the order with the session token; the answer tells whether it is paid. */
	public void pay(String roleid, String roleName, String level, String money, String orderId) {
		Map<String, String> params = new HashMap<String, String>();
		// An empty string when no token is stored, for example before sign-in or after
		// Logoutlogin.
		params.put("token", PreferenceUtil.getString(mContext, "token"));
		params.put("roleid", roleid);
		params.put("roleName", roleName);
		params.put("level", level);
		params.put("money", money);
		params.put("orderId", orderId);
		HttpUtil.request(mContext, "xy.pay.order", params, new HttpUtil.Success() {
			@Override
			public void onSuccess(JSONObject answer) {
				JSONObject data = answer.optJSONObject("data");
				// A missing data object, or a false or absent paid flag, reports PayFail.
				boolean paid = data != null && data.optBoolean("paid");
				listener().statusCode(paid ? XinyouCallBackNumber.CallBack_PaySuccess : XinyouCallBackNumber.CallBack_PayFail);
			}
		});
	}

	public void updateRole(String gameSid, String gameSname, String roleName, String level, String professional,
			String conversion, String roleNumber, String fighting, String experience, String sex, String coins,
			long createTime, String roleData) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", PreferenceUtil.getString(mContext, "token"));
		params.put("gameSid", gameSid);
		params.put("gameSname", gameSname);
		params.put("roleName", roleName);
		params.put("level", level);
		params.put("professional", professional);
		params.put("conversion", conversion);
		params.put("roleNumber", roleNumber);
		params.put("fighting", fighting);
		params.put("experience", experience);
		params.put("sex", sex);
		params.put("coins", coins);
		// The long becomes decimal text, so 42 becomes "42".
		params.put("createTime", "" + createTime);
		params.put("roleData", roleData);
		HttpUtil.request(mContext, "xy.role.update", params, new HttpUtil.Success() {
			@Override
			public void onSuccess(JSONObject answer) {
				listener().statusCode(XinyouCallBackNumber.CallBack_Role);
			}
		});
	}

	/** Ends the session: the token is cleared. */
	public void Logoutlogin() {
		// Later pay and updateRole calls then send an empty token.
		PreferenceUtil.putString(mContext, "token", "");
		listener().statusCode(XinyouCallBackNumber.CallBack_LoginExit);
	}

	public void showGameTool() {
		startFloat("1");
	}

	public void hideGameTool() {
		startFloat("0");
	}

	/**
	 * Ontype "1" is sent for showGameTool and "0" for hideGameTool, and each call starts the
	 * service again with the new extra.
	 */
	private void startFloat(String ontype) {
		Intent intent = new Intent(mContext, XinyouFloatService.class);
		intent.putExtra("ontype", ontype);
		mContext.startService(intent);
	}
}
