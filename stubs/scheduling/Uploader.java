// Stands in for a Google DataTransport uploader (its stores); internal, the app never reaches it.
package scheduling;

public class Uploader {
    public Object store;
    public Object metricsStore;
    public Object eventStore;
}
