// Stand-in for Mobile Ads' LoadAdError (play-services-ads, not served).
package adapi;

public class LoadAdError {
    public final int code;
    /** The response info; may be null. */
    public final ResponseInfo responseInfo;
    /** The message (a String). */
    public final Object message;

    public LoadAdError(int code, String message, ResponseInfo responseInfo) {
        this.code = code;
        this.message = message;
        this.responseInfo = responseInfo;
    }
}
