// Stands in for androidx.work NetworkType (WorkManager is not served); internal, the app never reaches it.
package work;

public enum NetworkType {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
