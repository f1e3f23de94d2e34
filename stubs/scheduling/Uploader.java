// Stands in for a Google DataTransport uploader (its stores); internal, no job reaches it.
package scheduling;

public class Uploader {
    public Object store;
    public Object metricsStore;
    public Object eventStore;
}
