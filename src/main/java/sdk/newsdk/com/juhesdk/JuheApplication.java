package sdk.newsdk.com.juhesdk;

import android.app.Application;

/**
 * The juhe layer's Application, the parent of a channel's application proxy.
 */
public class JuheApplication extends Application {
}
