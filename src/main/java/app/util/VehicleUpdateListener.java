package app.util;

/**
 * Marks the screen whose side menu follows the car paged to in the drawer; the drawer's car pager
 * rebuilds that screen's menu for the car's device type.
 */
public interface VehicleUpdateListener {
}
