// Stand-in for Play services Tasks' main-thread executor (TaskExecutors.MAIN_THREAD).
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs at once when called on the main thread, otherwise posts to the main looper.
 */
public final class TaskCompleteExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
