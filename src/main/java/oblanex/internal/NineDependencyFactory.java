/*
 * Assembles a new PackManagerFacade on every get(). Seven of its nine providers are resolved at
 * that moment. The service and pack-manager providers are handed on unresolved, so building the
 * facade does not yet build those two.
 */
package oblanex.internal;

import java.util.concurrent.Executor;

import oblanex.core.Provider;
import oblanex.sources.PackSource;
import oblanex.testing.LocalTestingInfo;

/**
 * Builds the pack manager facade from the storage, the service, the pack manager, the local
 * testing info, the session store, the session registry, the status notifier, the executor and the
 * pack source.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NineDependencyFactory implements Provider {
    private final Provider[] dependencies;

    public NineDependencyFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth,
                                 Provider sixth, Provider seventh, Provider eighth, Provider ninth) {
        this.dependencies = new Provider[]{first, second, third, fourth, fifth, sixth, seventh, eighth, ninth};
    }

    @Override
    public Object get() {
        Provider[] d = dependencies;
        // Slot order must match the facade's parameters; a provider in the wrong slot fails only
        // here, with ClassCastException, not when the factory is made.
        return new PackManagerFacade((AssetPackStorage) d[0].get(), d[1], d[2], (LocalTestingInfo) d[3].get(),
                (ExtractorSessionStore) d[4].get(), (SessionRegistry) d[5].get(), (StatusNotifier) d[6].get(),
                (Executor) d[7].get(), (PackSource) d[8].get());
    }
}
