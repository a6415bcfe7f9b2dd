/*
 * Supplies session registries through a shared singleton provider.
 */
package oblanex.internal;

import oblanex.core.Provider;

/**
 * Provides a new session registry.
 */
public final class SessionRegistryProviders implements Provider<SessionRegistry> {
    public static final SessionRegistryProviders INSTANCE = new SessionRegistryProviders();

    @Override
    public SessionRegistry get() {
        // A new registry on every call, so parts share one only if the caller reuses a single
        // result.
        return new SessionRegistry();
    }
}
