/*
 * Wraps a value's Base64 text in random padding: encode builds the payload and filler draws the
 * padding characters from FILLER.
 */
package codec;

import android.util.Base64;

import java.util.Random;

/**
 * Writes a stored number the way GameStorage reads it back: five filler characters, the Base64
 * text of the value and four filler characters.
 */
public final class ValueEncoder {

    private static final String FILLER = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public final int kind;
    private final Random random = new Random();

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    public String encode(String value) {
        // getBytes uses the platform default charset and NO_WRAP keeps the text on one line; for
        // example "12" becomes "MTI=", giving 13 characters with the padding.
        String payload = Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
        return filler(5) + payload + filler(4);
    }

    private String filler(int count) {
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            // Each character is drawn uniformly from the 62 in FILLER, so two encodings of the
            // same value almost always differ.
            sb.append(FILLER.charAt(random.nextInt(FILLER.length())));
        }
        return sb.toString();
    }
}
