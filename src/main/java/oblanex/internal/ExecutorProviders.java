/*
 * Each get() creates a new single-thread executor from the background thread factory, so callers
 * needing one shared executor must cache it, for example in a CachingProvider.
 */
package oblanex.internal;

import oblanex.core.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Provides the background executor the asset-pack work runs on.
 */
public final class ExecutorProviders implements Provider<Executor> {
    public static final ExecutorProviders INSTANCE = new ExecutorProviders();

    @Override
    public Executor get() {
        return Executors.newSingleThreadExecutor(ExecutorThreadFactory.backgroundFactory);
    }
}
