/*
 * One Provider class serves five products. Each public constructor passes a kind number to the
 * private one, and get() switches on it. Kinds 0 to 3 build a new object per call, while kind 4
 * passes through the first provider's object.
 */
package oblanex.internal;

import android.content.Context;

import oblanex.core.Provider;

/**
 * Builds one of the parts that need two dependencies; the constructor used picks which.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TwoDependencyFactory implements Provider {
    private final int kind;
    private final Provider first;
    private final Provider second;

    // Pack storage from the context and the storage settings.
    public TwoDependencyFactory(Provider first, Provider second, short[] unused) {
        // The array argument only selects the overload and is never read; the two-argument
        // constructor gives kind 4.
        this(0, first, second);
    }

    // Service connection from the context and the session registry.
    public TwoDependencyFactory(Provider first, Provider second, char[] unused) {
        this(1, first, second);
    }

    // Pack mover from the pack storage and the service.
    public TwoDependencyFactory(Provider first, Provider second, int[] unused) {
        this(2, first, second);
    }

    // Location resolver from the context and the pack storage.
    public TwoDependencyFactory(Provider first, Provider second, byte[] unused) {
        this(3, first, second);
    }

    // The manager the app is handed: the facade, for the given context.
    public TwoDependencyFactory(Provider first, Provider second) {
        this(4, first, second);
    }

    private TwoDependencyFactory(int kind, Provider first, Provider second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new AssetPackStorage((Context) first.get(), (StorageSettings) second.get());
            case 1:
                return new VasCallback((Context) first.get(), (SessionRegistry) second.get());
            case 2:
                // The service provider is handed on unresolved; only the storage is resolved here.
                return new PackMover((AssetPackStorage) first.get(), second);
            case 3:
                return new LocationResolver((Context) first.get(), (AssetPackStorage) second.get());
            default:
                // Kind 4 returns the first provider's result as it is; the second provider is
                // stored but never resolved, so the app receives whatever the first yields, such
                // as the facade.
                return first.get();
        }
    }
}
