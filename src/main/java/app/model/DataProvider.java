package app.model;

import app.tasks.TaskCompleteListener;

/**
 * gives access to the task completion listener this provider uses
 */
public interface DataProvider {
    /**
     * returns the TaskCompleteListener this provider is bound to
     */
    TaskCompleteListener getSource();
}
