package com.example.xykjsdk.ui.ball.ui;

import android.widget.Toast;

import com.example.xykjsdk.BaseActivity;

import org.json.JSONObject;

/**
 * The personal centre.
 */
public class PersonalCenterActivity extends BaseActivity {
    /** The pay-password query's answer that none is set: its msg is shown to the user. */
    public void doSelectPaypwdSuccess(JSONObject response) {
        Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
}
