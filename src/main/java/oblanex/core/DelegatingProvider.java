/*
 * Forwards each get() to delegate, which callers assign once both sides of a cycle exist.
 */
package oblanex.core;

/**
 * A provider bound to its real provider after creation, so two bindings can depend on each other.
 */
public final class DelegatingProvider<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public T get() {
        // A get() before delegate is set fails at once instead of returning null.
        if (delegate == null) {
            throw new IllegalStateException("Provider used before it was bound");
        }
        return delegate.get();
    }
}
