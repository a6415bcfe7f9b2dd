/*
 * Holds the service provider used to remove slices, resolved through get() rather than at
 * construction.
 */
package oblanex.internal;

import oblanex.core.Provider;

/**
 * Removes slices that are no longer needed.
 */
public final class SliceCleaner {
    public final Provider<AssetPackService> service;

    public SliceCleaner(Provider<AssetPackService> service) {
        this.service = service;
    }
}
