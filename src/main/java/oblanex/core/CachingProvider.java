/*
 * Thread-safe lazy wrapper around another provider, using double-checked locking on a volatile
 * field.
 */
package oblanex.core;

/**
 * Asks the wrapped provider once and hands out that one instance from then on.
 */
public final class CachingProvider<T> implements Provider<T> {
    /**
     * A sentinel no provider can return, so a provider that yields null is still called only once.
     */
    public static final Object UNINITIALIZED = new Object();

    private Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    public CachingProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, because another thread may have filled the instance
                // meanwhile.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    // The wrapped provider is dropped after its one use so it and what it holds
                    // can be collected.
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
