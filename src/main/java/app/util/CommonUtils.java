/*
 * Appends the menu entries to the caller's list without clearing it, so calling it twice on one
 * list doubles the entries. The device-type checks ignore case; any other or null type gets only
 * the eight common entries.
 */
package app.util;

import android.app.Activity;

import app.dashboard.sidemenu.MenuItemData;

import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.List;

/**
 * Builds the side menu of the dashboard. The labels are the keys NavMenuClickListener acts on;
 * Driving Score and Trip Diary need a connected device (DTCU or Dongle).
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static void populateNavigationMenu(Activity activity, List<MenuItemData> items, String deviceType) {
        // equalsIgnoreCase returns false for null, so a null deviceType counts as not connected.
        // Example: "dongle" adds 10 entries, "Phone" adds 8.
        boolean connected = "DTCU".equalsIgnoreCase(deviceType) || "Dongle".equalsIgnoreCase(deviceType);
        if (connected) {
            items.add(new MenuItemData(R.drawable.ic_overspeeding_alert, false, "Driving Score", false));
            items.add(new MenuItemData(R.drawable.ic_calendar_date_background, false, "Trip Diary", false));
        }
        // The common entries always follow in this fixed order, with Logout last.
        items.add(new MenuItemData(R.drawable.ic_dest_location, false, "My Trips", false));
        items.add(new MenuItemData(R.drawable.ic_current_location, false, "Nearby", false));
        items.add(new MenuItemData(R.drawable.ic_others, false, "Offers & Promotions", false));
        items.add(new MenuItemData(R.drawable.ic_car_black_white, false, "Explore Honda", false));
        items.add(new MenuItemData(R.drawable.ic_security_alert, false, "FAQ", false));
        items.add(new MenuItemData(R.drawable.ic_sms_gray, false, "Feedback", false));
        items.add(new MenuItemData(R.drawable.ic_setting_device, false, "App info", false));
        items.add(new MenuItemData(R.drawable.ic_cancel, false, "Logout", false));
    }
}
