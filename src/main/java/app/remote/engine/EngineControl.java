/*
 * Marker type for the control object that a RemoteViewModel carries.
 */
package app.remote.engine;

public interface EngineControl {
}
