/*
 * Holds the context and the pack storage from which a pack's file locations are found; both are
 * fixed at construction.
 */
package oblanex.internal;

import android.content.Context;

/**
 * Finds where the files of an installed pack are.
 */
public final class LocationResolver {
    public final Context context;
    public final AssetPackStorage storage;

    public LocationResolver(Context context, AssetPackStorage storage) {
        this.context = context;
        this.storage = storage;
    }
}
