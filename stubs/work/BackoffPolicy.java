// Stands in for androidx.work BackoffPolicy (WorkManager is not served); internal, the app never reaches it.
package work;

public enum BackoffPolicy {
    EXPONENTIAL, LINEAR
}
