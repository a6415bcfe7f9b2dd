/*
 * Builds a new AssetPackService on every get() from three providers, resolving all three at that
 * moment.
 */
package oblanex.internal;

import android.content.Context;

import oblanex.core.Provider;

/**
 * Builds the asset pack service from the context, the service connection and the listener
 * registry.
 */
@SuppressWarnings("rawtypes")
public final class ThreeDependencyFactory implements Provider {
    private final Provider context;
    private final Provider vasCallback;
    private final Provider listenerRegistry;

    public ThreeDependencyFactory(Provider context, Provider vasCallback, Provider listenerRegistry) {
        this.context = context;
        this.vasCallback = vasCallback;
        this.listenerRegistry = listenerRegistry;
    }

    @Override
    public Object get() {
        // Each call resolves the providers again, so the service gets whatever context, connection
        // and registry they return now; a wrong provider type fails here with ClassCastException.
        return new AssetPackService((Context) context.get(), (VasCallback) vasCallback.get(),
                (ListenerRegistry) listenerRegistry.get());
    }
}
