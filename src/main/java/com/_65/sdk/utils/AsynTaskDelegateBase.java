package com._65.sdk.utils;

import com._65.sdk._65SDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the answer of the platform's login check: {"state":1,"data":{"userID","token","sdkUserID"}}
 * completes the login; a refusal or no answer gives the game login failure (5).
 */
public class AsynTaskDelegateBase {
    public void onResult(String answer) {
        if (answer != null) {
            try {
                JSONObject json = new JSONObject(answer);
                if (json.optInt("state") == 1) {
                    JSONObject data = json.getJSONObject("data");
                    _65SDK.getInstance().onLoginSuccess(data.getString("userID"), data.getString("token"),
                            data.getString("sdkUserID"), answer);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        _65SDK.getInstance().onResult(5, "platform login check failed");
    }
}
