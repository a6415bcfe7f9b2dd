/*
 * Holds the context and storage settings the pack store works from; both are final and set once.
 */
package oblanex.internal;

import android.content.Context;

/**
 * The on-device store of downloaded asset packs.
 */
public final class AssetPackStorage {
    public final Context context;
    public final StorageSettings storageSettings;

    public AssetPackStorage(Context context, StorageSettings storageSettings) {
        this.context = context;
        this.storageSettings = storageSettings;
    }
}
