/*
 * Holds the storage, a provider of the service, the session registry and the executor;
 * FourDependencyFactory builds it as kind 0, and the service is stored unresolved.
 */
package oblanex.internal;

import oblanex.core.Provider;

import java.util.concurrent.Executor;

/**
 * The extraction sessions of downloaded packs.
 */
public final class ExtractorSessionStore {
    public final AssetPackStorage storage;
    public final Provider<AssetPackService> service;
    public final SessionRegistry sessionRegistry;
    public final Executor executor;

    public ExtractorSessionStore(AssetPackStorage storage, Provider<AssetPackService> service, SessionRegistry sessionRegistry, Executor executor) {
        this.storage = storage;
        this.service = service;
        this.sessionRegistry = sessionRegistry;
        this.executor = executor;
    }
}
