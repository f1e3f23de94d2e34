// Stands in for androidx.work OutOfQuotaPolicy (WorkManager is not served); internal, the app never reaches it.
package work;

public enum QuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST, DROP_WORK_REQUEST
}
