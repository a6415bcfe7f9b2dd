/*
 * A drawer toggle that, on open and close, updates the static DashboardMainActivity.drawerOpen
 * flag and shows or hides MpinManager's shared progress overlay. Opening logs a "Side Menu" screen
 * view and hides the overlay for a "DTCU" vehicle when the welcome step was not skipped. Closing
 * shows the overlay again only if the "NewDashboardFragment" is visible, the welcome step was not
 * skipped and the selected vehicle is "DTCU". Otherwise closing hides it.
 */
package app.dashboard;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;

import app.remote.ui.MpinManager;
import app.util.AnalyticsTracker;
import app.util.SessionUtils;

public class DrawerToggle extends androidx.appcompat.app.ActionBarDrawerToggle {
    public final DashboardMainActivity activity;

    /**
     * The first activity is kept for its fields. The second is passed to the base toggle.
     */
    public DrawerToggle(DashboardMainActivity activity, Activity activity1, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity1, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        // The flag is set to false while the drawer is open and to true once it closes.
        DashboardMainActivity.drawerOpen = false;
        // The class name logged here is PelraVikActivity, not this screen's.
        AnalyticsTracker.logScreenView(activity, "Side Menu", activity.sharedPreferences.getString("USER_DEVICE_TYPE_FIREBASE", ""), PelraVikActivity.class.getSimpleName());
        try {
            // Only vehicle 0 is checked here, but opening checks DashboardFlags.selectedVinPosition. If
            // the two differ, closing may leave the overlay shown.
            if (!SessionUtils.isWelcomeSkipped(activity.sharedPreferences)
                    && activity.loginData.vehicleDetails.get(0).deviceType.equals("DTCU")) {
                // The overlay's view tree is re-enabled before it is hidden.
                SessionUtils.setViewTreeEnabled(MpinManager.progressOverlay, true);
                MpinManager.progressOverlay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        timber.log.Timber.d("Open====Close");

        DashboardMainActivity.drawerOpen = true;
        // The fragment manager is fetched again and stored on the activity on every close.
        activity.fragmentManager = activity.getSupportFragmentManager();
        // The tagged fragment is cast to DashboardFlags, so a fragment of another type under that
        // tag throws ClassCastException.
        Fragment newDashboardFragment = (DashboardFlags) activity.fragmentManager.findFragmentByTag("NewDashboardFragment");
        if (newDashboardFragment != null && newDashboardFragment.isVisible()) {
            if (!SessionUtils.isWelcomeSkipped(activity.sharedPreferences)) {
                try {
                    // Any exception, such as a missing vehicle or overlay, is swallowed and leaves
                    // the overlay as it was.
                    if (activity.loginData.vehicleDetails.get(DashboardFlags.selectedVinPosition).deviceType.equals("DTCU")) {
                        MpinManager.progressOverlay.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        } else {
            try {
                // This branch checks for null before hiding the overlay, while the branch above
                // relies on the catch.
                if (MpinManager.progressOverlay != null) {
                    MpinManager.progressOverlay.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }

    }

}
