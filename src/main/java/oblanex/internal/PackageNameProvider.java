/*
 * Supplies the app's package name from a context provider.
 */
package oblanex.internal;

import android.content.Context;

import oblanex.core.Provider;

/**
 * Provides the app's package name.
 */
public final class PackageNameProvider implements Provider<String> {
    public final Provider<Context> contextProvider;

    public PackageNameProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        // Asks the context provider on each call and returns its package name, so nothing is
        // cached here.
        return contextProvider.get().getPackageName();
    }
}
