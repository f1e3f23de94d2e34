// Stands in for FullyDrawnReporter's report runnable of the activity library; internal, no job reaches it.
package androidx.activity;

public class FullyDrawnReporterInternals {
    public static void runReport(FullyDrawnReporterInternals reporter) {
    }
}
