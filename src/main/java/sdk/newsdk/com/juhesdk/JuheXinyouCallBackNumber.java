package sdk.newsdk.com.juhesdk;

/**
 * The juhe layer's callback codes are belvenor's.
 */
public class JuheXinyouCallBackNumber extends com.belvenor.XinyouCallBackNumber {
}
