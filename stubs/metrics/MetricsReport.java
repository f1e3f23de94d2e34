// Stands in for the Google DataTransport metrics report (ClientMetrics); internal, the app never reaches it.
package metrics;

import java.util.List;

public class MetricsReport {
    public final UploadWindow window;
    public final List groups;
    public final GlobalStats stats;
    public final String appNamespace;

    public MetricsReport(UploadWindow window, List groups, GlobalStats stats, String appNamespace) {
        this.window = window;
        this.groups = groups;
        this.stats = stats;
        this.appNamespace = appNamespace;
    }
}
