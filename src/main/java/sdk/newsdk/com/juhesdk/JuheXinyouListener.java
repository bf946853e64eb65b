/*
 * Callback of the juhe layer: a type code and its data, which is a JuheLoginback after a login.
 */
package sdk.newsdk.com.juhesdk;

public interface JuheXinyouListener {
    void onSuccess(int type, Object data);
}
