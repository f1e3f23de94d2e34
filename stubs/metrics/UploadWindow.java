// Stands in for a Google DataTransport metrics time window; internal, the app never reaches it.
package metrics;

public class UploadWindow {
}
