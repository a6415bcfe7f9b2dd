/*
 * ActionBarDrawerToggle for the guest activity's navigation drawer: it keeps the superclass toggle
 * behaviour, logs a "Side Menu" screen view tagged Guest each time the drawer opens, and on close
 * refreshes the activity's fragment manager reference.
 */
package app.pelravik;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.util.AnalyticsTracker;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;

public class GuestDrawerToggle extends androidx.appcompat.app.ActionBarDrawerToggle {
    public final PelraVikActivity activity;

    /**
     * activity is kept for analytics and drawer access, while activity1 is the host passed to the
     * superclass together with the drawer, toolbar and description resources.
     */
    public GuestDrawerToggle(PelraVikActivity activity, Activity activity1, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity1, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        AnalyticsTracker.logScreenView(activity, "Side Menu", "Guest", PelraVikActivity.class.getSimpleName());
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.fragmentManager = activity.getSupportFragmentManager();
        // Closes the start drawer after the drawer reports closed.
        activity.drawerLayout.closeDrawer(Gravity.START);
    }

}
