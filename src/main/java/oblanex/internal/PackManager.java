/*
 * Holds the collaborators that download and extraction work runs through, all fixed at
 * construction; the service alone is held as a provider, so it is obtained when needed rather than
 * when the manager is built.
 */
package oblanex.internal;

import android.content.Context;

import oblanex.core.Provider;

import java.util.concurrent.Executor;

/**
 * Drives asset-pack downloads and their extraction.
 */
public final class PackManager {
    public final Context context;
    public final ExtractorSessionStore sessionStore;
    public final ExtractionWorker extractionWorker;
    /**
     * Resolved through get() at use, so constructing the manager never forces the service to be
     * built.
     */
    public final Provider<AssetPackService> service;
    public final SessionRegistry sessionRegistry;
    public final StatusNotifier statusNotifier;
    public final Executor executor;
    public final Executor secondaryExecutor;

    public PackManager(Context context, ExtractorSessionStore sessionStore, ExtractionWorker extractionWorker, Provider<AssetPackService> service, SessionRegistry sessionRegistry, StatusNotifier statusNotifier, Executor executor, Executor secondaryExecutor) {
        this.context = context;
        this.sessionStore = sessionStore;
        this.extractionWorker = extractionWorker;
        this.service = service;
        this.sessionRegistry = sessionRegistry;
        this.statusNotifier = statusNotifier;
        this.executor = executor;
        this.secondaryExecutor = secondaryExecutor;
    }
}
