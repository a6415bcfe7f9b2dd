/*
 * Holds everything the app's asset-pack manager works with, all fixed at construction. Most parts
 * arrive resolved, while the service and the pack manager stay providers, which
 * NineDependencyFactory passes on unresolved.
 */
package oblanex.internal;

import oblanex.core.Provider;
import oblanex.sources.PackSource;
import oblanex.testing.LocalTestingInfo;

import java.util.concurrent.Executor;

/**
 * The asset-pack manager the app talks to.
 */
public final class PackManagerFacade {
    public final AssetPackStorage storage;
    public final Provider<AssetPackService> service;
    /**
     * A provider rather than a PackManager, so a facade can exist before any PackManager is built;
     * calling get() is what obtains the manager, not building the facade.
     */
    public final Provider<PackManager> packManager;
    public final LocalTestingInfo localTestingInfo;
    public final ExtractorSessionStore sessionStore;
    public final SessionRegistry sessionRegistry;
    public final StatusNotifier statusNotifier;
    public final Executor executor;
    public final PackSource packSource;

    public PackManagerFacade(AssetPackStorage storage, Provider<AssetPackService> service, Provider<PackManager> packManager, LocalTestingInfo localTestingInfo, ExtractorSessionStore sessionStore, SessionRegistry sessionRegistry, StatusNotifier statusNotifier, Executor executor, PackSource packSource) {
        this.storage = storage;
        this.service = service;
        this.packManager = packManager;
        this.localTestingInfo = localTestingInfo;
        this.sessionStore = sessionStore;
        this.sessionRegistry = sessionRegistry;
        this.statusNotifier = statusNotifier;
        this.executor = executor;
        this.packSource = packSource;
    }
}
