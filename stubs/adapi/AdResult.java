// Stand-in for Mobile Ads' LoadAdError (play-services-ads, not served).
package adapi;

public class AdResult {
    public final int code;
    /** The response info; may be null. */
    public final AdResultMeta meta;
    /** The message (a String). */
    public final Object message;

    public AdResult(int code, String message, AdResultMeta meta) {
        this.code = code;
        this.message = message;
        this.meta = meta;
    }
}
