// Stand-in for Play services Tasks' Task (com.google.android.gms.tasks.Task).
package tasks;

import app.tasks.OnCompleteListener;
import app.tasks.OnFailureListener;
import app.tasks.OnResultListener;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A task that completes once, with a result or an exception. Listeners added before completion
 * run when it completes; listeners added after it run at once (on the main executor).
 */
public class TaskCompleteListener {
    public final ArrayList<CompletionCallback> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public static TaskCompleteListener forResult(Object result) {
        TaskCompleteListener task = new TaskCompleteListener();
        task.setResult(result);
        return task;
    }

    public static TaskCompleteListener forException(Exception exception) {
        TaskCompleteListener task = new TaskCompleteListener();
        task.setException(exception);
        return task;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * Throws when the task is not complete or failed, like the real getResult().
     */
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public void setResult(Object value) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        notifyIfComplete();
    }

    public void setException(Exception e) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        notifyIfComplete();
    }

    /**
     * Runs and removes every registered listener when the task is complete.
     */
    public void notifyIfComplete() {
        ArrayList<CompletionCallback> pending;
        synchronized (this) {
            if (!complete) {
                return;
            }
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionCallback callback : pending) {
            callback.dispatch(this);
        }
    }

    private TaskCompleteListener add(CompletionCallback callback) {
        synchronized (this) {
            listeners.add(callback);
        }
        notifyIfComplete();
        return this;
    }

    public TaskCompleteListener addOnCompleteListener(OnCompleteListener listener) {
        return add(new CompletionCallback(TaskExecutors.main, listener));
    }

    public TaskCompleteListener addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        return add(new CompletionCallback(executor, listener));
    }

    public TaskCompleteListener addOnSuccessListener(OnResultListener listener) {
        return add(new CompletionCallback(TaskExecutors.main, listener));
    }

    public TaskCompleteListener addOnSuccessListener(Executor executor, OnResultListener listener) {
        return add(new CompletionCallback(executor, listener));
    }

    public TaskCompleteListener addOnFailureListener(OnFailureListener listener) {
        return add(new CompletionCallback(TaskExecutors.main, listener));
    }

    public TaskCompleteListener addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(new CompletionCallback(executor, listener));
    }

    public TaskCompleteListener continueWith(ResultContinuation continuation) {
        return continueWith(TaskExecutors.main, continuation);
    }

    public TaskCompleteListener continueWith(Executor executor, ResultContinuation continuation) {
        TaskCompleteListener next = new TaskCompleteListener();
        add(new CompletionCallback(executor, continuation, next, 3));
        return next;
    }
}
