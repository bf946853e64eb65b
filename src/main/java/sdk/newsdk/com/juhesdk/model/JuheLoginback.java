/*
 * Login result that juhexykjsdk's listener wrapper builds from belvenor's uid and uname plus the
 * stored token. It has no setters, so its values are fixed at construction.
 */
package sdk.newsdk.com.juhesdk.model;

public class JuheLoginback {
    private String uid;
    private String uname;
    private String token;

    public JuheLoginback(String uid, String uname, String token) {
        this.uid = uid;
        this.uname = uname;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getToken() {
        return token;
    }
}
