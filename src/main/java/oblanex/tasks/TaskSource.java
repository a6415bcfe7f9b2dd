/*
 * Stores the exception that failed a task; setException overwrites any earlier one, and null
 * clears it.
 */
package oblanex.tasks;

/**
 * The producing side of an asset-pack task: records how the task failed.
 */
public class TaskSource {
    public Exception exception;

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
