/*
 * Raw provider that builds either an ExtractionWorker or a PackManager from eight stored
 * providers, chosen by a flag fixed at construction. get() reads the array by position and casts
 * each result, so providers passed in another order fail with ClassCastException on the first
 * get(). Every get() builds a new instance.
 */
package oblanex.internal;

import android.content.Context;

import java.util.concurrent.Executor;

import oblanex.core.Provider;

/**
 * Builds one of the parts that need eight dependencies; the constructor used picks which.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EightDependencyFactory implements Provider {
    private final boolean packManager;
    private final Provider[] dependencies;

    // Extraction worker from the session store, the service, the pack verifier, the slice merger,
    // the slice verifier, the patch applier, the pack mover and the pack extractor.
    public EightDependencyFactory(Provider first, Provider second, Provider third, Provider fourth,
                                  Provider fifth, Provider sixth, Provider seventh, Provider eighth) {
        this.packManager = false;
        this.dependencies = new Provider[]{first, second, third, fourth, fifth, sixth, seventh, eighth};
    }

    // Pack manager from the context, the session store, the extraction worker, the service, the
    // session registry, the status notifier and the two executors.
    public EightDependencyFactory(Provider first, Provider second, Provider third, Provider fourth,
                                  Provider fifth, Provider sixth, Provider seventh, Provider eighth, char[] unused) {
        // The char[] argument only selects this overload; its value is never read, so callers may
        // pass a typed null.
        this.packManager = true;
        this.dependencies = new Provider[]{first, second, third, fourth, fifth, sixth, seventh, eighth};
    }

    @Override
    public Object get() {
        Provider[] d = dependencies;
        if (packManager) {
            // The fourth provider, the service, is handed over as a Provider without being
            // resolved; all the others are resolved here.
            return new PackManager((Context) d[0].get(), (ExtractorSessionStore) d[1].get(), (ExtractionWorker) d[2].get(),
                    d[3], (SessionRegistry) d[4].get(), (StatusNotifier) d[5].get(), (Executor) d[6].get(), (Executor) d[7].get());
        }
        // Likewise the second provider, the service, reaches ExtractionWorker as an unresolved
        // Provider.
        return new ExtractionWorker((ExtractorSessionStore) d[0].get(), d[1], (PackVerifier) d[2].get(), (SliceMerger) d[3].get(),
                (SliceVerifier) d[4].get(), (PatchApplier) d[5].get(), (PackMover) d[6].get(), (PackExtractor) d[7].get());
    }
}
