// Stands in for the Google DataTransport dropped-event reasons (LogEventDropped.Reason); internal, the app never reaches it.
package metrics;

public enum DropReason {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    private final int number;

    DropReason(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
