// Stands in for WorkManager's GreedyScheduler (WorkManager is not served); internal, the app never reaches it.
package scheduler;

public class WorkDelegate {
}
