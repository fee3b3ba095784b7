/*
 * Empty abstract base, so subclasses implement only the three methods of CallbackTask.
 */
package app.ui;

public abstract class TaskCallback<R> implements AsyncExecutor.CallbackTask<R> {
}
