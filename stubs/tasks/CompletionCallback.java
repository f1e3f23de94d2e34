// Stand-in for Play services Tasks' listener wrappers (success, failure, completion, continuation).
package tasks;

import app.tasks.OnCompleteListener;
import app.tasks.OnFailureListener;
import app.tasks.OnResultListener;

import java.util.concurrent.Executor;

/**
 * One listener registered on a task; it runs on its executor once the task completes.
 */
public final class CompletionCallback {
    public final Executor executor;
    public final Object listener;
    public final TaskCompleteListener next;
    // 0 success, 1 failure, 2 completion, 3 continuation
    private final int kind;

    public CompletionCallback(Executor executor, OnResultListener listener) {
        this(executor, listener, null, 0);
    }

    public CompletionCallback(Executor executor, OnFailureListener listener) {
        this(executor, listener, null, 1);
    }

    public CompletionCallback(Executor executor, OnCompleteListener listener) {
        this(executor, listener, null, 2);
    }

    CompletionCallback(Executor executor, Object listener, TaskCompleteListener next, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.next = next;
        this.kind = kind;
    }

    void dispatch(final TaskCompleteListener task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                switch (kind) {
                    case 3:
                        // The continuation sees the task either way; getResult throws for a failed one.
                        try {
                            next.setResult(((ResultContinuation) listener).then(task));
                        } catch (Exception e) {
                            next.setException(e);
                        }
                        break;
                    case 2:
                        ((OnCompleteListener) listener).onTaskComplete(task);
                        break;
                    case 0:
                        if (task.isSuccessful()) {
                            ((OnResultListener) listener).onResult(task.getResult());
                        }
                        break;
                    default:
                        if (task.getException() != null) {
                            ((OnFailureListener) listener).onFailure(task.getException());
                        }
                        break;
                }
            }
        });
    }
}
