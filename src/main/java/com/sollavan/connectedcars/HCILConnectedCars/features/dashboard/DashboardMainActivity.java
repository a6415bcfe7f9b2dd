/*
 * Runs the home screen after login. With no profile in AppConfig, onCreate hands off to the splash
 * screen and finishes. Otherwise it builds the side drawer (a menu list plus a pager of the
 * customer's vehicles), records the customer id for later screens, and chooses what the fragment
 * container shows: vehicle tracking or a one-time Firestore read of the first vehicle's events. It
 * also opens the feature screen named by any notification extras. Session data flows from
 * AppConfig.instance.profile into loginData, and most steps read the first entry of
 * loginData.vehicleDetails. Static fields and DashboardFlags.selectedVinPosition are shared with
 * the helper listeners and fragments this class creates.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dashboard.AlertsClickListener;
import app.dashboard.AnniversaryGifRunnable;
import app.dashboard.DashboardFlags;
import app.dashboard.DashboardFragmentToggleClickListener;
import app.dashboard.DashboardGreetingObserver;
import app.dashboard.DismissClickListener;
import app.dashboard.DrawerToggle;
import app.dashboard.EngineStartObserver;
import app.dashboard.FinishActivityClickListener;
import app.dashboard.MenuCloseClickListener;
import app.dashboard.NextPageClickListener;
import app.dashboard.PreviousPageClickListener;
import app.dashboard.ProfileClickListener;
import app.dashboard.ToggleListener;
import app.dashboard.dtcu.LiveDashboardCallback;
import app.dashboard.dtcu.LiveDashboardViewModel;
import app.dashboard.sidemenu.CarPagerAdapter;
import app.dashboard.sidemenu.MenuAdapter;
import app.dashboard.sidemenu.MenuItemData;
import app.dashboard.sidemenu.SideMenuCallback;
import app.car.model.LoginResponse;
import app.car.model.VehicleInfo;
import app.splash.RecordViewModel;
import app.bundles.FirestoreListeners;
import app.bundles.MoveTaskListener;
import app.bundles.NotificationHandler;
import app.util.AnalyticsTracker;
import app.util.CommonUtils;
import app.util.VehicleUpdateListener;
import app.util.Marker2;
import app.util.SecureStorage;
import app.util.SessionUtils;
import app.network.di.AppConfig;
import app.remote.ui.MpinManager;
import api.ConnectedCarsApi;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.AlertNotificationActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.help.HelpDialogFragment;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.nearby.NearByActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.BuzzDetailsActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.OfferListActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.PlanTripActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.BookingServiceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.history.TripHistoryActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.VehicleTrackingFragment;
import com.sollavan.connectedcars.HCILConnectedCars.view.CircleImageView;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The activity passes itself to the drawer toggle, to each helper click listener and to
 * CarPagerAdapter as vehicleUpdateListener, so callbacks from all of these land on this single
 * instance and its public fields.
 */
public class DashboardMainActivity extends BaseActivity
        implements ToggleListener, SideMenuCallback, Marker2, VehicleUpdateListener {
  /**
   * Static handle to the most recently created instance, set at the start of every onCreate and
   * not cleared anywhere in this class.
   */
  public static Activity currentActivity;
  /**
   * Static so that onToggle and code outside the activity reach the same layout; onToggle dims it
   * and restores it.
   */
  public static CoordinatorLayout coordinatorLayout;
  public Bundle notificationBundle;
  public static boolean sessionFlag = false;
  public NavigationView navigationView;
  public DrawerLayout drawerLayout;
  public ImageView imageBack;
  public RecyclerView menuRecyclerView;
  public RecordViewModel viewModel;
  public ViewPager menuViewPager;
  public RelativeLayout navProfileLayout;
  public TextView customerNameText;
  public String notificationType = "";
  public CircleImageView userImage;
  /**
   * The parent view of alertImage is hidden when the welcome screen was skipped, and also hidden
   * for a UIO device when a notification bundle arrives.
   */
  public ImageView imageBackViewPager, imageNextViewPager, alertImage;
  public String fragmentTag;
  public String selectedVin;
  public String lastAction, lastMessage;
  /**
   * Timer in milliseconds for the celebration dialog. A single-event dialog is cancelled after
   * 3000 ms. The combined dialog runs AnniversaryGifRunnable at 3000 ms and cancels at twice the
   * value, 6000 ms.
   */
  public long animationDelay = 3000L;
  public LoginResponse loginData;
  public BaseActivity baseActivity;
  public LinearLayoutManager menuLayoutManager;
  public MenuAdapter menuAdapter;
  /**
   * The side menu's items, filled for the device type by CommonUtils.populateNavigationMenu.
   */
  public ArrayList<MenuItemData> vehicleList = new ArrayList<>();
  public ConnectedCarsApi apiService;
  /**
   * Holds the tracking fragment most recently built by showVehicleTracking or
   * showVehicleTrackingForAction.
   */
  public VehicleTrackingFragment trackingFragment;
  public String vehicleType = "";
  public Context context;
  public CarPagerAdapter menuPagerAdapter;
  /**
   * One Bundle, created in onCreate, that is reused as the arguments of every dashboard fragment
   * made by showDashboardFragment.
   */
  public Bundle fragmentArgs;
  /**
   * The no-argument Handler binds to the looper of the thread that constructs the activity, so the
   * delayed celebration tasks run on the UI thread.
   */
  public Handler handler = new Handler();
  /**
   * Set only when the welcome screen is not skipped. For a "Primary" user it comes from
   * customerDetails, otherwise from secondaryOwner; in every other case it stays null.
   */
  public String primaryCustomerId;
  // The greeted customer, from the last-login row.
  public String customerId, firstName, lastName, email, mobileNo;
  // Set by the drawer toggle; the drawer itself is asked with isDrawerOpen.
  public static boolean drawerOpen;
  // The screen's root, disabled while the status check runs.
  public static View rootView;
  public FragmentManager fragmentManager;
  public Toolbar toolbar;
  /**
   * Filled by appComponents.inject in onCreate, so it is null before that call and every
   * preference read must come after it.
   */
  @Inject public SharedPreferences sharedPreferences;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reset before the profile check, so even the redirect to splash leaves the shared selection
    // at the first vehicle.
    DashboardFlags.selectedVinPosition = 0;
    currentActivity = this;

    // A null profile means there is no logged in session in memory. The else branch starts the
    // splash screen and finishes this activity.
    if (AppConfig.instance.profile != null) {
      Timber.d("dashboard on create==if");

      // Colours the status bar before the layout is inflated; the views below come from
      // activity_home.
      getWindow().setStatusBarColor(getColor(R.color.colorBlack));
      setContentView(R.layout.activity_home);
      ((HCILApplicatioin) getApplication()).appComponents.inject(this);

      DashboardFlags.selectedVinPosition = 0;
      viewModel = new ViewModelProvider(this).get(RecordViewModel.class);
      baseActivity = this;
      drawerLayout = findViewById(R.id.drawer_layout);
      // Published statically so other code can disable or enable the whole drawer layout while a
      // check runs.
      rootView = drawerLayout;
      navigationView = findViewById(R.id.nav_view);
      toolbar = findViewById(R.id.toolbar);
      alertImage = findViewById(R.id.img_alert);

      // The menu list, pager, arrows, name and profile row are looked up inside navigationView,
      // because they belong to the drawer and not to the main content.
      menuRecyclerView = navigationView.findViewById(R.id.recyclerViewMenu);
      menuViewPager = navigationView.findViewById(R.id.viewPagerMenu);
      imageBackViewPager = navigationView.findViewById(R.id.image_back_view_pager);
      imageNextViewPager = navigationView.findViewById(R.id.image_next_view_pager);
      customerNameText = navigationView.findViewById(R.id.txt_header_customer_name);
      navProfileLayout = navigationView.findViewById(R.id.layout_nav_profile);

      imageBack = drawerLayout.findViewById(R.id.imageBack);
      coordinatorLayout = findViewById(R.id.coordinate_layout_dashboard);
      userImage = findViewById(R.id.userImage);
      fragmentArgs = new Bundle();

      this.loginData = AppConfig.instance.profile;

      // sharedPreferences was injected just above, so this check is safe to make here. A skipped
      // welcome leaves primaryCustomerId null, attaches no greeting observer and hides the alert
      // icon's container.
      if (!SessionUtils.isWelcomeSkipped(sharedPreferences)) {
        if (loginData != null) {
          // Example: a user type of "Primary" takes customerDetails.customerId; any other value,
          // such as "Secondary", takes secondaryOwner.customerId.
          if (loginData.getUserType().equals("Primary")) {
            primaryCustomerId = loginData.customerDetails.customerId;
          } else {
            primaryCustomerId = loginData.secondaryOwner.customerId;
          }
        }
        try {
          // DashboardGreetingObserver receives RecordViewModel.items while this activity is at
          // least started. Any exception from registering it is swallowed, so onCreate continues.
          viewModel.items.observe(this, new DashboardGreetingObserver(this));
        } catch (Exception e) {

        }
      } else {
        ((View) alertImage.getParent()).setVisibility(View.GONE);
      }

      /*
       * Create a action bar drawer toggle with following properties
       * */
      DrawerToggle toggle;
      toggle =
          new DrawerToggle(
              this,
              this,
              drawerLayout,
              toolbar,
              R.string.navigation_drawer_open,
              R.string.navigation_drawer_close);
      // With the drawer indicator turned off, the toolbar shows the hamburger drawable set as home
      // indicator, and taps on it go to MenuCloseClickListener. syncState then applies the current
      // drawer state to the toggle.
      toggle.setToolbarNavigationClickListener(new MenuCloseClickListener(this));
      Drawable drawable = getResources().getDrawable(R.drawable.ic_hamburger, getTheme());
      toggle.setHomeAsUpIndicator(drawable);
      drawerLayout.addDrawerListener(toggle);
      toggle.setDrawerIndicatorEnabled(false);
      toggle.syncState();
      toolbar.setNavigationContentDescription(R.string.navigation_drawer_open);

    } else {
      Timber.d("dashboard on create==else");
      Intent intent = new Intent(this, SplashActivity.class);
      // Without a profile the splash screen rebuilds the session; this screen ends here.
      intent.putExtra(
          "Bundle_Notification", getIntent().getExtras() != null ? getIntent().getExtras().getBundle("notification_bundle") : null);
      startActivity(intent);
      finish();
      return;
    }

    // Remember the customer id for the congratulation screen
    try {
      // Keeps a comma-joined list of decrypted customer ids under CustomerIdCongratsScreen. An
      // empty list takes just this id. A non-empty list gets ",id" appended only when the id is
      // not already contained. Any failure, including decryption, is caught and printed, so
      // onCreate goes on.
      if (SessionUtils.getCustomerId(sharedPreferences) != null) {
        if (SecureStorage.decrypt(baseActivity, SessionUtils.getCustomerId(sharedPreferences))
            != null) {
          if (SessionUtils.getCustomerIdCongrats(sharedPreferences).equals("")) {
            String congratsIds =
                SecureStorage.decrypt(baseActivity, SessionUtils.getCustomerId(sharedPreferences));
            if (sharedPreferences != null) {
              SharedPreferences.Editor editor = sharedPreferences.edit();
              editor.putString("CustomerIdCongratsScreen", congratsIds);
              editor.apply();
            }
          } else if (SessionUtils.getCustomerIdCongrats(sharedPreferences) != null
              && !SessionUtils.getCustomerIdCongrats(sharedPreferences)
                  .contains(
                      SecureStorage.decrypt(
                          baseActivity, SessionUtils.getCustomerId(sharedPreferences)))) {
            // Example: a stored "C1" with a decrypted id of "C2" becomes "C1,C2"; a second run
            // with "C2" changes nothing, because contains now matches.
            String congratsIds =
                SessionUtils.getCustomerIdCongrats(sharedPreferences)
                    + ","
                    + SecureStorage.decrypt(
                        baseActivity, SessionUtils.getCustomerId(sharedPreferences));
            if (sharedPreferences != null) {
              SharedPreferences.Editor editor = sharedPreferences.edit();
              editor.putString("CustomerIdCongratsScreen", congratsIds);
              editor.apply();
            }
          }
        }
      } else {
        Timber.i("Customer Id was Null to save for congratulation screen.");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Called for its side effect of filling vehicleType from the first vehicle before the menu and the
    // notification routing read it.
    getVehicleType();
    menuLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    menuLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    menuRecyclerView.setLayoutManager(menuLayoutManager);
    // The adapter is bound to vehicleList while it is still empty. populateNavigationMenu fills it
    // further down, and notifyDataSetChanged then redraws the list.
    menuAdapter = new MenuAdapter(this, vehicleList);
    menuRecyclerView.setAdapter(menuAdapter);

    menuViewPager.setCurrentItem(0);
    // Keeps up to three pages on each side of the current one alive, so swiping among a few
    // vehicles does not rebuild their fragments.
    menuViewPager.setOffscreenPageLimit(3);

    if (!SessionUtils.isWelcomeSkipped(sharedPreferences)) {
      Timber.d("getDataFromDatabase==drawer");
      if (loginData.vehicleDetails != null) {
        // This local vehicleList shadows the menu field of the same name; it is a copy of the
        // profile's vehicles made only for the pager.
        ArrayList<VehicleInfo> vehicleList = new ArrayList<>(loginData.vehicleDetails.size());
        vehicleList.addAll(loginData.vehicleDetails);
        // The adapter also serves as the page change listener and reports back to this activity
        // through vehicleUpdateListener. It receives primaryCustomerId, which is set in this same
        // not-skipped path.
        menuPagerAdapter =
            new CarPagerAdapter(
                this, getSupportFragmentManager(), 0, vehicleList, primaryCustomerId);
        menuPagerAdapter.vehicleUpdateListener = this;
        menuViewPager.setAdapter(menuPagerAdapter);
        menuViewPager.addOnPageChangeListener(menuPagerAdapter);

        // With zero or one vehicle, both arrow containers are hidden. With more, for example
        // three, only the next arrow's container is made visible, and the back arrow keeps its
        // layout default.
        if (loginData.vehicleDetails.size() == 0 || loginData.vehicleDetails.size() == 1) {
          ((View) imageBackViewPager.getParent()).setVisibility(View.GONE);
          ((View) imageNextViewPager.getParent()).setVisibility(View.GONE);
        } else {
          ((View) imageNextViewPager.getParent()).setVisibility(View.VISIBLE);
        }
      }

      imageBackViewPager.setOnClickListener(new PreviousPageClickListener(this));

      imageNextViewPager.setOnClickListener(new NextPageClickListener(this));
      navProfileLayout.setOnClickListener(new ProfileClickListener(this));

      Timber.d("Fcm value=bundle=%s", notificationBundle);
      try {
        // notificationBundle is assigned from the intent only further down in this method, so this
        // block acts only on a value the field already holds at this point.
        if (notificationBundle != null) {
          Timber.d("bundleHandler value==");
          new NotificationHandler()
              .handleNotification(
                  getApplicationContext(),
                  notificationBundle,
                  getVehicleType(),
                  "dashboard");
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    imageBack.setOnClickListener(new DashboardFragmentToggleClickListener(this));
    alertImage.setOnClickListener(new AlertsClickListener(this));

    try {
      if (baseActivity != null) {
        // baseActivity was set to this in the profile branch, so the first call is the one taken;
        // both calls pass this activity with the vehicleType found by getVehicleType.
        CommonUtils.populateNavigationMenu(baseActivity, vehicleList, vehicleType);
      } else {
        CommonUtils.populateNavigationMenu(this, vehicleList, vehicleType);
      }
      menuAdapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      if (loginData.vehicleDetails != null) {
        // The contact key is set and committed once per vehicle in list order, so the last
        // vehicle's VIN is the final value committed. Example: VINs A then B commit A, then B. Any
        // exception is swallowed.
        for (int i = 0; i < loginData.vehicleDetails.size(); i++) {
          MarketingCloudSdk.getInstance()
              .getRegistrationManager()
              .edit()
              .setContactKey(loginData.vehicleDetails.get(i).vinNumber)
              .commit();
          Log.e("contact key", MarketingCloudSdk.getInstance().getRegistrationManager().getContactKey());

        }
      }
    } catch (Exception ex) {

    }

    // Chooses the first content. If the first vehicle's svtStatus is "start", its VIN is tracked.
    // Otherwise a ValetAlert or TrackingAlert notification tracks the VIN in actionid. Every other
    // case reads vehicle events. Any exception in this routing falls back to listenVehicleEvents.
    try {
      if (loginData.vehicleDetails.get(0).svtStatus != null
          && loginData.vehicleDetails.get(0).svtStatus.equals("start")) {
        Timber.d("print VEHICLE_MOVE_ENGINE_START value null svt start");
        showVehicleTracking(loginData.vehicleDetails.get(0).vinNumber);
      } else {
        Timber.i("else condition check svt");
        if (getIntent().hasExtra("notification_bundle")) {
          notificationBundle = getIntent().getExtras().getBundle("notification_bundle");
          if (notificationBundle != null) {
            if (notificationBundle.containsKey("type")) {
              Timber.d("bundleHandler==%s", notificationBundle.getString("type"));
              notificationType = notificationBundle.getString("type");
            }
            // Defaults to an empty string, so a tracking notification without an actionid passes
            // "" as the VIN.
            String actionId = "";
            if (notificationBundle.containsKey("actionid")) {
              actionId = notificationBundle.getString("actionid");
            }

            Timber.i("Action Type : %s", notificationType);
            if (notificationType.equals("ValetAlert") || notificationType.equals("TrackingAlert")) {
              showVehicleTracking(actionId);
            } else {
              listenVehicleEvents();
            }
          } else {
            Timber.d("getRunningVehicleStatus 1");
            listenVehicleEvents();
          }

        } else {
          Timber.d("getRunningVehicleStatus 2");
          listenVehicleEvents();
        }
      }
    } catch (Exception e) {
      Timber.d("getRunningVehicleStatus 4");
      listenVehicleEvents();
    }

    if (getIntent().hasExtra("notification_bundle")) {
      notificationBundle = getIntent().getExtras().getBundle("notification_bundle");
      Timber.d("Dashboard Notification Bundle : %s", notificationBundle);
      // This second pass over the same intent bundle opens the feature screen for the notification
      // type, after the container choice made above.
      int buzzViewStatus;
      Integer buzzId;

      if (notificationBundle != null) {
        if (notificationBundle != null) {

          // These values are used only by the OffersReminder branch when it opens the buzz details
          // screen; any key that is absent stays null.
          String image = null,
              url = null,
              subject = null,
              description = null,
              createdDate = null,
              recipientType = null;

          if (notificationBundle.getString("image") != null) {
            image = notificationBundle.getString("image");
          }
          if (notificationBundle.getString("url") != null) {
            url = notificationBundle.getString("url");
          }
          if (notificationBundle.getString("subject") != null) {
            subject = notificationBundle.getString("subject");
          }
          if (notificationBundle.getString("description") != null) {
            description = notificationBundle.getString("description");
          }
          if (notificationBundle.getString("createdDate") != null) {
            createdDate = notificationBundle.getString("createdDate");
          }
          if (notificationBundle.getString("recipientType") != null) {
            recipientType = notificationBundle.getString("recipientType");
          }

          try {
            // Example: an actionid of "42" gives 42 and opens the buzz details; a missing actionid
            // gives null, and "abc" throws NumberFormatException, which is caught and also gives
            // null, opening the offer list instead.
            buzzId =
                notificationBundle.getString("actionid") != null
                    ? Integer.parseInt(notificationBundle.getString("actionid"))
                    : null;
          } catch (Exception e) {
            buzzId = null;
          }

          Timber.i("Buzz Id : %s", buzzId);
          // getInt returns 0 when viewStatus is absent or not stored as an int.
          buzzViewStatus = notificationBundle.getInt("viewStatus", 0);

          // A bundle without a type becomes "Others", which matches no case below, so no screen is
          // started.
          if (notificationBundle.containsKey("type")) {
            notificationType = notificationBundle.getString("type");
          } else {
            notificationType = "Others";
          }

          String notificationTitle = "";
          String actionId = "";
          if (notificationBundle.containsKey("title")) {
            notificationTitle = notificationBundle.getString("title");
          }

          if (notificationBundle.containsKey("actionid")) {
            actionId = notificationBundle.getString("actionid");
          }

          switch (notificationType) {
            // Passes the whole vehicle list plus the first vehicle's VIN, primary customer id and
            // registration number. The list is cast to ArrayList because
            // putParcelableArrayListExtra requires that type.
            case "MyCarReminder":
              int statusCodeOne = SessionUtils.statusCodeOne;
              ArrayList<VehicleInfo> list =
                  (ArrayList<VehicleInfo>) AppConfig.instance.profile.vehicleDetails;
              Intent intent = new Intent(this, MyCarActivity.class);
              intent.putParcelableArrayListExtra("vehicleList", list);
              intent.putExtra("email_id", AppConfig.instance.profile.customerDetails.email);
              intent.putExtra("vinNumber", loginData.vehicleDetails.get(0).vinNumber);
              intent.putExtra("primaryCustomerId", loginData.vehicleDetails.get(0).primaryCustomerId);
              intent.putExtra("vehicleRegistrationNo", loginData.vehicleDetails.get(0).vehRegNumber);
              startActivity(intent);
              break;
            case "HelpAlert":

              // Shows help for vehicle 0 with isInsideVT set to true. Boolean.TRUE.equals turns a
              // null remoteAccess into false instead of throwing when it unboxes.
              HelpDialogFragment helpDialogFragment = new HelpDialogFragment();
              Bundle args = new Bundle();
              args.putString("vinNumber", loginData.vehicleDetails.get(0).vinNumber);
              args.putInt("vehiclePosition", 0);
              args.putString("primaryCustomerId", loginData.vehicleDetails.get(0).primaryCustomerId);
              args.putString("productOwnId", loginData.vehicleDetails.get(0).productOwnId);
              args.putString("deviceType", loginData.vehicleDetails.get(0).deviceType);
              args.putString("svtStatus", loginData.vehicleDetails.get(0).svtStatus);
              args.putBoolean("remoteAccess", Boolean.TRUE.equals(loginData.vehicleDetails.get(0).remoteAccess));
              args.putBoolean("isInsideVT", true);
              helpDialogFragment.setArguments(args);
              androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
              helpDialogFragment.show(ft, "HelpDialogFragment");
              break;

            case "ServiceReminder":
              Intent intentBookService = new Intent(this, BookingServiceActivity.class);
              intentBookService.putExtra("vinNumber", loginData.vehicleDetails.get(0).vinNumber);
              intentBookService.putExtra("primaryCustomerId", loginData.vehicleDetails.get(0).primaryCustomerId);
              startActivity(intentBookService);
              break;
            case "HistoryAlert":
              Intent intentAlerts = new Intent(this, AlertNotificationActivity.class);
              // The alerts screen receives the whole profile, and the VIN carried in actionid as
              // the selected vehicle.
              intentAlerts.putExtra("login_data", loginData);
              intentAlerts.putExtra("selected_vin", actionId);
              startActivity(intentAlerts);
              break;
            // These three types fall through to the same alert settings screen, which receives
            // only the profile.
            case "SpeedAlertSettings":
            case "GeofenceSettings":
            case "GeofenceReminder":
              intentAlerts = new Intent(this, AlertSettingActivity.class);
              intentAlerts.putExtra("login_data", loginData);
              startActivity(intentAlerts);
              break;
            // Tab 0 of the alerts screen; HistoryReminder below opens tab 1. Both drop the
            // Firestore listener held in FirestoreListeners after starting the screen.
            case "GeneralReminder":
              Intent intentGeneralReminder = new Intent(this, AlertNotificationActivity.class);
              intentGeneralReminder.putExtra("tab_no", 0);
              startActivity(intentGeneralReminder);
              removeFirestoreListener();
              break;
            case "HistoryReminder":
              Intent intentHistoryReminder = new Intent(this, AlertNotificationActivity.class);
              intentHistoryReminder.putExtra("tab_no", 1);
              startActivity(intentHistoryReminder);
              removeFirestoreListener();
              break;
            case "TripHistory":
              Timber.d("trip navigate==");
              Intent intentTripHistory = new Intent(this, TripHistoryActivity.class);
              intentTripHistory.putExtra("selected_vin", actionId);
              startActivity(intentTripHistory);
              break;
            case "ValetAlert":
            case "TrackingAlert":
              showVehicleTracking(actionId);
              break;
            case "NearbyAlert":
              Intent intentNearBy = new Intent(this, NearByActivity.class);
              intentNearBy.putExtra("vehicleType", getVehicleType());
              startActivity(intentNearBy);
              removeFirestoreListener();
              break;
            case "OffersReminder":
              // A null buzzId lists all offers for the customer; a parsed id opens that single
              // buzz with the subject, description, date, image, url and view status read earlier.
              if (buzzId == null) {
                Intent intentOffers = new Intent(this, OfferListActivity.class);
                intentOffers.putExtra("customerId", primaryCustomerId);
                intentOffers.putExtra("vehicleType", getVehicleType());
                startActivity(intentOffers);
                removeFirestoreListener();
              } else {
                Intent intentBuzzDetails = new Intent(this, BuzzDetailsActivity.class);
                intentBuzzDetails.putExtra("buzz_subject", subject);
                intentBuzzDetails.putExtra("buzz_description", description);
                intentBuzzDetails.putExtra("buzz_date", createdDate);
                intentBuzzDetails.putExtra("buzz_image_url", image);
                intentBuzzDetails.putExtra("buzz_url", url);
                intentBuzzDetails.putExtra("primaryCustomerId", loginData.vehicleDetails.get(0).primaryCustomerId);
                intentBuzzDetails.putExtra("buzzId", buzzId);
                Timber.i("Buzz Id 3: %s", buzzId);
                intentBuzzDetails.putExtra("buzzViewStatus", buzzViewStatus);
                intentBuzzDetails.putExtra("buzzRecipientType", recipientType);
                intentBuzzDetails.putExtra("fromBuzzNotification", true);
                startActivity(intentBuzzDetails);
                removeFirestoreListener();
              }
              break;
            case "iworkshopReminder":
              // The notification title is passed as the tag, and the first vehicle's device type
              // as vehicleType.
              Intent intentIWorkShop = new Intent(this, WebViewActivity.class);
              intentIWorkShop.putExtra("vinNumber", loginData.vehicleDetails.get(0).vinNumber);
              intentIWorkShop.putExtra("header", "IWorkShop");
              intentIWorkShop.putExtra("tag", notificationTitle);
              intentIWorkShop.putExtra("primaryCustomerId", loginData.vehicleDetails.get(0).primaryCustomerId);
              intentIWorkShop.putExtra("vehicleType", loginData.vehicleDetails.get(0).deviceType);
              startActivity(intentIWorkShop);
              break;

              case "EmergencyAlert":
                // Opens tab 2 of the profile screen for primaryCustomerId.
                Intent intentEmergency = new Intent(this, UserProfileActivity.class);
                intentEmergency.putExtra("customerId", primaryCustomerId);
                intentEmergency.putExtra("tab_no", 2);
                intentEmergency.putExtra("vehicleType", getVehicleType());
                startActivity(intentEmergency);
                break;

              case "PlannedTripReminder":
                Intent intentMyTrips = new Intent(this, PlanTripActivity.class);
                startActivity(intentMyTrips);
                break;
          }
        }
        // Runs only when a notification bundle was present: a UIO device hides the alert icon's
        // container, and any other type shows it.
        if (getVehicleType().equalsIgnoreCase("UIO")) {
          ((View) alertImage.getParent()).setVisibility(View.GONE);
        } else {
          ((View) alertImage.getParent()).setVisibility(View.VISIBLE);
        }
      } else {
        Timber.d(" Notification bundle present else");
      }
    } else {
      Timber.d(" Notification bundle not present");
    }

    // The API key is the first vehicle's device type, so every call made after this uses that
    // vehicle's type.
    AppConfig.instance.apiKey = loginData.vehicleDetails.get(0).deviceType;

    // The first check handles a day matching both dates. The if/else after it runs on its own in
    // every case and picks birthday over anniversary.
    if (isBirthdayToday() && isAnniversaryToday()) {
      showCelebrationDialog(true, true);
    }
    if (isBirthdayToday()) {
      showCelebrationDialog(true, false);
    } else if (isAnniversaryToday()) {
      showCelebrationDialog(false, true);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Logs the screen view with the current base URL and the class name on every resume.
    AnalyticsTracker.logScreenView(
        this, "Home screen", AppConfig.instance.getBaseUrl(), getClass().getSimpleName());

    try {
      // A new DashboardGreetingObserver is registered on every resume, in addition to any
      // registered in onCreate.
      viewModel.items.observe(this, new DashboardGreetingObserver(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onMenuItemClicked() {
    // Only closes the drawer when it is open on the start side; when it is closed, a menu tap does
    // nothing here.
    if (drawerLayout.isDrawerOpen(Gravity.START)) {
      drawerLayout.closeDrawer(Gravity.START);
      return;
    }
  }

  @Override
  public void onBackPressed() {
    fragmentManager = getSupportFragmentManager();
    // Both lookups use the tags given in showDashboardFragment and showVehicleTracking. Either
    // lookup is null when that fragment is not in the manager.
    DashboardFlags dashboardFlags =
        (DashboardFlags) fragmentManager.findFragmentByTag("NewDashboardFragment");
    VehicleTrackingFragment pairCallStatus =
        (VehicleTrackingFragment) fragmentManager.findFragmentByTag("fragment");

    // Checked in this order: an open drawer closes, then a visible dashboard asks before exiting,
    // and any other case returns to the dashboard.
    if (drawerLayout.isDrawerOpen(Gravity.START)) {
      drawerLayout.closeDrawer(Gravity.START);
      try {
        // Reads the vehicle selected in the pager through the shared position; a DTCU device shows
        // MpinManager's overlay. Any failure, such as a position past the list, is ignored.
        if (loginData
            .vehicleDetails
            .get(DashboardFlags.selectedVinPosition)
            .deviceType
            .equals("DTCU")) {
          MpinManager.progressOverlay.setVisibility(View.VISIBLE);
        }
      } catch (Exception e) {

      }
    } else if (dashboardFlags != null && dashboardFlags.isVisible()) {
      AlertDialog alertDialog = new AlertDialog.Builder(this).create();
      alertDialog.setTitle(" Do you want to really exit the app?");
      alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", DismissClickListener.INSTANCE);
      // No uses the shared DismissClickListener; Yes hands this activity to
      // FinishActivityClickListener.
      alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new FinishActivityClickListener(this));
      alertDialog.show();
    } else {
      if (pairCallStatus != null && pairCallStatus.isVisible()) {
        // Lets a visible tracking fragment react to back before it is replaced by a new dashboard
        // for the current selection.
        pairCallStatus.isBackPressedCalled();
      }
      Timber.d("addDashboardFragment 1");
      showDashboardFragment("");
    }
  }

  @Override
  public void onToggle(boolean isOn) {
    // Called with true to dim the content to alpha 0.1 on the blur colour; false resets the colour
    // to 0, which is transparent, and alpha to 1.
    if (isOn) {
      coordinatorLayout.setBackgroundColor(getColor(R.color.colorblackblur));
      coordinatorLayout.setAlpha(0.1f);
    } else {
      coordinatorLayout.setBackgroundColor(0);
      coordinatorLayout.setAlpha(1f);
    }
  }

  //Show the Dashboard Fragment
  public void showDashboardFragment(String vin){

    // An empty vin keeps the current selection. Otherwise the index of the first matching vehicle
    // is stored: a vin equal to the second vehicle's gives position 1. No match leaves the
    // position unchanged.
    if (!vin.equals("")) {
      for (int i = 0; i < loginData.vehicleDetails.size(); i++) {
        if (vin.equals(loginData.vehicleDetails.get(i).vinNumber)) {
          DashboardFlags.selectedVinPosition = i;
          break;
        }
        Timber.i(" Selected Vin position dashboard is:--" + DashboardFlags.selectedVinPosition + "");
      }
    }
    FragmentManager fragmentManager = getSupportFragmentManager();
    androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
    // A new fragment is built on each call from the activity, the profile and the last
    // notification type. Its tag is what onBackPressed looks up, and the commit applies later on
    // the main thread.
    Fragment dashboardFragment =
        new DashboardFlags(baseActivity, loginData, notificationType);
    dashboardFragment.setArguments(fragmentArgs);
    ft.replace(R.id.fragment_container, dashboardFragment, "NewDashboardFragment");
    ft.commit();
  }

  //Show the Vehicle Tracking Fragment
  public void showVehicleTracking(String vin) {
    // Replaces the container with a new tracking fragment for the given VIN under the tag
    // "fragment", which onBackPressed looks up.
    trackingFragment = VehicleTrackingFragment.newInstance(baseActivity, vin);
    fragmentManager = this.getSupportFragmentManager();
    androidx.fragment.app.FragmentTransaction pairCallState = fragmentManager.beginTransaction();
    pairCallState.replace(R.id.fragment_container, trackingFragment, "fragment");
    pairCallState.commit();
  }

  // Reads the first vehicle's move event once from Firestore and observes the result
  public final void listenVehicleEvents() {
    // ViewModelProvider returns the same view model for this activity on every call, but
    // dashboardLiveData is replaced each time. Only the observer added in the same call sees the
    // result of that call's read.
    LiveDashboardViewModel dashboardViewModel =
            new ViewModelProvider(this).get(LiveDashboardViewModel.class);

    String vinNumber = loginData.vehicleDetails.get(0).vinNumber;
    dashboardViewModel.dashboardLiveData = new MutableLiveData<>();
    LiveDashboardCallback callback = new LiveDashboardCallback(dashboardViewModel);

    // Reads document vehicleEvent/<VIN> once. MoveTaskListener receives the completed task and
    // passes it to LiveDashboardCallback, which writes into the view model's live data observed
    // below.
    FirebaseFirestore.getInstance()
            .collection("vehicleEvent")
            .document(vinNumber)
            .get()
            .addOnCompleteListener(new MoveTaskListener(callback));

    dashboardViewModel.dashboardLiveData.observe(
        DashboardMainActivity.this, new EngineStartObserver(DashboardMainActivity.this));
  }

  /**
   * Updates vehicleType only when the first vehicle has a non-null device type, and otherwise
   * returns the last value held. Example: a first vehicle of type "DTCU" gives "DTCU"; an empty
   * list leaves the initial "".
   */
  public String getVehicleType() {
    if (loginData != null) {
      if (loginData.vehicleDetails != null
          && loginData.vehicleDetails.size() > 0
          && loginData.vehicleDetails.get(0).deviceType != null) {
        vehicleType = loginData.vehicleDetails.get(0).deviceType;
      }
    }
    return vehicleType;
  }

  public final boolean isAnniversaryToday() {
    // A null date returns false; otherwise SessionUtils.isSameDayAndMonth compares it with
    // SessionUtils.getCurrentDate.
    if (loginData.customerDetails.anniversaryDate != null) {
      return SessionUtils.isSameDayAndMonth(
          SessionUtils.getCurrentDate(), loginData.customerDetails.anniversaryDate);
    } else {
      return false;
    }
  }

  public final boolean isBirthdayToday() {
    if (loginData.customerDetails.birthDate != null) {
      return SessionUtils.isSameDayAndMonth(
          SessionUtils.getCurrentDate(), loginData.customerDetails.birthDate);
    } else {
      return false;
    }
  }

  public final void saveAnniversaryCustomer() {
    // Stores the decrypted session customer id under CustomerIdAniversaryScreen when the list is
    // empty. Otherwise it appends ",id" when the list does not contain primaryCustomerId.
    if (SessionUtils.getCustomerIdAnniversary(sharedPreferences).equals("")) {
      sharedPreferences
          .edit()
          .putString(
              "CustomerIdAniversaryScreen",
              SecureStorage.decrypt(baseActivity, SessionUtils.getCustomerId(sharedPreferences)))
          .apply();
    } else if (!SessionUtils.getCustomerIdAnniversary(sharedPreferences)
        .contains(primaryCustomerId)) {
      sharedPreferences
          .edit()
          .putString(
              "CustomerIdAniversaryScreen",
              SessionUtils.getCustomerIdAnniversary(sharedPreferences)
                  + ","
                  + SecureStorage.decrypt(baseActivity, SessionUtils.getCustomerId(sharedPreferences)))
          .apply();
    }
  }

  /**
   * Both paths store the decrypted customer id.
   */
  public final void saveBirthdayCustomer() {
    // The list under CustomerIdBirthdayScreen grows the same way as the congratulation list: an
    // empty list takes the id, and a list lacking it gets ",id" appended.
    if (SessionUtils.getCustomerIdBirthday(sharedPreferences).equals("")) {
      sharedPreferences
          .edit()
          .putString(
              "CustomerIdBirthdayScreen",
              SecureStorage.decrypt(baseActivity, SessionUtils.getCustomerId(sharedPreferences)))
          .apply();
    } else if (!SessionUtils.getCustomerIdBirthday(sharedPreferences)
        .contains(
            SecureStorage.decrypt(
                baseActivity, SessionUtils.getCustomerId(sharedPreferences)))) {
      sharedPreferences
          .edit()
          .putString(
              "CustomerIdBirthdayScreen",
              SessionUtils.getCustomerIdBirthday(sharedPreferences)
                  + ","
                  + SecureStorage.decrypt(baseActivity, SessionUtils.getCustomerId(sharedPreferences)))
          .apply();
    }
  }

  public final void showCelebrationDialog(boolean isBirthday, boolean isAnniversary) {
    // The dialog fills the screen, has no title and cannot be cancelled by the user, so only the
    // handler tasks posted below close it.
    Dialog dialog = new Dialog(DashboardMainActivity.this, R.style.DialogTheme);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_event);
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    ImageView imageViewGif = dialog.findViewById(R.id.img_new_gif);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);

    // Runs only if neither list contains the customer id. It shows the birthday gif and records
    // only the birthday. AnniversaryGifRunnable runs at animationDelay and the dialog is cancelled
    // at twice that.
    if (isBirthday
        && isAnniversary
        && !SessionUtils.getCustomerIdBirthday(sharedPreferences)
        .contains(loginData.customerDetails.customerId)
        && !SessionUtils.getCustomerIdAnniversary(sharedPreferences)
        .contains(loginData.customerDetails.customerId)) {
      Glide.with(DashboardMainActivity.this)
          .load(R.drawable.happp_birthday_gif)
          .into(imageViewGif);

      saveBirthdayCustomer();

      dialog.show();
      handler.postDelayed(new AnniversaryGifRunnable(DashboardMainActivity.this, imageViewGif), animationDelay);
      handler.postDelayed(dialog::cancel, animationDelay * 2);
    }

    // Single-event path: the matching gif is loaded, the id is recorded, and the dialog is
    // cancelled after animationDelay. It is skipped when the list already contains
    // customerDetails.customerId.
    if (isBirthday) {
      if (!SessionUtils.getCustomerIdBirthday(sharedPreferences)
          .contains(loginData.customerDetails.customerId)) {
        Glide.with(DashboardMainActivity.this)
            .load(R.drawable.happp_birthday_gif)
            .into(imageViewGif);

        saveBirthdayCustomer();

        dialog.show();
        handler.postDelayed(dialog::cancel, animationDelay);
      }
    } else if (isAnniversary) {
      if (!SessionUtils.getCustomerIdAnniversary(sharedPreferences)
          .contains(loginData.customerDetails.customerId)) {
        Glide.with(DashboardMainActivity.this)
            .load(R.drawable.happy_aniversary_gif)
            .into(imageViewGif);

        saveAnniversaryCustomer();

        dialog.show();
        handler.postDelayed(dialog::cancel, animationDelay);
      }
    }
  }

  private void removeFirestoreListener() {
    // Removes the registration held in FirestoreListeners.mapCallback and nulls it, so later calls
    // find null and do nothing.
    if (FirestoreListeners.mapCallback!= null){
      FirestoreListeners.mapCallback.remove();
      FirestoreListeners.mapCallback = null;
    }
  }

  public void showVehicleTrackingForAction(String vin, String action) {
    // A new tracking fragment is always built, but only the "start" action places it in the
    // container. checkSVTFragmentCall is then called with the action on that new fragment in every
    // case.
    trackingFragment = VehicleTrackingFragment.newInstance(baseActivity, vin);
    if (action.equals("start")) {
      fragmentManager = this.getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction pairCallState = fragmentManager.beginTransaction();
      pairCallState.replace(R.id.fragment_container, trackingFragment, "fragment");
      pairCallState.commit();
    }
    trackingFragment.checkSVTFragmentCall(action);
  }
}
