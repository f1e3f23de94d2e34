// Stands in for the Google DataTransport metrics report under the bundled code's first name; internal, the app never reaches it.
package metrics;

import java.util.List;

import app.metrics.DroppedEventMetrics;

public class MetricsReport extends DroppedEventMetrics {
    public MetricsReport(UploadWindow window, List groups, GlobalStats stats, String appNamespace) {
        super(window, groups, stats, appNamespace);
    }
}
