/*
 * post reads the base URL on the caller's thread, runs send on a new thread, and hands the body to
 * Answer through a main-looper Handler. request parses that body as JSON, sending code "1" to
 * Success and any other code to Codee. send never throws: a failure becomes "", which request's
 * JSON parse then rejects, so a network failure only closes the dialog and logs.
 */
package com.example.xykjsdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Requests to the SDK's server at the stored address ("urlbase"): the method and its params are
 * POSTed as a form off the main thread, and the answer comes back on the main thread.
 */
public class HttpUtil {
    public interface Answer {
        /** The raw answer, "" when none came. */
        void onAnswer(String answer);
    }

    public interface Success {
        void onSuccess(JSONObject answer);
    }

    public static void post(Context context, final String method, final Map<String, String> params, final Answer answer) {
        // Read once, before the thread starts, so a later change to urlbase does not affect a call
        // already made.
        final String url = PreferenceUtil.getString(context, "urlbase");
        // Bound to the main looper, so the callback runs on the UI thread whichever thread called
        // post.
        final Handler main = new Handler(Looper.getMainLooper());
        // Each call gets its own thread and nothing queues them, so answers may arrive in any
        // order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String body = send(url, method, params);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        answer.onAnswer(body);
                    }
                });
            }
        }).start();
    }

    /**
     * A code "1" answer goes to success; any other code closes the wait dialog and goes to Codee,
     * which is told the method it answers.
     */
    public static void request(Context context, final String method, Map<String, String> params, final Success success) {
        post(context, method, params, new Answer() {
            @Override
            public void onAnswer(String answer) {
                try {
                    // An empty answer from a failed send throws here and lands in the catch.
                    JSONObject json = new JSONObject(answer);
                    // A missing code throws. getString also turns a numeric 1 into "1", so both
                    // forms reach success.
                    String code = json.getString("code");
                    if ("1".equals(code)) {
                        success.onSuccess(json);
                    } else {
                        DialogThridUtils.closeDialog();
                        // optionType is set before Code runs so that Codee knows which method the
                        // answer belongs to.
                        Codee.optionType = method;
                        Codee.Code(code, json);
                    }
                } catch (JSONException e) {
                    // Closing here as well keeps the wait dialog from staying up after a failed or
                    // malformed answer.
                    DialogThridUtils.closeDialog();
                    Log.e("xykjsdk", method + ": no answer", e);
                }
            }
        });
    }

    private static String send(String url, String method, Map<String, String> params) {
        try {
            // method goes first as its own field, so method xy.user.token with token abc gives
            // method=xy.user.token&token=abc.
            StringBuilder form = new StringBuilder("method=").append(URLEncoder.encode(method, "UTF-8"));
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A null value is sent as an empty string, so the key is still present.
                String value = param.getValue() == null ? "" : param.getValue();
                form.append('&').append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads until read returns -1 or 0 and buffers the bytes, so a character split
                // across chunks decodes whole.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (IOException e) {
            Log.e("xykjsdk", method + " failed", e);
            // A failure returns "" rather than null, which is what the Answer interface promises.
            return "";
        }
    }
}
