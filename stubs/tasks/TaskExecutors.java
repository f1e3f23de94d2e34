// Stand-in for Play services Tasks' TaskExecutors.
package tasks;

public final class TaskExecutors {
    public static final TaskCompleteExecutor main = new TaskCompleteExecutor();

    private TaskExecutors() {
    }
}
