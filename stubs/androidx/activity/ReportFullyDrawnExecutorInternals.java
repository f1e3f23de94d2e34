// Stands in for activity's ReportFullyDrawnExecutor implementation (its pending runnable is private); internal, the app never reaches it.
package androidx.activity;

public class ReportFullyDrawnExecutorInternals {
    public Runnable currentRunnable;
}
