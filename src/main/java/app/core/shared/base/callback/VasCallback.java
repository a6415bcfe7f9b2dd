package app.core.shared.base.callback;

/**
 * Marker a screen implements; it declares no calls.
 */
public interface VasCallback {
}
