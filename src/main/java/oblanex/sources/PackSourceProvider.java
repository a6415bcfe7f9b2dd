/*
 * Supplies a new PackSource on every get(); nothing is cached.
 */
package oblanex.sources;

import oblanex.core.Provider;

/**
 * Provides the pack source.
 */
public class PackSourceProvider implements Provider<PackSource> {
    @Override
    public PackSource get() {
        return new PackSource();
    }
}
