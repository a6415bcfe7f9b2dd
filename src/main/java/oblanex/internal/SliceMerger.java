/*
 * Holds the pack storage whose slices are joined.
 */
package oblanex.internal;

/**
 * Joins the downloaded slices of a pack.
 */
public final class SliceMerger {
    public final AssetPackStorage storage;

    public SliceMerger(AssetPackStorage storage) {
        this.storage = storage;
    }
}
