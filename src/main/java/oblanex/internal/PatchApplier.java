/*
 * Holds what applying a patch slice to an installed pack uses, fixed at construction.
 * SixDependencyFactory builds it from six providers in this parameter order, resolving all but the
 * service, which stays a provider.
 */
package oblanex.internal;

import oblanex.core.Provider;
import oblanex.sources.PackSource;

import java.util.concurrent.Executor;

/**
 * Applies a patch slice to an installed pack.
 */
public final class PatchApplier {
    public final AssetPackStorage storage;
    /**
     * Kept unresolved, so the service is obtained through get() rather than at construction.
     */
    public final Provider<AssetPackService> service;
    public final ExtractorSessionStore sessionStore;
    public final Executor executor;
    public final SessionRegistry sessionRegistry;
    public final PackSource packSource;

    public PatchApplier(AssetPackStorage storage, Provider<AssetPackService> service, ExtractorSessionStore sessionStore, Executor executor, SessionRegistry sessionRegistry, PackSource packSource) {
        this.storage = storage;
        this.service = service;
        this.sessionStore = sessionStore;
        this.executor = executor;
        this.sessionRegistry = sessionRegistry;
        this.packSource = packSource;
    }
}
