/*
 * Holds only the listener type that map screens use to report an error code and message; the class
 * cannot be instantiated.
 */
package app.alerts.geofence;

/**
 * Map error callbacks: a screen showing a map implements OnMapErrorListener to hear of errors.
 */
public final class MapErrorDispatcher {

    public interface OnMapErrorListener {
        void onMapError(int errorCode, String message);
    }

    private MapErrorDispatcher() {
    }
}
