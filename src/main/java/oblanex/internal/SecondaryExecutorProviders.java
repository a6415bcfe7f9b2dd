/*
 * Shares one provider; each of its get() calls still makes a new executor.
 */
package oblanex.internal;

/**
 * The shared update-listener executor provider.
 */
public final class SecondaryExecutorProviders {
    public static final SecondaryExecutorProvider INSTANCE = new SecondaryExecutorProvider();
}
