// Stands in for the Google Mobile Ads logger under the bundled code's name (the app's stand-in is logging.Log2); internal, no job reaches it.
package util;

public final class Log2 {
    private Log2() {}

    public static void d(String message) {
        logging.Log2.d(message);
    }
}
