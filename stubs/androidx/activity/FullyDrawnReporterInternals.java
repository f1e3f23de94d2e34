// Stands in for FullyDrawnReporter's report runnable of the activity library; internal, the app never reaches it.
package androidx.activity;

public class FullyDrawnReporterInternals {
    public static void runReport(FullyDrawnReporterInternals reporter) {
    }
}
