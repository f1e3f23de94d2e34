// Stands in for androidx.work OutOfQuotaPolicy (WorkManager is not served); internal, no job reaches it.
package work;

public enum QuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST, DROP_WORK_REQUEST
}
