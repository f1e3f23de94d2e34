// Stands in for a Google DataTransport dropped-event count; internal, the app never reaches it.
package metrics;

public class DroppedEvent {
    public final long count;
    public final DropReason reason;

    public DroppedEvent(long count, DropReason reason) {
        this.count = count;
        this.reason = reason;
    }
}
