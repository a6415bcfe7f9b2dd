/*
 * Holds the collaborators of extraction: the session store, the service, and the verify, merge,
 * patch, move and extract steps. EightDependencyFactory builds it with arguments in this
 * constructor's order, and the service is kept as a Provider rather than a resolved instance.
 */
package oblanex.internal;

import oblanex.core.Provider;

/**
 * Runs the steps that turn downloaded slices into an installed pack.
 */
public final class ExtractionWorker {
    public final ExtractorSessionStore sessionStore;
    public final Provider<AssetPackService> service;
    public final PackVerifier packVerifier;
    public final SliceMerger sliceMerger;
    public final SliceVerifier sliceVerifier;
    public final PatchApplier patchApplier;
    public final PackMover packMover;
    public final PackExtractor packExtractor;

    /**
     * Parameter order must match the array order EightDependencyFactory uses, because that factory
     * casts by position.
     */
    public ExtractionWorker(ExtractorSessionStore sessionStore, Provider<AssetPackService> service, PackVerifier packVerifier, SliceMerger sliceMerger, SliceVerifier sliceVerifier, PatchApplier patchApplier, PackMover packMover, PackExtractor packExtractor) {
        this.sessionStore = sessionStore;
        this.service = service;
        this.packVerifier = packVerifier;
        this.sliceMerger = sliceMerger;
        this.sliceVerifier = sliceVerifier;
        this.patchApplier = patchApplier;
        this.packMover = packMover;
        this.packExtractor = packExtractor;
    }
}
