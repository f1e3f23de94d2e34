package app.model;

import com.google.android.gms.tasks.Task;

/**
 * gives access to the task this provider uses
 */
public interface DataProvider {
    /**
     * returns the Task this provider is bound to
     */
    Task getSource();
}
