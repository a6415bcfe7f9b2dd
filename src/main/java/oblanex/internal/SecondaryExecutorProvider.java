/*
 * Supplies an executor for update listeners.
 */
package oblanex.internal;

import oblanex.core.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Provides the executor the update listeners are called on.
 */
public class SecondaryExecutorProvider implements Provider<Executor> {
    @Override
    public Executor get() {
        // Every call creates a new single-thread executor, so work on one runs in submission
        // order, and two calls give two separate executors.
        return Executors.newSingleThreadExecutor(ExecutorThreadFactory.updateFactory);
    }
}
