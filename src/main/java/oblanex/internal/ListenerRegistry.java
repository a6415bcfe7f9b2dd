/*
 * Stores what pack listeners need: the package name, the context, the storage settings, the
 * session registry, an executor and a provider of the pack manager. The pack manager is taken as a
 * Provider, so this registry can be built without it; the pack manager in turn reaches the
 * service, which holds this registry.
 */
package oblanex.internal;

import android.content.Context;

import oblanex.core.Provider;

import java.util.concurrent.Executor;

/**
 * The listeners registered for pack state updates.
 */
public final class ListenerRegistry {
    public final String packageName;
    public final Provider<PackManager> packManager;
    public final SessionRegistry sessionRegistry;
    public final Context context;
    public final StorageSettings storageSettings;
    public final Executor executor;

    public ListenerRegistry(String packageName, Provider<PackManager> packManager, SessionRegistry sessionRegistry, Context context, StorageSettings storageSettings, Executor executor) {
        this.packageName = packageName;
        this.packManager = packManager;
        this.sessionRegistry = sessionRegistry;
        this.context = context;
        this.storageSettings = storageSettings;
        this.executor = executor;
    }
}
