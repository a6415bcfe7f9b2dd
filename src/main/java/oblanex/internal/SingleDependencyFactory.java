/*
 * One Provider class serves four different products. Each constructor records a kind number, and
 * get() switches on it to build a new object each call.
 */
package oblanex.internal;

import android.content.Context;

import oblanex.core.Provider;

/**
 * Builds one of the parts that need a single dependency; the constructor used picks which.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SingleDependencyFactory implements Provider {
    // Set to 0 to 3 by the constructor; get() maps 0, 1 and 2 to their cases and anything else,
    // here 3, to a SliceCleaner.
    private final int kind;
    private final Provider dependency;

    // Storage settings from the context.
    public SingleDependencyFactory(Provider dependency, char[] unused) {
        // The array argument only selects this overload and is never read, as in the other
        // overloads.
        this.kind = 0;
        this.dependency = dependency;
    }

    // Slice merger from the pack storage.
    public SingleDependencyFactory(Provider dependency, short[] unused) {
        this.kind = 1;
        this.dependency = dependency;
    }

    // Slice verifier from the pack storage.
    public SingleDependencyFactory(Provider dependency) {
        this.kind = 2;
        this.dependency = dependency;
    }

    // Slice cleaner from the service.
    public SingleDependencyFactory(Provider dependency, byte[] unused) {
        this.kind = 3;
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new StorageSettings((Context) dependency.get());
            case 1:
                return new SliceMerger((AssetPackStorage) dependency.get());
            case 2:
                return new SliceVerifier((AssetPackStorage) dependency.get());
            default:
                // The cleaner gets the provider itself, unresolved, whereas the other kinds call
                // get() and pass on its result.
                return new SliceCleaner(dependency);
        }
    }
}
