// Stands in for a Google DataTransport metrics time window; internal, no job reaches it.
package metrics;

public class UploadWindow {
}
