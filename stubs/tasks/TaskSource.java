// Stand-in for Play services Tasks' TaskCompletionSource.
package tasks;

public final class TaskSource {
    public final TaskCompleteListener task = new TaskCompleteListener();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }

    public boolean trySetResult(Object result) {
        if (task.isComplete()) {
            return false;
        }
        task.setResult(result);
        return true;
    }

    public boolean trySetException(Exception exception) {
        if (task.isComplete()) {
            return false;
        }
        task.setException(exception);
        return true;
    }
}
