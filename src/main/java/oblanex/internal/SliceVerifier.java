/*
 * Holds the pack storage used to check a slice.
 */
package oblanex.internal;

/**
 * Checks one downloaded slice.
 */
public final class SliceVerifier {
    public final AssetPackStorage storage;

    public SliceVerifier(AssetPackStorage storage) {
        this.storage = storage;
    }
}
