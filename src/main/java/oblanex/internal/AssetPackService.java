/*
 * Plain holder that ties the context, the VasCallback and the ListenerRegistry together; it only
 * stores them, and the references are fixed once built.
 */
package oblanex.internal;

import android.content.Context;

/**
 * The connection to the Play asset delivery service.
 */
public final class AssetPackService {
    public final Context context;
    public final VasCallback vasCallback;
    public final ListenerRegistry listenerRegistry;

    public AssetPackService(Context context, VasCallback vasCallback, ListenerRegistry listenerRegistry) {
        this.context = context;
        this.vasCallback = vasCallback;
        this.listenerRegistry = listenerRegistry;
    }
}
