// Stands in for a Google DataTransport metrics report (ClientMetrics); internal, the app never reaches it.
package app.metrics;

import java.util.List;

import metrics.GlobalStats;
import metrics.UploadWindow;

public class DroppedEventMetrics {
    public static int defaultValue;

    public final UploadWindow window;
    public final List groups;
    public final GlobalStats stats;
    public final String appNamespace;

    public DroppedEventMetrics(UploadWindow window, List groups, GlobalStats stats, String appNamespace) {
        this.window = window;
        this.groups = groups;
        this.stats = stats;
        this.appNamespace = appNamespace;
    }
}
