/*
 * A callback that receives the new on or off state of a toggle.
 */
package app.dashboard;

public interface ToggleListener {
    void onToggle(boolean on);
}
