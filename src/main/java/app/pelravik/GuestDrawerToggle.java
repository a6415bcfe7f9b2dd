package app.pelravik;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.util.AnalyticsTracker;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;

/**
 * Drawer toggle for the guest screen that logs a side-menu screen view on open and closes the
 * start drawer on close.
 */
public class GuestDrawerToggle extends c0.b.k.b_2 {
    public final PelraVikActivity activity;

    public GuestDrawerToggle(PelraVikActivity activity, Activity activity1, DrawerLayout drawerLayout, Toolbar toolbar, int a, int b) {
        super(activity1, drawerLayout, toolbar, a, b);
        this.activity = activity;
    }

    @Override
    public void a(View drawerView) {
        // Fully open position, 1.0.
        h(1.0F);
        if (f) {
            int a = this.h;
            a_4.e(a);
        }
        // Logged on every open.
        AnalyticsTracker.logScreenView(activity, "Side Menu", "Guest", PelraVikActivity.class.getSimpleName());
    }

    @Override
    public void b(View drawerView) {
        // Fully closed position, 0.0.
        h(0.0F);
        if (f) {
            int colorId = this.g_3;
            a_4.e(colorId);
        }
        activity.fragmentManager = activity.getSupportFragmentManager();
        // Closes the start drawer (8388611) after the drawer reports closed.
        activity.drawerLayout.c(8388611);
    }

}
