// Stands in for a Google DataTransport encoded payload; internal, the app never reaches it.
package runtime;

import transport.PayloadEncoding;

public class PayloadBytes {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public PayloadBytes(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
