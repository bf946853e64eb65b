/*
 * A one-shot async POST. doInBackground encodes the form as UTF-8 URL-encoded pairs, sends it and
 * reads the whole body. onPostExecute passes that text, or null, to the delegate, whose onResult
 * decides what it means: by default it completes a login check, while subRoleMsg only logs it.
 */
package com._65.sdk.utils;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * POSTs a form to the platform's server off the main thread and hands the answer, or null when
 * there is none, to the delegate on the main thread.
 */
public class ReqTask extends AsyncTask<Void, Void, String> {
    private final AsynTaskDelegateBase delegate;
    private final Map<String, String> form;
    private final String url;

    public ReqTask(AsynTaskDelegateBase delegate, Map<String, String> form, String url) {
        this.delegate = delegate;
        this.form = form;
        this.url = url;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> field : form.entrySet()) {
                // The separator goes before every pair except the first, so {a=1, b=2} becomes
                // a=1&b=2, in HashMap order.
                if (body.length() > 0) {
                    body.append('&');
                }
                // A null value is sent as empty, so the key still appears in the body as key=.
                String value = field.getValue() == null ? "" : field.getValue();
                body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Ten-second limits on connecting and on reading. Hitting either throws an
            // IOException, which is caught below and gives null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // A 4xx or 5xx status makes getInputStream throw, which also ends as null.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads until read returns -1 or 0. The bytes are joined before decoding, so a
                // multi-byte character split across two buffers is kept whole.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
                return answer.toString("UTF-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String answer) {
        // Runs on the main thread, so the delegate may touch the UI and the _65SDK singleton.
        delegate.onResult(answer);
    }
}
