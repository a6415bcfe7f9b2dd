/*
 * Pairs a service call's answer with the VasCallback it belongs to and the TaskSource it settles.
 */
package oblanex.internal;

import oblanex.tasks.TaskSource;

/**
 * Receives the asset delivery service's answer to one call; holds the task that call settles.
 */
public class ServiceCallback<T> {
    public final VasCallback owner;
    public final TaskSource task;

    /**
     * The int array only selects this constructor and is never read.
     */
    public ServiceCallback(VasCallback owner, TaskSource task, int[] unused) {
        this.owner = owner;
        this.task = task;
    }
}
