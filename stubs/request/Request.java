// Stand-in for Play Billing's ConsumeParams (not served): value is the purchase token.
package request;

public class Request {
    public final int kind;
    public String value;

    public Request(int kind) {
        this.kind = kind;
    }
}
