/*
 * One Provider class serves two products that each need six providers. The constructor chosen sets
 * listenerRegistry, and get() builds a new ListenerRegistry or PatchApplier from the shared array
 * on every call.
 */
package oblanex.internal;

import android.content.Context;

import java.util.concurrent.Executor;

import oblanex.core.Provider;
import oblanex.sources.PackSource;

/**
 * Builds one of the parts that need six dependencies; the constructor used picks which.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SixDependencyFactory implements Provider {
    // True only through the overload with the char array, whose value is never read.
    private final boolean listenerRegistry;
    private final Provider[] dependencies;

    // Patch applier from the storage, the service, the session store, the executor, the session
    // registry and the pack source.
    public SixDependencyFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth) {
        this.listenerRegistry = false;
        this.dependencies = new Provider[]{first, second, third, fourth, fifth, sixth};
    }

    // Listener registry from the package name, the pack manager, the session registry, the
    // context, the storage settings and the executor.
    public SixDependencyFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, char[] unused) {
        this.listenerRegistry = true;
        this.dependencies = new Provider[]{first, second, third, fourth, fifth, sixth};
    }

    @Override
    public Object get() {
        Provider[] d = dependencies;
        if (listenerRegistry) {
            // d[1] goes in as a provider, unresolved, and the other five are resolved now; the
            // casts fail with ClassCastException if the providers were given in another order.
            return new ListenerRegistry((String) d[0].get(), d[1], (SessionRegistry) d[2].get(),
                    (Context) d[3].get(), (StorageSettings) d[4].get(), (Executor) d[5].get());
        }
        // Here too d[1], the service provider, is passed unresolved.
        return new PatchApplier((AssetPackStorage) d[0].get(), d[1], (ExtractorSessionStore) d[2].get(),
                (Executor) d[3].get(), (SessionRegistry) d[4].get(), (PackSource) d[5].get());
    }
}
