// Stands in for androidx.work BackoffPolicy (WorkManager is not served); internal, no job reaches it.
package work;

public enum BackoffPolicy {
    EXPONENTIAL, LINEAR
}
