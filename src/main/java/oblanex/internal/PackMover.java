/*
 * Holds the storage and a service provider for moving an extracted pack into place;
 * TwoDependencyFactory passes the provider unresolved.
 */
package oblanex.internal;

import oblanex.core.Provider;

/**
 * Moves an extracted pack into place.
 */
public final class PackMover {
    public final AssetPackStorage storage;
    public final Provider<AssetPackService> service;

    public PackMover(AssetPackStorage storage, Provider<AssetPackService> service) {
        this.storage = storage;
        this.service = service;
    }
}
