// Stand-in for Play services Tasks' OnCompleteListener (com.google.android.gms.tasks).
package app.tasks;

import tasks.TaskCompleteListener;

public interface OnCompleteListener {
    void onTaskComplete(TaskCompleteListener task);
}
