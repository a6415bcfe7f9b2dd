/*
 * Builds the object graph for asset pack handling from one LocalTestingConfig, creating a provider
 * for each service and storing it in a public field. Each factory is given only providers created
 * above it, so the statement order follows the dependency order. Every binding is wrapped in
 * CachingProvider unless it already is one. Two DelegatingProvider placeholders, for
 * AssetPackService and PackManager, are handed to dependents before their real providers exist and
 * are bound once later, which lets the provider graph contain a cycle. All the work is done in the
 * constructor, and no provider is asked for a value here.
 */
package oblanex.internal;

import android.content.Context;

import oblanex.base.LocalTestingFactory;
import oblanex.core.CachingProvider;
import oblanex.core.DelegatingProvider;
import oblanex.core.Provider;
import oblanex.sources.PackSource;
import oblanex.sources.PackSourceProvider;
import oblanex.sources.PackSourceProviders;
import oblanex.testing.LocalTestingInfo;

import java.util.concurrent.Executor;

public final class AssetPackComponent {
    /**
     * The config as passed in; ContextProvider is built from it, and every other binding reaches
     * the context through that provider.
     */
    public final LocalTestingConfig contextHolder;
    public Provider<Context> contextProvider;
    public Provider<StorageSettings> storageSettingsProvider;
    public Provider<AssetPackStorage> serviceProvider;
    public Provider<SessionRegistry> sessionRegistryProvider;
    public Provider<VasCallback> vasCallbackProvider;
    public Provider<String> stringProvider;
    public Provider<AssetPackService> assetPackServiceProvider;
    public Provider<Executor> executorProvider;
    public Provider<ExtractorSessionStore> sessionStoreProvider;
    public Provider<PackManager> packManagerProvider;
    public Provider<PackVerifier> packVerifierProvider;
    public Provider<SliceMerger> sliceMergerProvider;
    public Provider<SliceVerifier> sliceVerifierProvider;
    public Provider<PackSource> assetPackProvider;
    public Provider<PatchApplier> patchApplierProvider;
    public Provider<PackMover> packMoverProvider;
    public Provider<SliceCleaner> sliceCleanerProvider;
    public Provider<PackExtractor> packExtractorProvider;
    public Provider<ExtractionWorker> extractionWorkerProvider;
    public Provider<StatusNotifier> statusNotifierProvider;
    public Provider<Executor> secondaryExecutorProvider;
    public Provider<ListenerRegistry> listenerRegistryProvider;
    public Provider<LocalTestingInfo> localTestingProvider;
    public Provider<PackManagerFacade> packManagerFacadeProvider;
    public Provider<LocationResolver> locationResolverProvider;

    public AssetPackComponent(LocalTestingConfig config) {
        this.contextHolder = config;
        ContextProvider contextProvider = new ContextProvider(config);
        this.contextProvider = contextProvider;
        // The null array argument carries no data. It only picks one of SingleDependencyFactory's
        // constructor overloads, and the same pattern recurs below with other array types and
        // factory classes.
        Provider storageSettings = new SingleDependencyFactory(contextProvider, (char[]) null);
        // Wrapping is skipped when the factory is already a CachingProvider, so a caching layer is
        // never stacked twice. Every binding below repeats this check, inline or as an if block.
        if (!(storageSettings instanceof CachingProvider)) {
            storageSettings = new CachingProvider<>(storageSettings);
        }
        this.storageSettingsProvider = storageSettings;
        Provider storage = new TwoDependencyFactory(this.contextProvider, storageSettings, (short[]) null);
        this.serviceProvider = !(storage instanceof CachingProvider) ? new CachingProvider<>(storage) : storage;
        // Providers taken from INSTANCE singletons pass through the same wrapping check as the
        // factories built here.
        Provider sessionRegistry = SessionRegistryProviders.INSTANCE;
        if (!(sessionRegistry instanceof CachingProvider)) {
            sessionRegistry = new CachingProvider<>(sessionRegistry);
        }
        this.sessionRegistryProvider = sessionRegistry;
        Provider vasCallback = new TwoDependencyFactory(this.contextProvider, sessionRegistry, (char[]) null);
        this.vasCallbackProvider = !(vasCallback instanceof CachingProvider) ? new CachingProvider<>(vasCallback) : vasCallback;
        Provider packageName = new PackageNameProvider(this.contextProvider);
        this.stringProvider = !(packageName instanceof CachingProvider) ? new CachingProvider<>(packageName) : packageName;
        // Placeholder with no delegate yet. The session store, verifier, patch applier and several
        // others below capture it now, and it is bound to the real AssetPackService provider only
        // after the listener registry that service needs exists.
        this.assetPackServiceProvider = new DelegatingProvider<>();
        Provider executor = ExecutorProviders.INSTANCE;
        if (!(executor instanceof CachingProvider)) {
            executor = new CachingProvider<>(executor);
        }
        this.executorProvider = executor;
        // Uses the local executor, which is the same object just stored in executorProvider.
        Provider sessionStore = new FourDependencyFactory(this.serviceProvider, this.assetPackServiceProvider, this.sessionRegistryProvider, executor);
        this.sessionStoreProvider = !(sessionStore instanceof CachingProvider) ? new CachingProvider<>(sessionStore) : sessionStore;
        // Second placeholder. The listener registry needs the pack manager, while the pack manager
        // needs assetPackServiceProvider, whose target needs that registry, so one side of this
        // cycle must be captured before it is bound.
        DelegatingProvider packManagerDelegate = new DelegatingProvider<>();
        this.packManagerProvider = packManagerDelegate;
        // First consumer of the still-unbound pack manager placeholder.
        Provider packVerifier = new FourDependencyFactory(this.serviceProvider, this.assetPackServiceProvider, packManagerDelegate, this.sessionRegistryProvider, (byte[]) null);
        this.packVerifierProvider = !(packVerifier instanceof CachingProvider) ? new CachingProvider<>(packVerifier) : packVerifier;
        Provider sliceMerger = new SingleDependencyFactory(this.serviceProvider, (short[]) null);
        this.sliceMergerProvider = !(sliceMerger instanceof CachingProvider) ? new CachingProvider<>(sliceMerger) : sliceMerger;
        Provider sliceVerifier = new SingleDependencyFactory(this.serviceProvider);
        this.sliceVerifierProvider = !(sliceVerifier instanceof CachingProvider) ? new CachingProvider<>(sliceVerifier) : sliceVerifier;
        PackSourceProvider packSource = PackSourceProviders.INSTANCE;
        Provider packSourceProvider;
        if ((Object) packSource instanceof CachingProvider) {
            packSourceProvider = packSource;
        } else {
            packSourceProvider = new CachingProvider<>(packSource);
        }
        this.assetPackProvider = packSourceProvider;
        // Combines six earlier bindings, including the pack source provider resolved just above.
        Provider patchApplier = new SixDependencyFactory(this.serviceProvider, this.assetPackServiceProvider, this.sessionStoreProvider, this.executorProvider, this.sessionRegistryProvider, packSourceProvider);
        this.patchApplierProvider = !(patchApplier instanceof CachingProvider) ? new CachingProvider<>(patchApplier) : patchApplier;
        Provider packMover = new TwoDependencyFactory(this.serviceProvider, this.assetPackServiceProvider, (int[]) null);
        this.packMoverProvider = !(packMover instanceof CachingProvider) ? new CachingProvider<>(packMover) : packMover;
        SingleDependencyFactory sliceCleaner = new SingleDependencyFactory(this.assetPackServiceProvider, (byte[]) null);
        Provider sliceCleanerProvider;
        if ((Object) sliceCleaner instanceof CachingProvider) {
            sliceCleanerProvider = sliceCleaner;
        } else {
            sliceCleanerProvider = new CachingProvider<>(sliceCleaner);
        }
        this.sliceCleanerProvider = sliceCleanerProvider;
        FourDependencyFactory packExtractor = new FourDependencyFactory(this.sessionStoreProvider, this.serviceProvider, sliceCleanerProvider, this.assetPackProvider, (char[]) null);
        Provider packExtractorProvider;
        if ((Object) packExtractor instanceof CachingProvider) {
            packExtractorProvider = packExtractor;
        } else {
            packExtractorProvider = new CachingProvider<>(packExtractor);
        }
        this.packExtractorProvider = packExtractorProvider;
        // Gathers the verifier, merger, slice verifier, patch applier, mover and extractor built
        // just above, so all of them must be created before this line.
        Provider extractionWorker = new EightDependencyFactory(this.sessionStoreProvider, this.assetPackServiceProvider, this.packVerifierProvider, this.sliceMergerProvider, this.sliceVerifierProvider, this.patchApplierProvider, this.packMoverProvider, packExtractorProvider);
        this.extractionWorkerProvider = !(extractionWorker instanceof CachingProvider) ? new CachingProvider<>(extractionWorker) : extractionWorker;
        Provider statusNotifier = StatusNotifierProviders.INSTANCE;
        this.statusNotifierProvider = !(statusNotifier instanceof CachingProvider) ? new CachingProvider<>(statusNotifier) : statusNotifier;
        SecondaryExecutorProvider secondaryExecutor = SecondaryExecutorProviders.INSTANCE;
        Provider secondaryExecutorProvider;
        if ((Object) secondaryExecutor instanceof CachingProvider) {
            secondaryExecutorProvider = secondaryExecutor;
        } else {
            secondaryExecutorProvider = new CachingProvider<>(secondaryExecutor);
        }
        this.secondaryExecutorProvider = secondaryExecutorProvider;
        // The trailing null picks an overload, as the array arguments do. The result is not stored
        // in a new field but bound into the placeholder below, so every earlier holder of
        // packManagerProvider reaches it.
        Provider packManager = new EightDependencyFactory(this.contextProvider, this.sessionStoreProvider, this.extractionWorkerProvider, this.assetPackServiceProvider, this.sessionRegistryProvider, this.statusNotifierProvider, this.executorProvider, secondaryExecutorProvider, null);
        if (!(packManager instanceof CachingProvider)) {
            packManager = new CachingProvider<>(packManager);
        }
        // the delegate may only be bound once
        DelegatingProvider packManagerBinding = (DelegatingProvider) this.packManagerProvider;
        if (packManagerBinding.delegate != null) {
            throw new IllegalStateException();
        }
        packManagerBinding.delegate = packManager;
        // Created after the pack manager is bound and before the AssetPackService, because the
        // service factory below takes this registry directly.
        Provider listenerRegistry = new SixDependencyFactory(this.stringProvider, this.packManagerProvider, this.sessionRegistryProvider, this.contextProvider, this.storageSettingsProvider, this.executorProvider, null);
        if (!(listenerRegistry instanceof CachingProvider)) {
            listenerRegistry = new CachingProvider<>(listenerRegistry);
        }
        this.listenerRegistryProvider = listenerRegistry;
        Provider<AssetPackService> assetPackServiceBinding = this.assetPackServiceProvider;
        // All three inputs now exist. Once this is bound into the placeholder, every binding that
        // captured assetPackServiceProvider earlier resolves through it.
        Provider assetPackService = new ThreeDependencyFactory(this.contextProvider, this.vasCallbackProvider, listenerRegistry);
        if (!(assetPackService instanceof CachingProvider)) {
            assetPackService = new CachingProvider<>(assetPackService);
        }
        // the delegate may only be bound once
        DelegatingProvider serviceBinding = (DelegatingProvider) assetPackServiceBinding;
        if (serviceBinding.delegate != null) {
            throw new IllegalStateException();
        }
        serviceBinding.delegate = assetPackService;
        // The local testing binding is consumed only by the facade below.
        LocalTestingFactory localTesting = new LocalTestingFactory(this.contextProvider, (short[]) null);
        Provider localTestingProvider;
        if ((Object) localTesting instanceof CachingProvider) {
            localTestingProvider = localTesting;
        } else {
            localTestingProvider = new CachingProvider<>(localTesting);
        }
        this.localTestingProvider = localTestingProvider;
        // Takes nine bindings, including both placeholders, which are bound by this point.
        Provider packManagerFacade = new NineDependencyFactory(this.serviceProvider, this.assetPackServiceProvider, this.packManagerProvider, localTestingProvider, this.sessionStoreProvider, this.sessionRegistryProvider, this.statusNotifierProvider, this.executorProvider, this.assetPackProvider);
        if (!(packManagerFacade instanceof CachingProvider)) {
            packManagerFacade = new CachingProvider<>(packManagerFacade);
        }
        this.packManagerFacadeProvider = packManagerFacade;
        // built but not kept
        if ((Object) new TwoDependencyFactory(packManagerFacade, this.contextProvider) instanceof CachingProvider) {
        }
        // Depends only on context and storage, so its place at the end is not forced by any
        // dependency.
        Provider locationResolver = new TwoDependencyFactory(this.contextProvider, this.serviceProvider, (byte[]) null);
        this.locationResolverProvider = !(locationResolver instanceof CachingProvider) ? new CachingProvider<>(locationResolver) : locationResolver;
    }
}
