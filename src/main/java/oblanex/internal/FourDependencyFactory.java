/*
 * Raw provider that builds an ExtractorSessionStore, a PackVerifier or a PackExtractor from four
 * providers, the kind fixed by which public constructor was called. get() resolves and casts the
 * providers by position, so arguments must follow the order each constructor's comment gives, and
 * every call builds a new object.
 */
package oblanex.internal;

import java.util.concurrent.Executor;

import oblanex.core.Provider;
import oblanex.sources.PackSource;

/**
 * Builds one of the parts that need four dependencies; the constructor used picks which.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FourDependencyFactory implements Provider {
    // 0, 1 or 2; get() treats any value other than 0 and 1 as the pack extractor.
    private final int kind;
    private final Provider first;
    private final Provider second;
    private final Provider third;
    private final Provider fourth;

    // Extractor session store from the storage, the service, the session registry and the executor.
    public FourDependencyFactory(Provider first, Provider second, Provider third, Provider fourth) {
        this(0, first, second, third, fourth);
    }

    // Pack verifier from the storage, the service, the pack manager and the session registry.
    public FourDependencyFactory(Provider first, Provider second, Provider third, Provider fourth, byte[] unused) {
        // The array arguments here and below only pick the overload; a null must be cast, such as
        // (byte[]) null, because with both byte[] and char[] overloads a bare null is ambiguous.
        this(1, first, second, third, fourth);
    }

    // Pack extractor from the session store, the storage, the slice cleaner and the pack source.
    public FourDependencyFactory(Provider first, Provider second, Provider third, Provider fourth, char[] unused) {
        this(2, first, second, third, fourth);
    }

    private FourDependencyFactory(int kind, Provider first, Provider second, Provider third, Provider fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // The service stays a Provider; storage, session registry and executor are
                // resolved here.
                return new ExtractorSessionStore((AssetPackStorage) first.get(), second,
                        (SessionRegistry) third.get(), (Executor) fourth.get());
            case 1:
                // The service and the pack manager reach PackVerifier as providers, unresolved;
                // only the storage and the session registry are resolved here.
                return new PackVerifier((AssetPackStorage) first.get(), second, third, (SessionRegistry) fourth.get());
            default:
                return new PackExtractor((ExtractorSessionStore) first.get(), (AssetPackStorage) second.get(),
                        (SliceCleaner) third.get(), (PackSource) fourth.get());
        }
    }
}
