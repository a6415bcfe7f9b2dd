/*
 * Holds the session store, pack storage, slice cleaner and pack source an extraction uses, each
 * fixed at construction; the cleaner arrives already built rather than as a provider.
 */
package oblanex.internal;

import oblanex.sources.PackSource;

/**
 * Extracts the files of a downloaded pack.
 */
public final class PackExtractor {
    public final ExtractorSessionStore sessionStore;
    public final AssetPackStorage storage;
    public final SliceCleaner sliceCleaner;
    public final PackSource packSource;

    public PackExtractor(ExtractorSessionStore sessionStore, AssetPackStorage storage, SliceCleaner sliceCleaner, PackSource packSource) {
        this.sessionStore = sessionStore;
        this.storage = storage;
        this.sliceCleaner = sliceCleaner;
        this.packSource = packSource;
    }
}
