/*
 * Stand-in for the two servers that the SDK stack talks to and that cannot be had here: the
 * platform's server (login check, role report) and the xykjsdk account and billing server
 * (sign-in, token check, role update, order). One small HTTP server on 127.0.0.1, on the port of
 * the platform config's loginUrl; the APK's address config points xykjsdk at its /xy/ path.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Platform: the login check gives a platform uid and token for the channel uid in the login JSON
 * ("uid" or "mem_id") and refuses a JSON with neither; role reports are kept. xykjsdk: an account
 * is opened at its first sign-in, a wrong password after that answers code 26; the token check
 * names the token's user (an empty Uid for a token it does not know); role updates and orders are
 * kept, and orders answer unpaid unless a test's own call has marked payment as made (setPaid).
 */
public class StandInServer {
    private static HttpServer server;
    private static boolean paid;
    private static final Map<String, String> platformUids = new HashMap<String, String>();
    private static final Map<String, String[]> accounts = new HashMap<String, String[]>();
    private static final Map<String, String> sessions = new HashMap<String, String>();
    private static final List<Map<String, String>> roleReports = new CopyOnWriteArrayList<Map<String, String>>();
    private static final List<Map<String, String>> roleUpdates = new CopyOnWriteArrayList<Map<String, String>>();
    private static final List<Map<String, String>> orders = new CopyOnWriteArrayList<Map<String, String>>();

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/platform/login", new Handler() {
            @Override
            JSONObject answer(Map<String, String> form) throws JSONException {
                return platformLogin(new JSONObject(form.get("extension")));
            }
        });
        server.createContext("/platform/role", new Handler() {
            @Override
            JSONObject answer(Map<String, String> form) throws JSONException {
                roleReports.add(form);
                return new JSONObject().put("state", 1);
            }
        });
        server.createContext("/xy/", new Handler() {
            @Override
            JSONObject answer(Map<String, String> form) throws JSONException {
                return xy(form);
            }
        });
        server.start();
    }

    /** For tests only: whether the next orders are paid. */
    public static void setPaid(boolean made) {
        paid = made;
    }

    public static List<Map<String, String>> roleReports() {
        return roleReports;
    }

    public static List<Map<String, String>> roleUpdates() {
        return roleUpdates;
    }

    public static List<Map<String, String>> orders() {
        return orders;
    }

    private static synchronized JSONObject platformLogin(JSONObject login) throws JSONException {
        String channelUid = login.optString("uid", login.optString("mem_id"));
        if (channelUid.isEmpty()) {
            return new JSONObject().put("state", 0).put("msg", "no channel user in the login");
        }
        String uid = platformUids.get(channelUid);
        if (uid == null) {
            uid = "" + (650001 + platformUids.size());
            platformUids.put(channelUid, uid);
        }
        JSONObject data = new JSONObject().put("userID", uid).put("token", UUID.randomUUID().toString())
                .put("sdkUserID", channelUid);
        return new JSONObject().put("state", 1).put("data", data);
    }

    private static synchronized JSONObject xy(Map<String, String> form) throws JSONException {
        String method = form.get("method");
        if ("xy.user.login".equals(method)) {
            String account = form.get("account");
            if (account == null || account.isEmpty()) {
                return answer("14", "注册账号不合法", "");
            }
            String[] user = accounts.get(account);
            if (user == null) {
                user = new String[]{form.get("password"), "" + (10001 + accounts.size())};
                accounts.put(account, user);
            } else if (!user[0].equals(form.get("password"))) {
                return answer("26", "登陆密码错误", "");
            }
            String token = UUID.randomUUID().toString();
            sessions.put(token, account);
            return answer("1", "登录成功", token);
        }
        if ("xy.user.token".equals(method)) {
            String account = sessions.get(form.get("token"));
            JSONObject data = new JSONObject().put("Uid", account == null ? "" : accounts.get(account)[1])
                    .put("Uname", account == null ? "" : account);
            return answer("1", "", data);
        }
        if ("xy.role.update".equals(method)) {
            roleUpdates.add(form);
            return answer("1", "角色更新成功", "");
        }
        if ("xy.pay.order".equals(method)) {
            orders.add(form);
            return answer("1", paid ? "已支付" : "未支付",
                    new JSONObject().put("orderId", form.get("orderId")).put("paid", paid));
        }
        return answer("10", "请求类型异常", "");
    }

    private static JSONObject answer(String code, String msg, Object data) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg).put("data", data);
    }

    private abstract static class Handler implements HttpHandler {
        abstract JSONObject answer(Map<String, String> form) throws JSONException;

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            byte[] body;
            int status = 200;
            try {
                body = answer(readForm(exchange.getRequestBody())).toString().getBytes("UTF-8");
            } catch (JSONException e) {
                status = 400;
                body = e.toString().getBytes("UTF-8");
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }

        private static Map<String, String> readForm(InputStream in) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            Map<String, String> form = new HashMap<String, String>();
            for (String pair : bytes.toString("UTF-8").split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            return form;
        }
    }
}
