/*
 * Reads the context from the LocalTestingConfig on each get(), so it returns whatever that config
 * holds.
 */
package oblanex.internal;

import android.content.Context;

import oblanex.core.Provider;

/**
 * Provides the application context the component was built with.
 */
public final class ContextProvider implements Provider<Context> {
    public final LocalTestingConfig config;

    public ContextProvider(LocalTestingConfig config) {
        this.config = config;
    }

    @Override
    public Context get() {
        return config.context;
    }
}
