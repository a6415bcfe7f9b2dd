package oblanex.internal;

/**
 * Tells listeners about pack state changes.
 */
public final class StatusNotifier {
}
