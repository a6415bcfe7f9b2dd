/*
 * Static engine delay value, "00" by default, shared by the engine picker listeners.
 */
package app.dashboard.live;

public class EngineSelection {
    public static String engineValue = "00";

    public interface EngineCallback {
    }
}
