// Stands in for a Google DataTransport payload encoding; internal, the app never reaches it.
package transport;

public class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
