// Stands in for WorkManager's Logger tag helper (WorkManager is not served); internal, the app never reaches it.
package logging;

public final class LogTags {
    private LogTags() {}

    public static String tag(String name) {
        // No truncation here, unlike WorkManager, which shortens long names.
        return "WM-" + name;
    }
}
