// Stands in for the Play services Task under the bundled code's name (the app's stand-in is tasks.TaskCompleteListener); internal, the app never reaches it.
package app.tasks;

public abstract class TaskCompleteListener extends tasks.TaskCompleteListener {
}
