package oblanex.internal;

/**
 * The asset-pack download sessions in progress.
 */
public final class SessionRegistry {
}
