/*
 * Holds the context from which the app's pack storage location is taken.
 */
package oblanex.internal;

import android.content.Context;

/**
 * Where asset packs are kept for this app.
 */
public final class StorageSettings {
    public final Context context;

    public StorageSettings(Context context) {
        this.context = context;
    }
}
