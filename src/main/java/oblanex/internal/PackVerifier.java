/*
 * Holds what checking a downloaded pack uses, fixed at construction; the service and the pack
 * manager come as providers, so creating the verifier builds neither.
 */
package oblanex.internal;

import oblanex.core.Provider;

/**
 * Checks a downloaded pack before it is used.
 */
public final class PackVerifier {
    public final AssetPackStorage storage;
    public final Provider<AssetPackService> service;
    public final Provider<PackManager> packManager;
    public final SessionRegistry sessionRegistry;

    public PackVerifier(AssetPackStorage storage, Provider<AssetPackService> service, Provider<PackManager> packManager, SessionRegistry sessionRegistry) {
        this.storage = storage;
        this.service = service;
        this.packManager = packManager;
        this.sessionRegistry = sessionRegistry;
    }
}
