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

/**
 * Drawer toggle for the dashboard. It keeps the static drawerOpen flag and the MPIN overlay in
 * step with the drawer's state.
 */
public class DrawerToggle extends c0.b.k.b_2 {
    public final DashboardMainActivity activity;

    public DrawerToggle(DashboardMainActivity activity, Activity activity1, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity1, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        h(1f);
        if (f){
            a_4.e(h);
        }
        DashboardMainActivity.drawerOpen = false;
        // The class name logged here is PelraVikActivity, not this screen's.
        AnalyticsTracker.logScreenView(activity, "Side Menu", activity.preferences.getString("USER_DEVICE_TYPE_FIREBASE", ""), PelraVikActivity.class.getSimpleName());
        try {
            // Only vehicle 0 is checked here, but opening checks DashboardFlags.vehicleIndex. If
            // the two differ, closing may leave the overlay shown.
            if (!SessionUtils.isWelcomeSkipped(activity.preferences)
                    && activity.loginData.vehicleList.get(0).deviceType.equals("DTCU")) {
                SessionUtils.setViewTreeEnabled(MpinManager.overlayLayout, true);
                MpinManager.overlayLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void b(View drawerView) {
        h(0f);
        if (f){
            a_4.e(g_3);
        }
        l0.a.a.a("Open====Close");

        DashboardMainActivity.drawerOpen = true;
        // The fragment manager is read again on every open, because the one cached on the activity
        // may be out of date.
        activity.fragmentManager = activity.getSupportFragmentManager();
        Fragment newDashboardFragment = (DashboardFlags) activity.fragmentManager.J("NewDashboardFragment");
        if (newDashboardFragment != null && newDashboardFragment.isVisible()) {
            if (!SessionUtils.isWelcomeSkipped(activity.preferences)) {
                try {
                    if (activity.loginData.vehicleList.get(DashboardFlags.vehicleIndex).deviceType.equals("DTCU")) {
                        MpinManager.overlayLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        } else {
            try {
                if (MpinManager.overlayLayout != null) {
                    MpinManager.overlayLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }

    }

}
