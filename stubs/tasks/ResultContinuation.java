// Stand-in for Play services Tasks' Continuation (com.google.android.gms.tasks).
package tasks;

public interface ResultContinuation {
    Object then(TaskCompleteListener task) throws Exception;
}
