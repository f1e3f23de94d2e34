// Stand-in for a Mobile Ads internal digest helper (internal, the app never reaches it).
package json;

import java.security.MessageDigest;

public class Digests {
    /** Hex digest of text, or null when the algorithm is missing. */
    public static String hash(String text, String algorithm) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
