// Stands in for androidx.work WorkInfo.State (WorkManager is not served); internal, the app never reaches it.
package work;

public enum WorkState {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
}
