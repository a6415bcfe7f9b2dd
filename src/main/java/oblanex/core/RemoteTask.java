/*
 * Base for runnable jobs: subclasses implement execute(), and run() wraps it so a failure goes to
 * the task.
 */
package oblanex.core;

import oblanex.tasks.TaskSource;

/**
 * A call to the asset delivery service, run off the caller's thread; a failure goes to its task.
 */
public abstract class RemoteTask implements Runnable {
    public final TaskSource task;

    public RemoteTask(TaskSource task) {
        this.task = task;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            if (task != null) {
                task.setException(e);
            }
        }
    }
}
