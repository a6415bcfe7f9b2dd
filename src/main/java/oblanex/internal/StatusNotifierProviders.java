/*
 * Supplies status notifiers through a shared singleton provider.
 */
package oblanex.internal;

import oblanex.core.Provider;

/**
 * Provides a new status notifier.
 */
public final class StatusNotifierProviders implements Provider<StatusNotifier> {
    public static final StatusNotifierProviders INSTANCE = new StatusNotifierProviders();

    @Override
    public StatusNotifier get() {
        // Returns a new notifier each call; nothing is cached.
        return new StatusNotifier();
    }
}
