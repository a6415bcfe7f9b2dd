/*
 * Drives the dashboard fragment. onAttach takes the profile and injects dependencies; onCreateView
 * finds the views, builds the three view models, wires the remote buttons, fills the vehicle wheel
 * and posts the first wheel selection. Door, boot and find-car commands leave through
 * sendTrackedCommand, and engine and AC commands through RemoteViewModel; their outcomes return
 * through the DashboardView methods, which end the progress strip with showNoRemoteState. The
 * public static flags are shared with other dashboard classes and outlive this fragment. Timers,
 * handler posts and the Firestore listener belong to the current view and are released in
 * onDestroyView.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import api.ConnectedCarsApi;
import app.bundles.FirestoreListeners;
import app.bundles.WarningLampsListener;
import app.car.model.LoginResponse;
import app.car.model.VehicleInfo;
import app.core.MpinResultListener;
import app.dashboard.dtcu.DashboardView;
import app.dashboard.dtcu.DashboardViewModel;
import app.dashboard.dtcu.DashboardViewModelFactory;
import app.dashboard.dtcu.DongleApiCallback;
import app.dashboard.dtcu.DongleResponseCallback;
import app.dashboard.dtcu.DtcuCallbackAdapter;
import app.dashboard.dtcu.RemotePresenter;
import app.dashboard.dtcu.RemoteVinApiCallback;
import app.dashboard.dtcu.TabSetupRunnable;
import app.dashboard.dtcu.WarningLampAdapter;
import app.dashboard.live.AcSettingsDialog;
import app.dashboard.live.BeepBlinkClickListener;
import app.dashboard.live.BeepBlinkSelection;
import app.dashboard.live.DashboardDataObserver;
import app.dashboard.live.EngineSelection;
import app.dashboard.live.EngineStartClickListener;
import app.dashboard.live.LoadingIndicator;
import app.dashboard.live.StatusCheckUpdater;
import app.network.di.AppConfig;
import app.places.PlaceViewModel;
import app.remote.engine.EngineControl;
import app.remote.engine.RemoteViewModel;
import app.remote.engine.ViewModelFactory;
import app.remote.ui.ActionClickListener;
import app.remote.ui.BootProgressController;
import app.remote.ui.BootTouchListener;
import app.remote.ui.DoorClickListener;
import app.remote.ui.MpinManager;
import app.remote.ui.PinClickListener;
import app.ui.StatusViews;
import app.util.SecureStorage;
import app.util.SessionUtils;
import app.views.FabHolder;
import engineui.EngineViewUpdater;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.AcSetting;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.coach_marks.DalmeDexActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.GpsData;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.LiveDashBoardBody;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.LiveDashboardFireStoreResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.SessionMPINActivity.DashboardStartSessionMPinActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle.DongleDashboardView;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.WarningLampsStatus;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.view.VehiclePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import shared.state.SharedState;

/**
 * The dashboard of the car picked on the vehicle wheel, shown by DashboardMainActivity under the
 * tag "NewDashboardFragment". A DTCU car shows its live state (doors, windows, lights, warning
 * lamps, address, from the Firestore document vehicleEvent/{vin}) and the remote panel: lock and
 * unlock, boot (press and hold), find car (beep and/or blink), AC and engine start / stop / delay.
 * Remote commands need a valid MPIN session; their results come back through
 * RemoteResult/{vin}/requestId/{id}. A Dongle or UIO car shows its card, shortcuts and service
 * carousel (DongleDashboardView).
 */
public class DashboardFlags extends Fragment implements DashboardView {
    // Index of the car shown, into the profile's vehicleDetails.
    public static int selectedVinPosition = 0;
    /**
     * Set when an engine or AC command leaves and cleared by DashboardEngineControl.showError on
     * failure; because it is static, it carries over to a new dashboard instance.
     */
    public static boolean engineRequestPending = false;
    /**
     * True while a door, boot or find-car command is out; cleared by its result, an error or the
     * offline check, and written directly by setConnected.
     */
    public static boolean remoteRequestActive = false;
    // true while the MPIN screen is open; remote buttons do nothing then.
    public static boolean pinRequested = false;
    /**
     * Stops startStatusCheck from starting a second one-minute timer.
     */
    public static boolean statusCheckRunning = false;
    // The VIN of the car shown, the key of RemoteConfig.accessMap.
    public static String selectedKey = "";
    public static boolean rearLeftWindowOpen = false;
    public static boolean rearRightWindowOpen = false;
    public static boolean frontDriverWindowOpen = false;
    public static boolean frontPassengerWindowOpen = false;

    /**
     * Find car runs for 30000 ms (30 s); the horn and lights runnables are posted this far ahead.
     */
    public static final long FIND_CAR_MILLIS = 30000L;
    /**
     * Ten minutes in milliseconds; showEngineState adds it to the current time to get the end of
     * the run countdown.
     */
    public static final long ENGINE_RUN_MILLIS = 600000L;

    /**
     * The dashboard whose address text a geocoding answer fills.
     */
    public static class AddressHolder {
        public final DashboardFlags fragment;

        public AddressHolder(DashboardFlags fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * The dashboard as the engine / AC command callbacks see it.
     */
    public static class DashboardEngineControl implements EngineControl {
        public final DashboardFlags dashboard;

        public DashboardEngineControl(DashboardFlags dashboard) {
            this.dashboard = dashboard;
        }

        /**
         * A failed engine / AC command: the message is shown and the panel is usable again.
         */
        public void showError(String message) {
            engineRequestPending = false;
            dashboard.showErrorMessage(message);
        }
    }

    /**
     * The dashboard as the remote buttons see it.
     */
    public static class RemoteControlHost implements BootProgressController.RemoteControlRef {
        public final DashboardFlags flags;

        public RemoteControlHost(DashboardFlags flags) {
            this.flags = flags;
        }
    }

    /**
     * Whether each car (by VIN) may be driven remotely.
     */
    public static class RemoteConfig {
        /**
         * Keyed by VIN and filled in onCreateView from each car's remoteAccess; if a VIN appears
         * twice, the later car's entry wins.
         */
        public final HashMap<String, RemoteAccess> accessMap = new HashMap<>();
    }

    public static class RemoteAccess {
        public final boolean remoteEnabled;

        public RemoteAccess(boolean remoteEnabled) {
            this.remoteEnabled = remoteEnabled;
        }
    }

    /**
     * The engine button's face: selected while a start or stop is being chosen or sent.
     */
    public static class EngineToggle {
        public final View view;

        public EngineToggle(View view) {
            this.view = view;
        }

        public void setToggled(boolean on) {
            view.setSelected(on);
        }
    }

    /**
     * The injected fields stay null until appComponents.inject runs in onAttach.
     */
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public ConnectedCarsApi apiService;
    @Inject
    public Context context;

    /**
     * Set in onAttach from the host activity, which must be a BaseActivity or the cast there
     * throws.
     */
    public BaseActivity baseActivity;
    public Activity activity;
    /**
     * Comes from the constructor, or from AppConfig.instance.profile in onAttach when the fragment
     * was built with no arguments.
     */
    public LoginResponse loginData;
    public String notificationType = "";
    /**
     * The selected car's primary customer id, set in updateVehicleDetails and sent with every
     * remote command next to the logged-in customer id.
     */
    public String customerId;

    public DashboardViewModel dashboardViewModel;
    public RemoteViewModel remoteViewModel;
    public PlaceViewModel addressRepository;
    public final RemoteConfig remoteConfig = new RemoteConfig();
    public final RemoteControlHost remoteHost = new RemoteControlHost(this);
    public final DashboardEngineControl engineControl = new DashboardEngineControl(this);
    /**
     * Main-thread handler for posted UI work; onDestroyView removes all its callbacks, so nothing
     * posted here runs against a destroyed view.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registered in onCreate because a result launcher must be registered before the fragment
     * starts.
     */
    public ActivityResultLauncher<Intent> mpinLauncher;
    /**
     * Prevent a second observer on dashboardResult or dongleResult for the same view; reset in
     * onDestroyView because those observers end with the view's lifecycle.
     */
    private boolean dashboardObserved = false;
    private boolean dongleObserved = false;

    // The car shown
    public String[] vehicleNames = new String[0];
    /**
     * deviceId and deviceType go into every RemoteApiPojo that remotePojo builds.
     */
    public String deviceId;
    public String deviceType;
    public String vinNumber;
    public String productOwnId;
    /**
     * The last position given to showLocation; null until one arrives.
     */
    public Double latitude;
    public Double longitude;
    /**
     * Kept by showDashboardData so refreshState can read the ignition and trip fields from it.
     */
    public LiveDashboardResponsePojo lastDashboardData;
    public String ignitionState;
    public String tripState = "";

    // AC
    public String acTemperature = "";
    public String acDefrostSetting = "";
    /**
     * Sent in AcSetting with every AC command; applyAcSettings copies a non-empty value into
     * engineCommand.
     */
    public String acMode = "04";
    public String defrosterMode = "";
    /**
     * The AC action the next command sends: showEngineState sets "stop" while the engine runs and
     * "start" otherwise.
     */
    public String acState = "start";

    // Engine
    public String engineCommand = "04";
    public String engineDelay = "00";
    /**
     * The minutes part of the last delayed start, taken from the engineDelay_ value in
     * sendRemoteCommand.
     */
    public String engineDelayValue = "";
    public boolean engineRunning = false;
    public boolean engineOn = false;
    public boolean engineExtended = false;
    public boolean engineTimerDone = false;
    /**
     * Counts down the ten-minute run; each setEngineTimeOut call cancels the old one before
     * replacing it.
     */
    public CountDownTimer engineTimer;
    /**
     * Counts down a delayed start; setDelayTimer, showEngineState and onDestroyView each cancel
     * it.
     */
    public CountDownTimer engineDelayTimer;
    public CountDownTimer startTimer;
    public CountDownTimer stopTimer;
    public EngineToggle engineToggle;

    // Find car
    public boolean hornActive = false;
    public boolean lightsActive = false;
    public boolean hornLightsActive = false;
    public boolean hornOn = false;
    public boolean lightsOn = false;
    public boolean blinking = false;
    /**
     * Set in onCreateView; it mirrors the find-car state on the button's selected state.
     */
    public ToggleListener findCarToggle;

    // Lock
    public boolean locked = true;
    // A lock or unlock command was sent: the lock state that follows it shows a toast; live updates alone show none.
    public boolean lockCommandSent = false;

    // Views: vehicle wheel and address
    public VehiclePicker vehiclePicker;
    public TextView vehicleTopText;
    public TextView vehicleBottomText;
    public TextView addressText;

    // Views: DTCU panel
    public View topBar;
    public View dashboardLayout;
    public View menuLayout;
    public View carouselLayout;
    public View noVehicleLayout;
    public ViewPager serviceCarouselPager;
    public RelativeLayout progressLayout;
    public TextView progressTitle;
    public TextView progressDots;
    public RelativeLayout remoteLayout;
    public RelativeLayout findCarLayout;
    public RelativeLayout engineLayout;
    public RelativeLayout climateLayout;
    public ImageView lockImage;
    public ImageView lockView1;
    public ImageView lockView2;
    public ImageView lockView3;
    public ImageView bootImage;
    public ImageView findCarButton;
    public ImageView engineImage;
    public TextView engineStatusText;
    public TextView engineTimerText;
    public View extendView;
    public View engineView;
    public View remoteExecuteView;
    public View remoteResultView;
    public View acButton;
    public ImageView acIcon;
    public TextView acLabel;
    public TextView timerView;
    public TextView statusView;
    public TextView modeView;
    public View lockView;
    public RelativeLayout scanLayout;
    public RelativeLayout warningLayout;
    public RecyclerView warningLampsList;
    public RelativeLayout statusCheckLayout;
    public TextView statusCheckText;
    public TextView statusCheckDots;
    public ImageView scanIcon;
    public ImageView refreshIcon;

    // Views: Dongle / UIO card (the arguments of DongleDashboardView.dongleDashboardView)
    public TextView retrySync;
    public FrameLayout dongleMainLayout;
    public RelativeLayout dongleConnectNow;
    public RelativeLayout dongleInfoHeader;
    public RelativeLayout deviceUdidLayout;
    public TextView deviceUdidText;
    public TextView carDeviceName;
    public RelativeLayout bookServiceLayout;
    public RelativeLayout shortcutOne;
    public RelativeLayout shortcutTwo;
    public RelativeLayout shortcutThree;
    public RelativeLayout shortcutFour;
    public RelativeLayout serviceHistoryLayout;
    public ImageView serviceBubble;
    public ImageView rsaBubble;
    public ImageView insuranceBubble;
    public ImageView pucBubble;
    public ImageView warrantyBubble;
    public ViewPager donglePager;
    public ImageView carImage;

    /**
     * The system recreates fragments through this constructor; the profile then comes from
     * onAttach.
     */
    public DashboardFlags() {
    }

    /**
     * Values passed here are lost when the system recreates the fragment, because recreation uses
     * the no-argument constructor.
     */
    public DashboardFlags(BaseActivity baseActivity, LoginResponse loginData, String notificationType) {
        this.baseActivity = baseActivity;
        this.loginData = loginData;
        this.notificationType = notificationType;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Replaces any activity given to the constructor with the one the fragment is attached to.
        baseActivity = (BaseActivity) requireActivity();
        activity = baseActivity;
        // Recreation leaves no profile, so the stored one is used. The injection below runs before
        // onCreate, so the injected fields are ready for every later callback.
        if (loginData == null) {
            loginData = AppConfig.instance.profile;
        }
        ((HCILApplicatioin) baseActivity.getApplication()).appComponents.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mpinLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new MpinResultListener(baseActivity));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_dashboard, container, false);
        // Views are looked up first because the listeners, static holders and view model factories
        // below all use them.
        findViews(root);
        // The factory receives this fragment as the DashboardView that answers reach; a provider
        // scoped to the fragment returns the same view model after the view is recreated.
        dashboardViewModel = new ViewModelProvider(this, new DashboardViewModelFactory(baseActivity, this)).get(DashboardViewModel.class);
        // Engine and AC answers go to engineControl rather than to the fragment itself.
        remoteViewModel = new ViewModelProvider(this, new ViewModelFactory(baseActivity, engineControl)).get(RemoteViewModel.class);
        addressRepository = new ViewModelProvider(this).get(PlaceViewModel.class);

        // Static hooks for the boot button code; they point at this instance until another
        // dashboard overwrites them.
        BootProgressController.pinHandler = this::showPin;
        BootProgressController.bootIcon = bootImage;
        findCarToggle = on -> findCarButton.setSelected(on);
        engineToggle = new EngineToggle(engineImage);
        MpinManager.progressOverlay.setOnClickListener(v -> {
            // With a valid MPIN session (the overlay shown again by Back) the tap uncovers the panel
            if (SessionUtils.isMpinSessionValid()) v.setVisibility(View.GONE);
            showPin(true);
        });

        lockImage.setOnClickListener(new DoorClickListener(baseActivity, remoteHost));
        bootImage.setOnTouchListener(new BootTouchListener(baseActivity, remoteHost));
        acButton.setOnClickListener(new ActionClickListener(baseActivity, remoteHost));
        // A long press opens the AC settings with the current values and sends no command.
        acButton.setOnLongClickListener(v -> {
            AcSettingsDialog.showAcSettings(baseActivity, acTemperature, acDefrostSetting, acMode, defrosterMode,
                    new DongleStatusListenerA(this));
            return true;
        });
        findCarButton.setOnClickListener(new PinClickListener(baseActivity, remoteHost));
        // When the session has expired, showPin opens the MPIN screen and the check right after
        // still fails, so the options need a second tap once the MPIN is entered.
        engineImage.setOnClickListener(v -> {
            showPin(true);
            if (SessionUtils.isMpinSessionValid()) {
                showEngineOptions();
            }
        });
        // Adds running time; sendRemoteCommand turns "extend" into the extend command with the
        // current engineCommand as the mode.
        extendView.setOnClickListener(v -> sendRemoteCommand(getString(R.string.EngineStartStop), true, "extend"));
        refreshIcon.setOnClickListener(v -> startStatusCheck());
        warningLampsList.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false));

        // Each wheel label is the registration number, or the VIN when that is null; remote access
        // is recorded per VIN, and a null remoteAccess counts as false through
        // Boolean.TRUE.equals.
        if (loginData != null && loginData.vehicleDetails != null) {
            vehicleNames = new String[loginData.vehicleDetails.size()];
            for (int i = 0; i < loginData.vehicleDetails.size(); i++) {
                VehicleInfo vehicle = loginData.vehicleDetails.get(i);
                vehicleNames[i] = vehicle.vehRegNumber != null ? vehicle.vehRegNumber : vehicle.vinNumber;
                remoteConfig.accessMap.put(vehicle.vinNumber, new RemoteAccess(Boolean.TRUE.equals(vehicle.remoteAccess)));
            }
        }
        // selectedVinPosition is static and outlives the fragment; if the profile now has fewer
        // cars, say 2 with a stored position of 3, the first car is used.
        if (selectedVinPosition >= vehicleNames.length) {
            selectedVinPosition = 0;
        }
        // With no cars, the empty layout shows and the wheel, its listener and the first load are
        // skipped; the button listeners above are already set.
        if (vehicleNames.length == 0) {
            noVehicleLayout.setVisibility(View.VISIBLE);
            return root;
        }
        // The wheel counts from 1, so position 0 is passed as 1; the first selection below adds
        // the same 1.
        vehiclePicker.setVehicles(vehicleNames, selectedVinPosition + 1);
        VehicleScrollListener scrollListener = new VehicleScrollListener(this);
        vehiclePicker.setOnVehicleChangeListener(scrollListener);
        // after onCreateView: loading the car's live state reads this fragment's view
        handler.post(() -> {
            // The post may run after the fragment was removed; isAdded skips it then.
            if (isAdded()) {
                scrollListener.onValueChange(vehiclePicker, 0, selectedVinPosition + 1);
            }
        });
        return root;
    }

    private void findViews(View root) {
        vehiclePicker = root.findViewById(R.id.vehicle_picker);
        vehicleTopText = root.findViewById(R.id.txt_vehicle_picker_top);
        vehicleBottomText = root.findViewById(R.id.txt_vehicle_picker_bottom);
        addressText = root.findViewById(R.id.txt_vehicle_address);

        topBar = root.findViewById(R.id.layout_dashboard_top);
        dashboardLayout = root.findViewById(R.id.relativeLayoutDtcu);
        menuLayout = root.findViewById(R.id.layout_remote_menu);
        carouselLayout = root.findViewById(R.id.layoutServiceScrollDtcu);
        noVehicleLayout = root.findViewById(R.id.layout_no_vehicle);
        serviceCarouselPager = root.findViewById(R.id.dtcu_pager);
        progressLayout = root.findViewById(R.id.layout_remote_progress);
        progressTitle = root.findViewById(R.id.text_remote_progress_title);
        progressDots = root.findViewById(R.id.text_remote_progress_dots);
        remoteLayout = root.findViewById(R.id.layout_remote_lock);
        findCarLayout = root.findViewById(R.id.layout_find_car);
        engineLayout = root.findViewById(R.id.layoutEngine);
        climateLayout = root.findViewById(R.id.layout_climate);
        lockImage = root.findViewById(R.id.imageLock);
        lockView1 = root.findViewById(R.id.image_lock_indicator_1);
        lockView2 = root.findViewById(R.id.image_lock_indicator_2);
        lockView3 = root.findViewById(R.id.image_lock_indicator_3);
        bootImage = root.findViewById(R.id.imageBootOpen);
        findCarButton = root.findViewById(R.id.image_find_car);
        engineImage = root.findViewById(R.id.imageEngine);
        engineStatusText = root.findViewById(R.id.textEngine);
        engineTimerText = root.findViewById(R.id.engine_timer);
        extendView = root.findViewById(R.id.layoutEngineTimeOut);
        engineView = root.findViewById(R.id.layout_engine_status);
        remoteExecuteView = root.findViewById(R.id.layout_remote_execute);
        remoteResultView = root.findViewById(R.id.layout_time_remote);
        acButton = root.findViewById(R.id.layout_ac_on);
        acIcon = root.findViewById(R.id.image_ac);
        acLabel = root.findViewById(R.id.text_ac_on);
        timerView = root.findViewById(R.id.textTime_remote);
        statusView = root.findViewById(R.id.textRemoteExecute);
        modeView = root.findViewById(R.id.text_ac_mode);
        lockView = root.findViewById(R.id.layout_lock_time);
        scanLayout = root.findViewById(R.id.layout_scanning);
        warningLayout = root.findViewById(R.id.layout_warning_lamps);
        warningLampsList = root.findViewById(R.id.recycler_warning_lamps);
        statusCheckLayout = root.findViewById(R.id.layout_status_check);
        statusCheckText = root.findViewById(R.id.txt_status_check);
        statusCheckDots = root.findViewById(R.id.txt_status_check_dots);
        scanIcon = root.findViewById(R.id.imageScanLight);
        refreshIcon = root.findViewById(R.id.imageRefresh_remote);
        // FabHolder.fab and MpinManager.progressOverlay are static and point at this view until
        // another dashboard's findViews replaces them.
        FabHolder.fab = root.findViewById(R.id.fab_dashboard);
        MpinManager.progressOverlay = root.findViewById(R.id.layout_mpin_overlay);

        retrySync = root.findViewById(R.id.retrySync);
        dongleMainLayout = root.findViewById(R.id.layout_main);
        dongleConnectNow = root.findViewById(R.id.dongle_connect_now_blue);
        dongleInfoHeader = root.findViewById(R.id.dongle_info_header);
        deviceUdidLayout = root.findViewById(R.id.device_udid_relative);
        deviceUdidText = root.findViewById(R.id.device_udid);
        carDeviceName = root.findViewById(R.id.car_device_name);
        bookServiceLayout = root.findViewById(R.id.dashboard_book_service_linear);
        shortcutOne = root.findViewById(R.id.shortcuts_layout_one);
        shortcutTwo = root.findViewById(R.id.shortcuts_layout_two);
        shortcutThree = root.findViewById(R.id.shortcuts_layout_three);
        shortcutFour = root.findViewById(R.id.shortcuts_layout_four);
        serviceHistoryLayout = root.findViewById(R.id.service_history_layout);
        serviceBubble = root.findViewById(R.id.service_notification_bubble);
        rsaBubble = root.findViewById(R.id.rsa_notification_bubble);
        insuranceBubble = root.findViewById(R.id.insurance_notification_bubble);
        pucBubble = root.findViewById(R.id.puc_notification_bubble);
        warrantyBubble = root.findViewById(R.id.warranty_notification_bubble);
        donglePager = root.findViewById(R.id.dongle_pager);
        carImage = root.findViewById(R.id.car_image);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Firestore listener is static; it is removed and cleared so no snapshot reaches the
        // destroyed views.
        if (FirestoreListeners.mapCallback != null) {
            FirestoreListeners.mapCallback.remove();
            FirestoreListeners.mapCallback = null;
        }
        // cancelTimers does not include engineDelayTimer, so it is cancelled separately.
        cancelTimers();
        if (engineDelayTimer != null) {
            engineDelayTimer.cancel();
        }
        // Drops the posted carousel, find-car and status-check work that uses this view.
        handler.removeCallbacksAndMessages(null);
        dashboardObserved = false;
        dongleObserved = false;
    }

    // ---- the vehicle wheel ----

    public void setTopBottomVehicleText(String top, String bottom) {
        vehicleTopText.setText(top);
        vehicleBottomText.setText(bottom);
    }

    /**
     * dongle TRUE shows the DTCU panel's place for a connected car; FALSE hides the DTCU panel so
     * the Dongle / UIO card shows.
     */
    public void setDongleMode(Boolean dtcu) {
        // Boolean.TRUE.equals treats null like FALSE, so null hides the DTCU panel.
        int dtcuVisibility = Boolean.TRUE.equals(dtcu) ? View.VISIBLE : View.GONE;
        dashboardLayout.setVisibility(dtcuVisibility);
        menuLayout.setVisibility(dtcuVisibility);
        carouselLayout.setVisibility(dtcuVisibility);
        // The top bar always takes the opposite visibility to the DTCU panel.
        topBar.setVisibility(Boolean.TRUE.equals(dtcu) ? View.GONE : View.VISIBLE);
        // Leaving DTCU mode also stops the previous car's live Firestore listener.
        if (FirestoreListeners.mapCallback != null && !Boolean.TRUE.equals(dtcu)) {
            FirestoreListeners.mapCallback.remove();
            FirestoreListeners.mapCallback = null;
        }
    }

    /**
     * Loads the live state of a Dongle car (its position gives the address) and its service
     * carousel.
     */
    public void refreshVehicleView() {
        // Precondition: the profile has a car at selectedVinPosition. onCreateView returns before
        // setting up the wheel when there is none.
        VehicleInfo vehicle = loginData.vehicleDetails.get(selectedVinPosition);
        // The carousel is built 500 ms later, and only if the fragment is still added by then.
        handler.postDelayed(() -> {
            if (isAdded()) {
                DongleDashboardView.setupCarouselAdapter(baseActivity, vehicle, selectedVinPosition);
            }
        }, 500);
        // The observer is added once per view; every later dongleResult answer reaches
        // DongleAddressObserver.
        if (!dongleObserved) {
            dongleObserved = true;
            dashboardViewModel.dongleResult.observe(getViewLifecycleOwner(), new DongleAddressObserver(this));
        }
        RemotePresenter presenter = new RemotePresenter(baseActivity);
        // When offline, a toast shows and no request is made; the observer and the delayed
        // carousel above are already in place.
        if (presenter.isOffline()) {
            presenter.showToast(getString(R.string.no_network_toast_message));
            return;
        }
        // The refresh token and customer id are stored encrypted and decrypted for each call; the
        // answer reaches dongleResult through DongleApiCallback.
        apiService.getLiveDashboard(vinNumber, SecureStorage.decrypt(baseActivity, SessionUtils.getRefreshToken(sharedPreferences)),
                SecureStorage.decrypt(baseActivity, SessionUtils.getCustomerId(sharedPreferences)), vehicle.primaryCustomerId,
                productOwnId, new LiveDashBoardBody(deviceType, deviceId))
                .enqueue(new DongleResponseCallback(presenter, new DongleApiCallback(dashboardViewModel, baseActivity)));
    }

    /**
     * Remembers the car now shown (VIN as the remote key) and lays the DTCU panel out for it.
     */
    public void updateVehicleDetails(String deviceType, String vinNumber) {
        this.deviceType = deviceType;
        this.vinNumber = vinNumber;
        // selectedKey is static, so other classes read the current VIN from it.
        selectedKey = vinNumber;
        // Shows the DTCU panel for the car just picked.
        setDongleMode(Boolean.TRUE);
        customerId = loginData.vehicleDetails.get(selectedVinPosition).primaryCustomerId;
        showNoRemoteState();
        // Redraws the lock button from the last known state; the empty message means no toast.
        setLockState(locked, "");
        // The MPIN overlay covers the remote panel whenever the MPIN session is invalid.
        MpinManager.progressOverlay.setVisibility(SessionUtils.isMpinSessionValid() ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the DTCU service carousel from the car's details: a service card, and an insurance
     * card when the car has insurance details.
     */
    public void setupServiceCarousel(VehicleInfo vehicle) {
        // The four SharedState lists are replaced, not appended to, and each card adds one entry
        // to every list, so index i in each list describes card i.
        SharedState.serviceDetailList = new ArrayList<>();
        SharedState.serviceDetailListButton = new ArrayList<>();
        SharedState.serviceTypeList = new ArrayList<>();
        SharedState.discountInfoList = new ArrayList<>();
        MyCarResponsePojo myCar = vehicle.myCarDetails;
        SharedState.insuranceDetails = myCar != null ? myCar.getInsuranceDetails() : null;
        // the text follows the due date: due in N days, due today, or overdue by N days
        String days = SessionUtils.daysUntilDate(vehicle.nextServiceDueDate != null ? vehicle.nextServiceDueDate : "");
        // Example: "" or "0" gives the book-today text; "-3" gives "overdue by 3 days" because
        // substring(1) drops the sign; "12" gives "due in 12 days".
        SharedState.serviceDetailList.add(days.isEmpty() || days.equals("0") ? getString(R.string.book_service_today)
                : days.startsWith("-") ? "Your Service is overdue by\n" + days.substring(1) + " days"
                : "Your Service is due in\n" + days + " days");
        SharedState.serviceDetailListButton.add("Book Now");
        SharedState.serviceTypeList.add("Book Now");
        SharedState.discountInfoList.add("");
        // The insurance card appears only when an end date is present; otherwise the service card
        // stands alone.
        if (SharedState.insuranceDetails != null && SharedState.insuranceDetails.getInsuranceEndDate() != null) {
            SharedState.serviceDetailList.add("Your Insurance expires on\n" + SharedState.insuranceDetails.getInsuranceEndDate());
            SharedState.serviceDetailListButton.add(getString(R.string.update));
            SharedState.serviceTypeList.add("Insurance");
            SharedState.discountInfoList.add("");
        }
        // Posted, so the pager is filled only after all four lists are complete.
        handler.post(new TabSetupRunnable(baseActivity, vehicle, serviceCarouselPager));
    }

    /**
     * Listens to the car's live document; each change redraws the panel.
     */
    public void loadDashboardData() {
        // The previous car's listener is removed before the new one replaces it, so only the
        // current VIN's document feeds the panel.
        if (FirestoreListeners.mapCallback != null) {
            FirestoreListeners.mapCallback.remove();
        }
        // The scanning strip shows until showDismissed hides it again.
        scanLayout.setVisibility(View.VISIBLE);
        FirestoreListeners.snapshotCallback = FirebaseFirestore.getInstance().document("vehicleEvent/" + vinNumber);
        FirestoreListeners.mapCallback = FirestoreListeners.snapshotCallback
                .addSnapshotListener(new WarningLampsListener<LiveDashboardFireStoreResponse>(new DtcuCallbackAdapter(dashboardViewModel), this));
        // The view-bound observer is added once; later calls only swap the Firestore listener.
        if (!dashboardObserved) {
            dashboardObserved = true;
            // requireView throws when there is no view, so this must run while the fragment's view
            // exists.
            View root = requireView();
            dashboardViewModel.dashboardResult.observe(getViewLifecycleOwner(), new DashboardDataObserver(scanLayout,
                    root.findViewById(R.id.imageHoodOpen), root.findViewById(R.id.imageHeadlight),
                    root.findViewById(R.id.imageFogLightOnLeft), root.findViewById(R.id.imageFogLightOn),
                    root.findViewById(R.id.imageWindowOpenLeftBottom), root.findViewById(R.id.imageWindowOpenRightBottom),
                    root.findViewById(R.id.imageWindowOpenLeftTop), root.findViewById(R.id.imageWindowOpenRightTop),
                    root.findViewById(R.id.txt_hood_time), root.findViewById(R.id.txt_lights_time),
                    root.findViewById(R.id.txt_doors_time), root.findViewById(R.id.txt_windows_time), warningLayout));
        }
    }

    /**
     * Reloads the live state after a remote command succeeded.
     */
    public void refreshStatus() {
        loadDashboardData();
    }

    /**
     * Takes the ignition and trip state from the last live state.
     */
    public void refreshState() {
        // Each field keeps its previous value when the matching part of the data is missing.
        if (lastDashboardData != null) {
            if (lastDashboardData.getRemoteEngineStart() != null && lastDashboardData.getRemoteEngineStart().getVehicleStartEvent() != null) {
                ignitionState = lastDashboardData.getRemoteEngineStart().getVehicleStartEvent().getResStatus();
            }
            if (lastDashboardData.getIginationStatus() != null && lastDashboardData.getIginationStatus().getTsuIG() != null) {
                tripState = lastDashboardData.getIginationStatus().getTsuIG();
            }
        }
    }

    /**
     * Runs the one-minute "checking headlights / fog lights / doors / windows" strip while the
     * live state is fetched again.
     */
    public void startStatusCheck() {
        // A tap while a check is running starts nothing.
        if (statusCheckRunning) {
            return;
        }
        statusCheckRunning = true;
        // Starts at 60 s; each tick stores the whole seconds left, e.g. 45300 ms left gives 45.
        LoadingIndicator.countdownSeconds = 60;
        // The DTCU panel is disabled during the check.
        SessionUtils.setViewTreeEnabled(dashboardLayout, false);
        ((View) refreshIcon.getParent()).setVisibility(View.VISIBLE);
        scanIcon.setVisibility(View.VISIBLE);
        loadDashboardData();
        // 60000 ms with a tick every 1000 ms, so about sixty updates, each posted to the main
        // handler as a StatusCheckUpdater.
        new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                LoadingIndicator.countdownSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                handler.post(new StatusCheckUpdater(statusCheckLayout, statusCheckText, statusCheckDots, scanIcon, refreshIcon,
                        (RelativeLayout) dashboardLayout));
            }

            @Override
            public void onFinish() {
                // 0 marks the end for the last updater run.
                LoadingIndicator.countdownSeconds = 0;
                handler.post(new StatusCheckUpdater(statusCheckLayout, statusCheckText, statusCheckDots, scanIcon, refreshIcon,
                        (RelativeLayout) dashboardLayout));
                // The updater hides the refresh button's frame; it is shown again for the next check
                handler.post(() -> ((View) refreshIcon.getParent()).setVisibility(View.VISIBLE));
            }
        }.start();
    }

    /**
     * Shows the dashboard coach marks once per device type.
     */
    public void showDalmeDex() {
        // One key per device type, e.g. type "A" gives "A_DASHBOARD_COACH_MARK_SHOWN"; a null type
        // still builds a key, but the check below skips it.
        String key = deviceType + "_DASHBOARD_COACH_MARK_SHOWN";
        if (deviceType != null && !SessionUtils.getBooleanPref(sharedPreferences, key)) {
            Intent intent = new Intent(requireActivity(), DalmeDexActivity.class);
            intent.putExtra("Screen", "dashboard");
            startActivity(intent);
            // The flag is saved after the launch, so the marks show once per device type on this
            // device.
            SessionUtils.saveBooleanPref(sharedPreferences, key, true);
        }
    }

    // ---- MPIN ----

    /**
     * Asks for the MPIN when the ten-minute MPIN session has run out.
     */
    public void showPin(boolean show) {
        // All four must hold: the prompt was asked for, no MPIN screen is already open, the
        // session has expired and the fragment is attached, since the launcher belongs to it.
        if (show && !pinRequested && !SessionUtils.isMpinSessionValid() && isAdded()) {
            // Set before the launch, so a second tap while the MPIN screen opens does not stack
            // another one.
            pinRequested = true;
            Intent intent = new Intent(baseActivity, DashboardStartSessionMPinActivity.class);
            intent.putExtra("title", getString(R.string.app_name));
            mpinLauncher.launch(intent);
        }
    }

    // ---- remote commands ----

    private RemoteApiPojo remotePojo(String commandType, String command) {
        // Every remote command carries the car's device id and type and the stored customer type.
        return new RemoteApiPojo(deviceId, deviceType, commandType, command, SessionUtils.getCustomerType(sharedPreferences));
    }

    private String loggedInCustomerId() {
        // The logged-in customer id is stored encrypted and decrypted on each call.
        return SecureStorage.decrypt(baseActivity, SessionUtils.getCustomerId(sharedPreferences));
    }

    /**
     * Sends commandType/command and follows its result in Firestore; the result comes back to
     * this dashboard through RemoteCommandObserver as enabled.
     */
    private void sendTrackedCommand(String commandType, String command, boolean enabled) {
        // Set before the offline check and reset when that check fails, so the flag is true only
        // while a request is out.
        remoteRequestActive = true;
        RemotePresenter presenter = new RemotePresenter(baseActivity);
        if (presenter.isOffline()) {
            remoteRequestActive = false;
            presenter.showToast(getString(R.string.no_network_toast_message));
            return;
        }
        // Both the logged-in and the car's primary customer id are sent; the answer reaches
        // dashboardViewModel through RemoteVinApiCallback along with the VIN, type, command and
        // enabled flag.
        presenter.sendRemoteRequest(vinNumber, loggedInCustomerId(), customerId, productOwnId, remotePojo(commandType, command),
                new RemoteVinApiCallback(dashboardViewModel, baseActivity, vinNumber, commandType, command, enabled));
    }

    /**
     * Locks an unlocked car and unlocks a locked one.
     */
    public static void sendDoorCommand(DashboardFlags flags) {
        // Example: locked true shows "UNLOCKING", sends "unlock" and passes enabled false; locked
        // false shows "LOCKING", sends "lock" and passes enabled true.
        StatusViews.showProgress(flags.locked ? "UNLOCKING" : "LOCKING", true, flags.progressLayout, flags.progressTitle,
                flags.progressDots, flags.remoteLayout, flags.findCarLayout, flags.engineLayout, flags.climateLayout);
        // Set before sending, so setLightWarning shows a toast for this command's result.
        flags.lockCommandSent = true;
        flags.sendTrackedCommand("CarLockUnlock", flags.locked ? "unlock" : "lock", !flags.locked);
    }

    /**
     * Opens the boot.
     */
    public static void sendBootCommand(DashboardFlags flags) {
        StatusViews.showProgress("OPENING BOOT", true, flags.progressLayout, flags.progressTitle,
                flags.progressDots, flags.remoteLayout, flags.findCarLayout, flags.engineLayout, flags.climateLayout);
        flags.sendTrackedCommand("TrunkUnlock", "unlock", true);
    }

    /**
     * Lets the user pick how to find the car: beep, blink or both.
     */
    public static void sendPinCommand(DashboardFlags flags) {
        // Order matters: the Done listener gets the same array, and the picker reports indexes
        // into it.
        String[] options = {"Beep Only", "Blink Only", "Blink & Beep"};
        Dialog dialog = new Dialog(flags.baseActivity);
        NumberPicker picker = new NumberPicker(flags.baseActivity);
        picker.setMinValue(0);
        picker.setMaxValue(options.length - 1);
        picker.setDisplayedValues(options);
        // The wheel opens on "Blink Only".
        picker.setValue(1);
        // Each scroll stores the chosen text in the static BeepBlinkSelection.
        picker.setOnValueChangedListener((p, oldVal, newVal) -> BeepBlinkSelection.selectedMode = options[newVal]);
        BeepBlinkSelection.picker = picker;
        TextView done = new TextView(flags.baseActivity);
        done.setText("Done");
        done.setOnClickListener(new BeepBlinkClickListener(options, new DongleCommandListener(flags), dialog));
        android.widget.LinearLayout content = new android.widget.LinearLayout(flags.baseActivity);
        content.setOrientation(android.widget.LinearLayout.VERTICAL);
        content.addView(picker);
        content.addView(done);
        dialog.setContentView(content);
        dialog.show();
    }

    /**
     * Switches the AC on ("start") or off ("stop") with the chosen mode and defroster.
     */
    public static void sendAcCommand(DashboardFlags flags, String acState) {
        engineRequestPending = true;
        RemoteApiPojo pojo = flags.remotePojo("AcOnOff", acState);
        // The AC setting carries the current mode and defroster, so values chosen in the settings
        // dialog apply to this command.
        pojo.setAcSetting(new AcSetting(flags.acMode, flags.defrosterMode));
        // "start" shows "AC ON..." and passes true as the start flag; any other state shows "AC
        // OFF..." and passes false.
        EngineViewUpdater.updateRemoteViews(acState.equals("start") ? "AC ON..." : "AC OFF...", true, flags.acButton, flags.acIcon,
                flags.acLabel, flags.timerView, flags.statusView, flags.modeView, flags.lockView);
        flags.remoteViewModel.sendEngineRequest(flags.baseActivity, "AcOnOff", acState, acState.equals("start"), flags.vinNumber,
                flags.loggedInCustomerId(), flags.customerId, flags.productOwnId, flags.acMode, pojo);
    }

    /**
     * Finds the car: "beep" sounds the horn, "blink" flashes the lights, "horn-lights" does both.
     */
    public void sendFindCarCommand(String key) {
        // "beep" maps to "horn" and "blink" to "lights"; any other key, such as "horn-lights", is
        // sent unchanged.
        String command = key.equals("beep") ? "horn" : key.equals("blink") ? "lights" : key;
        sendTrackedCommand("CarFinder", command, true);
    }

    /**
     * Stops a running find-car command ("horn" or "lights").
     */
    public void sendCommand(String key) {
        // The key names what to stop; the command sent is always CarFinder/stop, through
        // dashboardViewModel rather than sendTrackedCommand.
        remoteRequestActive = true;
        dashboardViewModel.startRemoteRequest(baseActivity, key, vinNumber, loggedInCustomerId(), customerId, productOwnId,
                remotePojo("CarFinder", "stop"));
    }

    /**
     * Stops a running find-car command of both horn and lights.
     */
    public void executeRemote(String key) {
        sendCommand(key);
    }

    /**
     * The find-car command key is already running: it is stopped instead.
     */
    public void onCommandActive(String key) {
        if (key.equals("horn-lights")) {
            executeRemote(key);
        } else {
            sendCommand(key);
        }
    }

    /**
     * Starts or stops the engine. value is the AC mode ("03" warm, "04" normal, "05" cool) or
     * "engineDelay_<minutes>_<mode>" for a delayed start, or "extend" to add running time.
     */
    public void sendRemoteCommand(String requestTag, boolean start, String value) {
        engineRequestPending = true;
        String command;
        // The default mode is the last AC mode, which "extend" uses unchanged.
        String mode = engineCommand;
        if (value.startsWith("engineDelay_")) {
            // Example: "engineDelay_10_04" splits into engineDelay, 10 and 04, giving
            // engineDelayValue "10", mode "04" and command delayStart. The value must carry both
            // parts after the prefix, or the index lookup throws.
            String[] parts = value.split("_");
            engineDelayValue = parts[1];
            mode = parts[2];
            command = "delayStart";
        } else if (value.equals("extend")) {
            command = "extend";
        } else {
            // Any other value is itself the AC mode; e.g. "05" with start true sends start in mode
            // 05.
            mode = value;
            command = start ? "start" : "stop";
        }
        RemoteApiPojo pojo = remotePojo(requestTag, command);
        pojo.setAcSetting(new AcSetting(mode, defrosterMode));
        // The label follows only start, so an extend, which passes true, also shows STARTING
        // ENGINE.
        EngineViewUpdater.updateRemoteViews(start ? "STARTING ENGINE" : "STOPPING ENGINE", true, acButton, acIcon, acLabel,
                timerView, statusView, modeView, lockView);
        remoteViewModel.sendEngineRequest(baseActivity, requestTag, command, start, vinNumber, loggedInCustomerId(), customerId,
                productOwnId, mode, pojo);
    }

    /**
     * A running engine is stopped at once; a stopped one offers "now" or a delay in minutes.
     */
    public void showEngineOptions() {
        // A running engine stops at once, with the current mode and no dialog.
        if (engineRunning) {
            engineToggle.setToggled(false);
            sendRemoteCommand(getString(R.string.EngineStartStop), false, engineCommand);
            return;
        }
        // The button stays selected while the dialog is open; cancelling the dialog clears it.
        engineToggle.setToggled(true);
        // Delay choices in minutes; "00" means start now.
        String[] delays = {"00", "05", "10", "15", "30"};
        Dialog dialog = new Dialog(baseActivity);
        NumberPicker picker = new NumberPicker(baseActivity);
        picker.setMinValue(0);
        picker.setMaxValue(delays.length - 1);
        picker.setDisplayedValues(delays);
        // Reset on each opening, because the change listener fires only when the user scrolls and
        // the picker opens on index 0.
        EngineSelection.engineValue = delays[0];
        picker.setOnValueChangedListener((p, oldVal, newVal) -> EngineSelection.engineValue = delays[newVal]);
        TextView done = new TextView(baseActivity);
        done.setText("Done");
        done.setOnClickListener(new EngineStartClickListener(new DongleRequestListenerB(this), dialog));
        android.widget.LinearLayout content = new android.widget.LinearLayout(baseActivity);
        content.setOrientation(android.widget.LinearLayout.VERTICAL);
        content.addView(picker);
        content.addView(done);
        dialog.setContentView(content);
        dialog.setOnCancelListener(d -> engineToggle.setToggled(false));
        dialog.show();
    }

    // ---- engine / AC state ----

    /**
     * The engine (or AC) now runs (on) or not, in AC mode mode: an answer came, so the panel is
     * usable again.
     */
    public void applyEngineState(String mode, boolean on) {
        // The busy views are cleared first; the engine fields and countdown follow from
        // showEngineState.
        EngineViewUpdater.updateRemoteViews("", false, acButton, acIcon, acLabel, timerView, statusView, modeView, lockView);
        showEngineState(mode, on);
    }

    private void showEngineState(String mode, boolean on) {
        engineRunning = on;
        engineOn = on;
        // An empty or null mode keeps the previous one.
        engineCommand = mode != null && !mode.isEmpty() ? mode : engineCommand;
        // A real engine state ends any delayed-start countdown.
        if (engineDelayTimer != null) {
            engineDelayTimer.cancel();
        }
        // acState names the next AC action: on gives "stop", off gives "start".
        acState = on ? "stop" : "start";
        engineStatusText.setText(on ? "ON" : getString(R.string.ac_off));
        engineView.setVisibility(View.VISIBLE);
        modeView.setText(engineCommand);
        if (on) {
            // The end is now plus ten minutes, e.g. now 1000000 gives 1600000, passed as text to
            // setEngineTimeOut.
            setEngineTimeOut(true, String.valueOf(System.currentTimeMillis() + ENGINE_RUN_MILLIS));
        } else {
            setEngineTimeOut(false, "");
        }
    }

    public void refreshEngineState() {
        // Redraws from the stored state; when engineRunning is true, this starts a full ten-minute
        // countdown from now.
        showEngineState(engineCommand, engineRunning);
    }

    /**
     * on: the running-time countdown starts (ten minutes; the last minute offers "extend");
     * off: the countdown stops.
     */
    public void setEngineTimeOut(boolean on, String endTime) {
        // Only one run countdown exists; the old one is cancelled first in both branches.
        if (engineTimer != null) {
            engineTimer.cancel();
        }
        if (!on) {
            engineTimerText.setText("");
            extendView.setVisibility(View.GONE);
            return;
        }
        engineTimerDone = false;
        // Stored as "<end>-<vin>" so the timestamp belongs to this car; clearSessionState stores
        // "" instead.
        SessionUtils.saveEngineTimeOutDisplayTimestamp(endTime + "-" + vinNumber);
        // endTime must be decimal milliseconds, or parseLong throws NumberFormatException.
        long end = Long.parseLong(endTime);
        // The length is the time left and never negative: an end already past gives 0, so the
        // timer finishes at once.
        engineTimer = new EngineCountdownTimer(this, Math.max(0L, end - System.currentTimeMillis()), 1000L, end,
                String.valueOf(ENGINE_RUN_MILLIS / 2));
        engineTimer.start();
        // While the countdown runs, the result strip takes the place of the command strip.
        remoteExecuteView.setVisibility(View.INVISIBLE);
        remoteResultView.setVisibility(View.VISIBLE);
    }

    /**
     * A delayed start was accepted: the remaining minutes count down on the engine timer.
     */
    public void setDelayTimer(String minutes) {
        if (engineDelayTimer != null) {
            engineDelayTimer.cancel();
        }
        long millis;
        try {
            // Example: "10" gives 600000 ms. A value that is not a number returns with no timer,
            // the old one already cancelled.
            millis = TimeUnit.MINUTES.toMillis(Long.parseLong(minutes));
        } catch (NumberFormatException e) {
            return;
        }
        engineDelayTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long left) {
                // Minutes and seconds left, e.g. 125000 ms shows "02 : 05".
                engineTimerText.setText(String.format(Locale.getDefault(), "%02d : %02d",
                        TimeUnit.MILLISECONDS.toMinutes(left) % 60, TimeUnit.MILLISECONDS.toSeconds(left) % 60));
            }

            @Override
            public void onFinish() {
                engineTimerText.setText("");
                // When the delay runs out, the live state is read again.
                refreshStatus();
            }
        };
        engineDelayTimer.start();
    }

    public void cancelTimers() {
        // engineDelayTimer is not in this list; callers that need it stopped cancel it themselves.
        for (CountDownTimer timer : new CountDownTimer[]{engineTimer, startTimer, stopTimer}) {
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * After an engine command: the panel is usable again and the live state is read again.
     */
    public void updateDashboard() {
        EngineViewUpdater.updateRemoteViews("", false, acButton, acIcon, acLabel, timerView, statusView, modeView, lockView);
        refreshStatus();
    }

    /**
     * The remote engine session is over: timers and stored engine state are cleared.
     */
    public void clearSessionState() {
        cancelTimers();
        engineRunning = false;
        engineOn = false;
        // An empty value replaces the stored "<end>-<vin>" timestamp.
        SessionUtils.saveEngineTimeOutDisplayTimestamp("");
        showNoRemoteState();
    }

    /**
     * No remote command is running: the command panel shows and the result strip hides.
     */
    public void showNoRemoteState() {
        remoteExecuteView.setVisibility(View.VISIBLE);
        remoteResultView.setVisibility(View.INVISIBLE);
        findCarButton.setVisibility(View.VISIBLE);
        StatusViews.showProgress("", false, progressLayout, progressTitle, progressDots, remoteLayout, findCarLayout,
                engineLayout, climateLayout);
    }

    /**
     * No engine timeout is pending for this car: the panel starts without a running timer.
     */
    public void requestEngineTimeout() {
        showNoRemoteState();
    }

    // ---- AC settings ----

    /**
     * The AC mode and defroster picked in the AC settings dialog; the next AC command uses them.
     */
    public void applyAcSettings() {
        // An empty or null acMode keeps the current engineCommand.
        engineCommand = acMode != null && !acMode.isEmpty() ? acMode : engineCommand;
        modeView.setText(engineCommand);
        // Re-enables the climate panel.
        SessionUtils.setViewTreeEnabled(climateLayout, true);
    }

    /**
     * The car's own AC temperature and defroster: shown for two seconds.
     */
    public void updateAcSettings() {
        // Nothing shows while no temperature is known.
        if (acTemperature != null && !acTemperature.isEmpty()) {
            handler.post(new AcTemperatureDialogRunnable(this, acTemperature));
        }
    }

    // ---- lock ----

    public void setLockState(boolean locked, String message) {
        this.locked = locked;
        lockImage.setSelected(locked);
        // An empty or null message only redraws the button; any text also shows a toast.
        if (message != null && !message.isEmpty()) {
            Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void setLockVisibility(DashboardFlags flags, boolean visible) {
        // The three indicators always share one visibility.
        int visibility = visible ? View.VISIBLE : View.GONE;
        flags.lockView1.setVisibility(visibility);
        flags.lockView2.setVisibility(visibility);
        flags.lockView3.setVisibility(visibility);
    }

    // ---- DashboardView: the answers of remote commands and live state ----

    @Override
    public void showVinMessage(String vin) {
    }

    @Override
    public void showRequestId(String requestId) {
        timber.log.Timber.d("Remote request %s", requestId);
    }

    @Override
    public void showDongleData(LiveDashboardResponsePojo dashboardResponsePojo) {
        // Dongle data takes the same path as DTCU data.
        showDashboardData(dashboardResponsePojo);
    }

    @Override
    public void showDashboardData(LiveDashboardResponsePojo data) {
        lastDashboardData = data;
        refreshState();
    }

    @Override
    public void showEmptyState() {
        showNoRemoteState();
    }

    // horn (find car) started or stopped
    @Override
    public void setEngineWarning(boolean on) {
        // hornActive and hornOn always take the same value here.
        hornActive = on;
        hornOn = on;
        findCarToggle.onToggle(on);
        if (on) {
            // After 30 s HornCommandRunnable runs, unless onDestroyView has removed it first.
            handler.postDelayed(new HornCommandRunnable(this), FIND_CAR_MILLIS);
        } else {
            remoteRequestActive = false;
            showNoRemoteState();
        }
    }

    // horn and lights (find car) started or stopped
    @Override
    public void setBatteryWarning(boolean on) {
        hornLightsActive = on;
        findCarToggle.onToggle(on);
        if (on) {
            blinking = true;
            // The blink timer runs 30 s with 1 s ticks, and the horn-and-lights runnable is posted
            // 1 s sooner, at 29000 ms.
            new BlinkTimer(this, FIND_CAR_MILLIS, 1000L).start();
            handler.postDelayed(new HornLightsRunnable(this), FIND_CAR_MILLIS - 1000L);
        } else {
            remoteRequestActive = false;
            showNoRemoteState();
        }
    }

    // lock command done or live lock state: locked or not
    @Override
    public void setLightWarning(boolean locked) {
        remoteRequestActive = false;
        showNoRemoteState();
        // Example: a live update with no command sent gives an empty message and no toast; after a
        // lock command with locked true, the toast says "Car locked". Clearing the flag keeps the
        // next update silent.
        setLockState(locked, !lockCommandSent ? "" : locked ? "Car locked" : "Car unlocked");
        lockCommandSent = false;
    }

    @Override
    public void setDoorWarning(boolean warning) {
    }

    @Override
    public void setSeatbeltWarning(boolean warning) {
    }

    // boot command done
    @Override
    public void setTyreWarning(boolean open) {
        remoteRequestActive = false;
        showNoRemoteState();
        // open true draws the boot as opened.
        bootImage.setSelected(open);
    }

    @Override
    public void setFuelWarning(boolean warning) {
    }

    // lights (find car) started or stopped
    @Override
    public void setOilWarning(boolean on) {
        lightsActive = on;
        lightsOn = on;
        findCarToggle.onToggle(on);
        if (on) {
            // 30 s later LightsCommandRunnable runs, unless the handler's callbacks were removed
            // first.
            handler.postDelayed(new LightsCommandRunnable(this), FIND_CAR_MILLIS);
        } else {
            remoteRequestActive = false;
            showNoRemoteState();
        }
    }

    @Override
    public void showWarningLamps(ArrayList<WarningLampsStatus> lamps) {
        // Each update builds a new adapter with the current car's ids.
        warningLampsList.setAdapter(new WarningLampAdapter(baseActivity, customerId, deviceType, selectedVinPosition,
                vinNumber, lamps));
        // An empty list hides the strip.
        warningLayout.setVisibility(lamps.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showRemoteResult(String key, String msg) {
    }

    @Override
    public void showFirestoreResult(String key, String msg) {
    }

    @Override
    public void resetState() {
        showNoRemoteState();
    }

    @Override
    public void showToastMessage(String message) {
        // Nothing shows for a null message or a missing activity.
        if (baseActivity != null && message != null) {
            Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setConnected(boolean connected) {
        // Writes the in-flight flag straight from the caller's value.
        remoteRequestActive = connected;
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            baseActivity.showProgress(getString(R.string.loading));
        } else {
            baseActivity.dismissProgress();
        }
    }

    @Override
    public void showDismissed() {
        scanLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        showNoRemoteState();
    }

    @Override
    public void showErrorMessage(String message) {
        // A failed command clears the in-flight flag, the busy views and the progress strip before
        // the toast appears.
        remoteRequestActive = false;
        EngineViewUpdater.updateRemoteViews("", false, acButton, acIcon, acLabel, timerView, statusView, modeView, lockView);
        showNoRemoteState();
        showToastMessage(message);
    }

    @Override
    public void showRefreshing() {
        StatusViews.showProgress("FINDING CAR", true, progressLayout, progressTitle, progressDots, remoteLayout, findCarLayout,
                engineLayout, climateLayout);
    }

    @Override
    public void showGpsData(GpsData gpsData) {
    }

    @Override
    public void showFireStoreData(LiveDashboardFireStoreResponse liveDashboardFireStoreResponse) {
        // A null answer changes nothing.
        if (liveDashboardFireStoreResponse != null) {
            showDashboardData(liveDashboardFireStoreResponse.getData());
        }
    }

    /**
     * The car's position: its address is looked up and shown.
     */
    @Override
    public void showLocation(double lat, double lon) {
        latitude = lat;
        longitude = lon;
        // When detached, the lookup is skipped, but the position is still stored.
        if (isAdded()) {
            // The lookup is observed with the view's lifecycle, so an answer that arrives after
            // the view is gone is not delivered.
            addressRepository.reverseGeoCode(baseActivity, lat, lon).observe(getViewLifecycleOwner(),
                    new DtcuAddressObserver(new AddressHolder(this)));
        }
    }
}
