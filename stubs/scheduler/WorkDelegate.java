// Stands in for WorkManager's GreedyScheduler (WorkManager is not served); internal, no job reaches it.
package scheduler;

public class WorkDelegate {
}
