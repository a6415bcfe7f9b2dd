/*
 * Sets up the guest landing screen. After injection it records itself in the static instance,
 * reads the guest's customerId, and wires the drawer toggle and the header clicks. It then fills
 * the drawer list and adds PelraVikFragment on first creation. Back closes an open drawer before
 * it offers to exit. clearSession is the logout path: it clears the stored session through
 * SessionUtils, flags the guest logout in SharedPreferences and restarts the app at SplashActivity
 * in a fresh task.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.guest_login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ConnectedCarsApi;
import app.dashboard.sidemenu.MenuItemData;
import app.pelravik.CloseDrawerClickListener;
import app.pelravik.DashboardNavigationObserver;
import app.pelravik.DismissDialogListener;
import app.pelravik.ExitAppDialogListener;
import app.pelravik.GuestDrawerToggle;
import app.pelravik.NavigationDrawerAdapter;
import app.pelravik.OpenDrawerClickListener;
import app.pelravik.PelraVikFragment;
import app.pelravik.RegisterCarClickListener;
import app.splash.RecordViewModel;
import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Landing screen of a guest (started with the guest's "customerId"): hosts PelraVikFragment (offer
 * banners, buzz, add a car, explore, help) and a drawer whose rows are, in order, Nearby, Offers,
 * Explore, FAQ, App info and Logout. The drawer header offers registering a car and logging in as
 * the last user of this phone.
 */
public class PelraVikActivity extends BaseActivity {
    /**
     * A static handle to the live activity, set in onCreate and cleared in onDestroy only while it
     * still points at this object. It is null before the first creation and after destruction.
     */
    public static Activity instance;

    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public Context context;
    @Inject
    public ConnectedCarsApi apiService;

    /**
     * This may be null when the starting intent has no customerId. It is passed as is to
     * PelraVikFragment.
     */
    public String customerId;
    public DrawerLayout drawerLayout;
    public FragmentManager fragmentManager;
    public String lastUserId;
    public String lastUserName;
    public String loginMode = "MPIN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pelravik);
        ((HCILApplicatioin) getApplication()).appComponents.inject(this);
        // Injection has already run at this point, before anything reads sharedPreferences,
        // context or apiService. clearSession reads sharedPreferences, so it needs an activity
        // whose onCreate has run.
        instance = this;
        customerId = getIntent().getStringExtra("customerId");

        drawerLayout = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        GuestDrawerToggle toggle = new GuestDrawerToggle(this, this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        findViewById(R.id.imageMenu).setOnClickListener(new CloseDrawerClickListener(this));
        findViewById(R.id.imageBack).setOnClickListener(new OpenDrawerClickListener(this));
        findViewById(R.id.txt_register_car).setOnClickListener(new RegisterCarClickListener(this));
        // Each tap asks the activity-scoped RecordViewModel for its items and hands them to
        // DashboardNavigationObserver. The same ViewModel instance is returned on every tap.
        findViewById(R.id.txt_login_last_user).setOnClickListener(v ->
                new ViewModelProvider(this).get(RecordViewModel.class).items.observe(this, new DashboardNavigationObserver(this)));

        ArrayList<MenuItemData> rows = new ArrayList<>();
        rows.add(new MenuItemData(R.drawable.ic_current_location, false, "Nearby", false));
        rows.add(new MenuItemData(R.drawable.ic_others, false, "Offers & Promotions", false));
        rows.add(new MenuItemData(R.drawable.ic_car_black_white, false, "Explore Honda", false));
        rows.add(new MenuItemData(R.drawable.ic_security_alert, false, "FAQ", false));
        rows.add(new MenuItemData(R.drawable.ic_setting_device, false, "App info", false));
        rows.add(new MenuItemData(R.drawable.ic_cancel, false, "Logout", false));
        RecyclerView menuList = findViewById(R.id.recyclerViewMenu);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.setAdapter(new NavigationDrawerAdapter(this, rows));

        fragmentManager = getSupportFragmentManager();
        // On recreation, the fragment manager restores the existing PelraVikFragment. Replacing it
        // again would throw away that restored fragment and its state.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, new PelraVikFragment(this, customerId), PelraVikFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open drawer. With the drawer shut, it asks before
        // exiting: No dismisses the dialog, and Yes hands off to ExitAppDialogListener.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Do you want to really exit the app?")
                .setNegativeButton("No", DismissDialogListener.INSTANCE)
                .setPositiveButton("Yes", new ExitAppDialogListener(this))
                .show();
    }

    @Override
    protected void onDestroy() {
        // This check stops the static field from being wiped when a second copy was created before
        // this one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * The guest logged out: the stored session is emptied, the guest is marked as logged out and
     * the app starts again from the splash screen, which routes to the login.
     */
    public static void clearSession(PelraVikActivity activity) {
        SharedPreferences prefs = activity.sharedPreferences;
        // The login state is set to false before the stored refresh token, customer id and access
        // keystore are overwritten.
        SessionUtils.saveLoginState(prefs, false);
        SessionUtils.saveRefreshToken(prefs, SecureStorage.encrypt(activity, ""));
        SessionUtils.saveCustomerId(prefs, SecureStorage.encrypt(activity, ""));
        SessionUtils.saveAccessKeystore(prefs, SecureStorage.encrypt(activity, ""));
        // apply writes to disk in the background, but the in-memory value is visible at once to
        // readers of the same preferences.
        prefs.edit().putBoolean("GUEST_USER_LOGOUT_STATUS", true).apply();
        Intent intent = new Intent(activity, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity in the task, this one included, so back
        // from the splash screen cannot return to the guest screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
