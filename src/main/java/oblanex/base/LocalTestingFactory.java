/*
 * Provider that builds a new LocalTestingInfo on each get(), from the local-testing directory of
 * the context supplied at that moment.
 */
package oblanex.base;

import android.content.Context;

import oblanex.core.Provider;
import oblanex.internal.LocalTestingConfig;
import oblanex.testing.LocalTestingInfo;

/**
 * Builds the local-testing info of the app.
 */
public final class LocalTestingFactory implements Provider<LocalTestingInfo> {
    public final Provider<Context> contextProvider;

    public LocalTestingFactory(Provider<Context> contextProvider, short[] unused) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalTestingInfo get() {
        // The context is fetched on every call, not at construction, so the context provider is
        // asked only when info is needed.
        return new LocalTestingInfo(LocalTestingConfig.getLocalTestingDir(contextProvider.get()));
    }
}
