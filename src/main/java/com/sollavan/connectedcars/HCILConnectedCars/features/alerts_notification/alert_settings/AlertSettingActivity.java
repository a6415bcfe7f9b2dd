/*
 * onCreate finds the widgets, attaches listeners and fills the vehicle spinner from the profile's
 * vehicleDetails, whose position then indexes every id sent to AlertSettingViewModel. Selecting a
 * vehicle leads to refreshAlertSettings, whose LiveData feeds showSettings; that method stores the
 * reply in contributor and hands its VehicleControl to one show method per alert. User actions go
 * to the operate and save methods, which send the selected vehicle's ids, the current widget
 * values and the loaded contributor, and observeOperation reloads after a saved change. Each
 * LiveData gets its observer only once, guarded by the boolean flags, so a later call's answer is
 * seen only if it arrives on the LiveData observed first.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ConnectedCarsApi;
import app.alerts.geofence.ui.AlertSpeedSeekListener;
import app.alerts.geofence.ui.ConnectionTypeSelectionListener;
import app.alerts.geofence.ui.EngineSwitchObserver;
import app.alerts.geofence.ui.FuelReminderSwitchListener;
import app.alerts.geofence.ui.GeoFenceAdapter;
import app.alerts.geofence.ui.SpeedAlertClickListener;
import app.alerts.geofence.ui.ValetSeekBarListener;
import app.alerts.geofence.ui.ValetSwitchClickListener;
import app.alerts.geofence.ui.WeekdayAdapter;
import app.alerts.notification.valet.SelectionCallback;
import app.alerts.notification.valet.ValetAlertRequest;
import app.car.model.LoginResponse;
import app.car.model.VehicleInfo;
import app.network.di.AppConfig;
import app.util.SessionUtils;
import unnamed.AlertSwitchClickListener;
import unnamed.GeofenceClickListener;
import unnamed.SafeTimeSwitchListener;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.Assetspec;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.Assetspec_;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.EngineAlerts;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.FuelAlerts;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.GeoFence;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.SafetimeAlerts;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.SpeedAlert;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.VehicleControl;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel.AlertSettingViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.WeekdayModel;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Alert settings of one vehicle, picked in the spinner: speed alert (switch and limit), low-fuel
 * reminder, engine on/off and idle alerts, safe-time alert (days and hours), geofences (list,
 * switch, add, edit, delete) and, for DTCU cars, the valet alert. Started with the profile as
 * "login_data". Every change is sent at once and the settings are loaded again from the server.
 */
public class AlertSettingActivity extends BaseActivity implements WeekdayAdapter.SelectionListener {
    /**
     * Also sets the order of the weekday row, is the day list used when no DAY_SAFE value is
     * loaded, and holds the codes joined with commas when days are saved.
     */
    public static final String[] WEEKDAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    /**
     * Read only for the customer type sent with the valet alert.
     */
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public ConnectedCarsApi apiService;

    /**
     * Obtained through ViewModelProvider, so the same instance survives a configuration change of
     * this activity.
     */
    public AlertSettingViewModel viewModel;
    /**
     * Its vehicleDetails list fills the spinner in the same order, which lets the spinner position
     * index it directly.
     */
    public LoginResponse customerLoginData;
    /**
     * The last settings handed to showSettings; it is null before the first load or after an empty
     * reply, and then the save methods build new empty alert objects.
     */
    public AlertSettingContributor contributor;
    /**
     * Replaced by the loaded list on every showSettings, and read when counting fence modes and
     * when switching all fences.
     */
    public ArrayList<GeoFence> geoFenceList = new ArrayList<>();
    // true while the whole geofence list is shown, false while it is cut to two rows
    public boolean unusedFlag = false;
    /**
     * Tells showPickedTime which label the picker writes to; it starts true, so unless it is
     * changed the start-time label is the one edited.
     */
    public Boolean isStartTimeSelected = Boolean.TRUE;
    // set while the speed seek bar is moved to the value loaded from the server
    public boolean speedFromServer = false;
    /**
     * Set by setSpeedProgress for display; the speed actually sent is read from the seek bar.
     */
    public int speedProgress = 0;
    /**
     * Default "10" until a loaded FUELTANK value replaces it; it is sent only for fuel operations
     * other than "update".
     */
    public String fuelReminderValue = "10";
    /**
     * Empty until settings load, so the weekday row first shows no day chosen.
     */
    public ArrayList<String> selectedSafeDays = new ArrayList<>();

    /**
     * Each flag guards one observe call, so repeated requests do not stack observers on this
     * activity.
     */
    private boolean settingsObserved = false;
    private boolean operateObserved = false;
    private boolean valetObserved = false;
    /**
     * The engine request and observer currently attached; the pair is replaced on each engine
     * switch change.
     */
    private LiveData<AlertSettingContributor> engineLiveData;
    private EngineSwitchObserver engineObserver;

    public Spinner vehicleSpinner;
    public SwitchCompat speedSwitch;
    public AppCompatSeekBar speedSeekBar;
    public TextView speedText;
    public SwitchCompat fuelSwitch;
    public SwitchCompat engineOnOffSwitch;
    public SwitchCompat engineIdleSwitch;
    public SwitchCompat safeTimeSwitch;
    public RecyclerView weekdayList;
    public TimePicker timePicker;
    public SwitchCompat geofenceSwitch;
    public RecyclerView geofenceRecycler;
    public SwitchCompat valetSwitch;
    public AppCompatSeekBar valetSeekBar;

    // kept so it can be detached while the switch is set from loaded settings
    private FuelReminderSwitchListener fuelSwitchListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_setting);
        ((HCILApplicatioin) getApplication()).appComponents.inject(this);
        viewModel = new ViewModelProvider(this).get(AlertSettingViewModel.class);

        // Without the extra, the stored profile from AppConfig is used; if that is null too, the
        // vehicle getters fall back to empty values.
        customerLoginData = getIntent().getParcelableExtra("login_data");
        if (customerLoginData == null) {
            customerLoginData = AppConfig.instance.profile;
        }

        vehicleSpinner = findViewById(R.id.spinner_vehicle);
        speedSwitch = findViewById(R.id.switch_speed_alert);
        speedSeekBar = findViewById(R.id.seekbar_speed_alert);
        speedText = findViewById(R.id.txt_speed_threshold);
        fuelSwitch = findViewById(R.id.switch_fuel_reminder);
        engineOnOffSwitch = findViewById(R.id.switch_engine_on_off);
        engineIdleSwitch = findViewById(R.id.switch_engine_idle);
        safeTimeSwitch = findViewById(R.id.new_switch_safe_time_alert);
        weekdayList = findViewById(R.id.recycler_alert_weekdays);
        timePicker = findViewById(R.id.time_picker);
        geofenceSwitch = findViewById(R.id.switch_geofence_alert);
        geofenceRecycler = findViewById(R.id.recycler_geofence_alert);
        valetSwitch = findViewById(R.id.switchValetAlert);
        valetSeekBar = findViewById(R.id.seekbarValetAlert);

        findViewById(R.id.image_back).setOnClickListener(new AlertSettingClickListener(2, this));
        findViewById(R.id.imageCritical).setOnClickListener(new AlertSettingClickListener(0, this));
        findViewById(R.id.image_spinner_down_arrow).setOnClickListener(new AlertSettingClickListener(1, this));

        // Speed limit range is 0 to 160, shown in km/h.
        speedSeekBar.setMax(160);
        speedSeekBar.setOnSeekBarChangeListener(new AlertSpeedSeekListener(this));
        // Most switches use click listeners, which fire only on taps, so setChecked from loaded
        // settings sends nothing; the fuel switch uses a checked-change listener and is handled
        // separately in showFuelAlert.
        speedSwitch.setOnClickListener(new SpeedAlertClickListener(this));
        fuelSwitchListener = new FuelReminderSwitchListener(this);
        fuelSwitch.setOnCheckedChangeListener(fuelSwitchListener);
        engineOnOffSwitch.setOnClickListener(new AlertSwitchClickListener(0, this));
        engineIdleSwitch.setOnClickListener(new AlertSwitchClickListener(1, this));

        safeTimeSwitch.setOnClickListener(new SafeTimeSwitchListener(0, this));
        findViewById(R.id.txt_safe_start_time).setOnClickListener(new SafeTimeSwitchListener(1, this));
        findViewById(R.id.txt_safe_end_time).setOnClickListener(new SafeTimeSwitchListener(2, this));
        findViewById(R.id.txt_done).setOnClickListener(new SafeTimeSwitchListener(3, this));
        // Only updates the label being edited; nothing is sent until the safe-time settings are
        // saved.
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> showPickedTime(hourOfDay, minute));

        geofenceSwitch.setOnClickListener(new GeofenceClickListener(0, this));
        findViewById(R.id.img_down_arrow).setOnClickListener(new GeofenceClickListener(1, this));
        findViewById(R.id.img_add_geofence).setOnClickListener(new GeofenceClickListener(2, this));
        findViewById(R.id.img_add_geofence_top).setOnClickListener(new GeofenceClickListener(3, this));
        geofenceRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        List<String> vehicleNames = new ArrayList<>();
        if (customerLoginData != null && customerLoginData.vehicleDetails != null) {
            for (VehicleInfo vehicle : customerLoginData.vehicleDetails) {
                // The registration number if known, else the VIN, so each vehicle gets a label at
                // the same position it has in vehicleDetails.
                vehicleNames.add(vehicle.vehRegNumber != null ? vehicle.vehRegNumber : vehicle.vinNumber);
            }
        }
        ArrayAdapter<String> vehicleAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, vehicleNames);
        vehicleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vehicleSpinner.setAdapter(vehicleAdapter);
        // Selecting a vehicle (also the first one, when the adapter is set) lays the screen out for
        // its device type and loads its settings.
        vehicleSpinner.setOnItemSelectedListener(new ConnectionTypeSelectionListener(this));
        showSafeDays();
    }

    /**
     * Looks the view up on every call; nothing is cached.
     */
    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    // ---- the selected vehicle ----

    public int getSpinnerPosition() {
        int position = vehicleSpinner.getSelectedItemPosition();
        // An empty spinner reports -1 for no selection, which is read as 0.
        return position < 0 ? 0 : position;
    }

    public int getSelectedPosition() {
        return getSpinnerPosition();
    }

    public VehicleInfo getSelectedVehicle() {
        // With no profile or no vehicles a new VehicleInfo is returned, so callers never get null,
        // and the getters below turn its null fields into "".
        if (customerLoginData == null || customerLoginData.vehicleDetails == null
                || customerLoginData.vehicleDetails.isEmpty()) {
            return new VehicleInfo();
        }
        return customerLoginData.vehicleDetails.get(getSpinnerPosition());
    }

    /**
     * Lets callers compare and send ids without null checks; for example, a missing deviceType
     * becomes "" and so is not "DTCU".
     */
    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    public String getSelectedDeviceType() {
        return orEmpty(getSelectedVehicle().deviceType);
    }

    public String getCustomerId() {
        return orEmpty(getSelectedVehicle().primaryCustomerId);
    }

    public String getVinNumber() {
        return orEmpty(getSelectedVehicle().vinNumber);
    }

    public String getProductOwnId() {
        return orEmpty(getSelectedVehicle().productOwnId);
    }

    public String getSelectedDeviceId() {
        return orEmpty(getSelectedVehicle().deviceId);
    }

    // The geofence list is built with these four: customer, VIN, product and device id.
    public String getVin() {
        return getVinNumber();
    }

    /**
     * Gives the product own id under this name.
     */
    public String getRegistrationNumber() {
        return getProductOwnId();
    }

    /**
     * Gives the device id under this name.
     */
    public String getVehicleModel() {
        return getSelectedDeviceId();
    }

    public static String deviceTypeOf(AlertSettingActivity activity) {
        return activity.getSelectedDeviceType();
    }

    public static String getDeviceType(AlertSettingActivity activity) {
        return activity.getSelectedDeviceType();
    }

    /**
     * Returns the field itself, not a copy, so the caller's changes reach this screen's list.
     */
    public static ArrayList<GeoFence> getGeoFenceItems(AlertSettingActivity activity) {
        return activity.geoFenceList;
    }

    // ---- loading ----

    public void setLoading(Boolean loading) {
        // Anything but Boolean.TRUE, including null, closes the progress.
        if (Boolean.TRUE.equals(loading)) {
            showProgress(getString(R.string.loading));
        } else {
            dismissProgress();
        }
    }

    /**
     * Loads the settings of the selected vehicle and shows them.
     */
    public void refreshAlertSettings() {
        // Each call makes a new request for the selected vehicle, for example after every saved
        // change and on onRestart.
        LiveData<AlertSettingContributor> settings = viewModel.getAllSetting(getCustomerId(), getVinNumber(),
                getProductOwnId(), getSelectedDeviceType(), this);
        if (!settingsObserved) {
            settingsObserved = true;
            settings.observe(this, this::showSettings);
        }
    }

    /**
     * Every change answers on one LiveData; a saved change reloads the settings, a failed one
     * only ends the progress.
     */
    private void observeOperation(LiveData<AlertSettingContributor> result) {
        if (!operateObserved) {
            operateObserved = true;
            // A null answer means the change failed, so only the progress is closed; otherwise the
            // settings are fetched again so the screen shows the server's state.
            result.observe(this, saved -> {
                if (saved != null) {
                    refreshAlertSettings();
                } else {
                    dismissProgress();
                }
            });
        }
    }

    public void showSettings(AlertSettingContributor settings) {
        // Stored first, because the geofence adapter and later save calls use it.
        contributor = settings;
        // A null reply gives a null control, and every section then falls back to off or to its
        // defaults.
        VehicleControl control = settings != null ? settings.getVehicleControl() : null;
        showSpeedAlert(control);
        showFuelAlert(control);
        showEngineAlerts(control);
        showSafeTimeAlert(control);
        showGeofences(control);
        showValetAlert(control);
    }

    private void showSpeedAlert(VehicleControl control) {
        // Only the first speed alert in the list is shown.
        SpeedAlert speedAlert = control != null && control.getSpeedAlerts() != null && !control.getSpeedAlerts().isEmpty()
                ? control.getSpeedAlerts().get(0) : null;
        boolean dtcu = getSelectedDeviceType().equals("DTCU");
        // For a DTCU car with a command still "inProgress", the in-progress text replaces the
        // switch, so the switch cannot be tapped until the next load.
        boolean inProgress = speedAlert != null && "inProgress".equals(speedAlert.getCurrentCommandStatus());
        findViewById(R.id.textInProgressSpeed).setVisibility(dtcu && inProgress ? View.VISIBLE : View.GONE);
        speedSwitch.setVisibility(dtcu && inProgress ? View.GONE : View.VISIBLE);
        // Without a configuration the switch turns off and the seek bar keeps its last value.
        if (speedAlert == null || speedAlert.getConfiguration() == null) {
            speedSwitch.setChecked(false);
            return;
        }
        speedSwitch.setChecked("active".equals(speedAlert.getConfiguration().getActivationSetup()));
        if (speedAlert.getConfiguration().getSpeedSetup() != null
                && speedAlert.getConfiguration().getSpeedSetup().getThreshold() != null
                && speedAlert.getConfiguration().getSpeedSetup().getThreshold().getValue() != null) {
            int limit = speedAlert.getConfiguration().getSpeedSetup().getThreshold().getValue();
            // setProgress with the current value calls no listener, so the flag is set only when
            // the bar will really move: a bar at 80 and a limit of 100 give true, a bar already at
            // 100 gives false.
            speedFromServer = speedSeekBar.getProgress() != limit;
            speedSeekBar.setProgress(limit);
            showSpeed(limit);
        }
    }

    private void showFuelAlert(VehicleControl control) {
        FuelAlerts fuelAlerts = control != null ? control.getFuelAlerts() : null;
        // The listener is taken off while the switch is set, because a checked change would
        // otherwise send a fuel request for a value that came from the server.
        fuelSwitch.setOnCheckedChangeListener(null);
        fuelSwitch.setChecked(fuelAlerts != null && "active".equals(fuelAlerts.getFuelActiveStatus()));
        fuelSwitch.setOnCheckedChangeListener(fuelSwitchListener);
        if (fuelAlerts != null && fuelAlerts.getAssetspec() != null) {
            for (Assetspec asset : fuelAlerts.getAssetspec()) {
                // If several FUELTANK entries carry a value, the last one wins.
                if ("FUELTANK".equals(asset.getAssetattrid()) && asset.getNumvalue() != null) {
                    fuelReminderValue = String.valueOf(asset.getNumvalue());
                }
            }
        }
    }

    private void showEngineAlerts(VehicleControl control) {
        boolean onOff = false;
        boolean idle = false;
        // Types other than engineOnOff and engineIdle are ignored; a missing type leaves its
        // switch off, and for a repeated type the last entry wins.
        if (control != null && control.getEngineAlert() != null) {
            for (EngineAlerts alert : control.getEngineAlert()) {
                boolean active = "active".equals(alert.getActiveStatus());
                if ("engineOnOff".equals(alert.getAlertType())) {
                    onOff = active;
                } else if ("engineIdle".equals(alert.getAlertType())) {
                    idle = active;
                }
            }
        }
        engineOnOffSwitch.setChecked(onOff);
        engineIdleSwitch.setChecked(idle);
    }

    private void showSafeTimeAlert(VehicleControl control) {
        SafetimeAlerts safeTime = control != null ? control.getSafetimeAlerts() : null;
        safeTimeSwitch.setChecked(safeTime != null && "active".equals(safeTime.getSafeTimeActiveStatus()));
        // Defaults of 8 AM and 8 PM in HHMM form, used when no time is loaded.
        String start = "0800";
        String end = "2000";
        // All seven days, unless a DAY_SAFE value replaces them.
        selectedSafeDays = new ArrayList<>(Arrays.asList(WEEKDAYS));
        if (safeTime != null && safeTime.getAssetspec() != null) {
            for (Assetspec_ asset : safeTime.getAssetspec()) {
                String value = asset.getAlnvalue();
                // A comma list such as "Mon,Wed" becomes [Mon, Wed].
                if ("DAY_SAFE".equals(asset.getAssetattrid()) && value != null) {
                    // an emptied day list is stored as ""
                    selectedSafeDays = value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split(",")));
                }
                // Checked after DAY_SAFE so that an empty day list still applies, while an empty
                // start or end time keeps its default.
                if (value == null || value.isEmpty()) {
                    continue;
                }
                if ("SAFE_START_TIME".equals(asset.getAssetattrid())) {
                    start = value;
                } else if ("SAFE_END_TIME".equals(asset.getAssetattrid())) {
                    end = value;
                }
            }
        }
        showTime(start, R.id.txt_safe_start_time, R.id.txt_safe_time_start_am_pm);
        showTime(end, R.id.txt_safe_end_time, R.id.txt_safe_end_time_am_pm);
        showSafeDays();
    }

    private void showSafeDays() {
        // A new adapter is built on each call with the current selectedSafeDays and with this
        // activity as its listener.
        ArrayList<WeekdayModel> days = new ArrayList<>();
        for (String day : WEEKDAYS) {
            days.add(new WeekdayModel(day));
        }
        WeekdayAdapter adapter = new WeekdayAdapter(this, days, selectedSafeDays);
        adapter.setListener(this);
        weekdayList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        weekdayList.setAdapter(adapter);
    }

    @Override
    public void onSelectionChanged(ArrayList<String> selectedDays) {
        // Every tap saves at once, with the current switch state and the hours shown.
        selectedSafeDays = selectedDays;
        saveSafeTimeAlert("update");
    }

    private void showGeofences(VehicleControl control) {
        // The loaded list is used as it is; without one an empty list is set.
        geoFenceList = control != null && control.getGeoFences() != null ? control.getGeoFences() : new ArrayList<>();
        boolean anyActive = false;
        for (GeoFence geoFence : geoFenceList) {
            // The single geofence switch is on if at least one fence is active.
            if (geoFence.getConfiguration() != null && "active".equals(geoFence.getConfiguration().getActivationSetup())) {
                anyActive = true;
            }
        }
        geofenceSwitch.setChecked(anyActive);
        // unusedFlag picks the adapter mode "ALL" or "INITIAL"; the adapter also gets the vehicle
        // ids and the current speed limit as text, and the expand arrow's row below shows only
        // when there are more than two fences.
        geofenceRecycler.setAdapter(new GeoFenceAdapter(geoFenceList, unusedFlag ? "ALL" : "INITIAL", this, contributor,
                getCustomerId(), getVin(), getRegistrationNumber(), getSelectedDeviceType(), getVehicleModel(), viewModel,
                String.valueOf(speedSeekBar.getProgress())));
        ((View) findViewById(R.id.img_down_arrow).getParent()).setVisibility(geoFenceList.size() > 2 ? View.VISIBLE : View.GONE);
        // Called with true after each load, so a non-empty list is then always visible.
        updateGeoFenceView(true);
    }

    /**
     * Shows the geofence list when shown is true and there is a fence, else the "no geofence"
     * text.
     */
    public void updateGeoFenceView(boolean shown) {
        boolean empty = geoFenceList == null || geoFenceList.isEmpty();
        // The list needs both shown and at least one fence, while the "no geofence" text depends
        // on emptiness alone, so with shown false and fences present both are hidden.
        geofenceRecycler.setVisibility(shown && !empty ? View.VISIBLE : View.GONE);
        findViewById(R.id.txt_no_geofence).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void showValetAlert(VehicleControl control) {
        SelectionCallback valet = control != null ? control.getValetAlert() : null;
        valetSwitch.setChecked(valet != null && "active".equals(valet.getActiveStatus()));
        // A missing threshold leaves the bar where it was; the label is refreshed from the bar
        // either way.
        if (valet != null && valet.getSpeedThreshold() != null) {
            valetSeekBar.setProgress(valet.getSpeedThreshold());
        }
        setValetSpeedProgress(valetSeekBar.getProgress());
    }

    // ---- speed alert ----

    private void showSpeed(int progress) {
        // For example, 80 gives "80 km/h".
        speedText.setText(progress + " km/h");
    }

    public void setSpeedProgress(int progress) {
        speedProgress = progress;
        showSpeed(progress);
    }

    /**
     * Marks whether the speed shown comes from the server (true) or from the user (false).
     */
    public void updateSpeedAlertStatus(Boolean fromServer) {
        // null counts as user input.
        speedFromServer = Boolean.TRUE.equals(fromServer);
    }

    public void saveAlert(String operationType) {
        operateSpeedAlertSetting(operationType);
    }

    /**
     * Sends the speed alert with the switch state and the speed on the seek bar.
     */
    public void operateSpeedAlertSetting(String operationType) {
        // Uses the seek bar's value, not speedProgress; for example, the switch on and the bar at
        // 80 send "active" and "80".
        String active = speedSwitch.isChecked() ? "active" : "inactive";
        String limit = String.valueOf(speedSeekBar.getProgress());
        observeOperation(viewModel.operateSpeedAlertSetting(getCustomerId(), getSelectedDeviceType(), getVinNumber(),
                getProductOwnId(), active, limit, operationType, contributor, this));
    }

    // ---- fuel reminder ----

    public void updateFuelAlertStatus(Boolean active) {
        // Changes only the loaded settings in memory and does nothing before a load; nothing is
        // sent here.
        if (contributor != null && contributor.getVehicleControl() != null
                && contributor.getVehicleControl().getFuelAlerts() != null) {
            contributor.getVehicleControl().getFuelAlerts().setFuelActiveStatus(Boolean.TRUE.equals(active) ? "active" : "inactive");
        }
    }

    public void operateFuelAlertSetting(String operationType) {
        // Falls back to a new FuelAlerts when nothing is loaded.
        FuelAlerts fuelAlerts = contributor != null && contributor.getVehicleControl() != null
                && contributor.getVehicleControl().getFuelAlerts() != null
                ? contributor.getVehicleControl().getFuelAlerts() : new FuelAlerts();
        String active = fuelSwitch.isChecked() ? "active" : "inactive";
        // An "update" sends an empty value; any other operation sends the stored reminder value,
        // which is "10" by default.
        String value = operationType.equals("update") ? "" : fuelReminderValue;
        observeOperation(viewModel.operateFuelAlertSetting(getCustomerId(), getSelectedDeviceType(), getVinNumber(),
                getProductOwnId(), value, active, operationType, fuelAlerts, this));
    }

    // ---- engine alerts ----

    /**
     * Sends the engine alert alertType ("engineOnOff" or "engineIdle") with status; the switch is
     * set back when the answer carries no saved alert.
     */
    public static void updateAlertStatus(AlertSettingActivity activity, String alertType, String status) {
        // The previous observer is removed, so each engine change is answered only by the observer
        // made for it.
        if (activity.engineLiveData != null && activity.engineObserver != null) {
            activity.engineLiveData.removeObserver(activity.engineObserver);
        }
        activity.engineObserver = new EngineSwitchObserver(activity, alertType, status);
        activity.engineLiveData = activity.viewModel.updateEngineAlert(activity.getCustomerId(), activity.getVinNumber(),
                activity.getProductOwnId(), alertType, status, activity, activity.getSelectedDeviceType());
        activity.engineLiveData.observe(activity, activity.engineObserver);
    }

    // ---- safe time ----

    private void showTime(String hhmm, int timeId, int amPmId) {
        int hour = 0;
        int minute = 0;
        try {
            // Expects "HHMM": "2000" gives hour 20 and minute 0. Short or non-numeric text is
            // logged and shows as 12:00 AM.
            hour = Integer.parseInt(hhmm.substring(0, 2));
            minute = Integer.parseInt(hhmm.substring(2, 4));
        } catch (RuntimeException e) {
            timber.log.Timber.e(e);
        }
        // Hours 0 and 12 both show as 12; hour 20 shows as 08 with PM, and hour 0 as 12 with AM.
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        ((TextView) findViewById(timeId)).setText(String.format(Locale.US, "%02d:%02d", hour12, minute));
        ((TextView) findViewById(amPmId)).setText(hour < 12 ? "AM" : "PM");
    }

    /**
     * "07:45" with "PM" gives "1945".
     */
    private String readTime(int timeId, int amPmId) {
        String time = ((TextView) findViewById(timeId)).getText().toString().trim();
        String amPm = ((TextView) findViewById(amPmId)).getText().toString().trim();
        try {
            String[] parts = time.split(":");
            // Taking the hour modulo 12 turns 12 AM into hour 0 and lets PM add 12: "12:30 AM"
            // gives "0030" and "12:30 PM" gives "1230".
            int hour = Integer.parseInt(parts[0].trim()) % 12;
            // Text without minutes counts as minute 0.
            int minute = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
            if (amPm.equalsIgnoreCase("PM")) {
                hour += 12;
            }
            return String.format(Locale.US, "%02d%02d", hour, minute);
        } catch (RuntimeException e) {
            // A label that cannot be parsed sends an empty time.
            return "";
        }
    }

    /**
     * Sets the time picker to the time being edited: hour (1-12), minute and "AM"/"PM".
     */
    public static void openTimePicker(AlertSettingActivity activity, String hour, String minute, String amPm) {
        try {
            // Follows the same 12-hour rule as readTime: "12" with AM gives 0, "12" with PM gives
            // 12, and "7" with PM gives 19.
            int hour24 = Integer.parseInt(hour) % 12;
            if (amPm.trim().equalsIgnoreCase("PM")) {
                hour24 += 12;
            }
            activity.timePicker.setHour(hour24);
            activity.timePicker.setMinute(Integer.parseInt(minute));
        } catch (RuntimeException e) {
            // Bad numbers are logged and the picker keeps its time.
            timber.log.Timber.e(e);
        }
    }

    private void showPickedTime(int hourOfDay, int minute) {
        // Turns the picker's 24-hour time into HHMM for showTime: 19 and 5 give "1905", shown as
        // 07:05 PM.
        String hhmm = String.format(Locale.US, "%02d%02d", hourOfDay, minute);
        if (Boolean.TRUE.equals(isStartTimeSelected)) {
            showTime(hhmm, R.id.txt_safe_start_time, R.id.txt_safe_time_start_am_pm);
        } else {
            showTime(hhmm, R.id.txt_safe_end_time, R.id.txt_safe_end_time_am_pm);
        }
    }

    /**
     * Sends the safe-time alert: the switch state, the shown hours and the chosen days.
     */
    public void saveSafeTimeAlert(String operationType) {
        SafetimeAlerts safeTime = contributor != null && contributor.getVehicleControl() != null
                && contributor.getVehicleControl().getSafetimeAlerts() != null
                ? contributor.getVehicleControl().getSafetimeAlerts() : new SafetimeAlerts();
        String active = safeTimeSwitch.isChecked() ? "active" : "inactive";
        // Times are read back from the labels, so what is sent is exactly what is shown.
        String start = readTime(R.id.txt_safe_start_time, R.id.txt_safe_time_start_am_pm);
        String end = readTime(R.id.txt_safe_end_time, R.id.txt_safe_end_time_am_pm);
        // [Mon, Fri] becomes "Mon,Fri"; an empty list becomes "", which showSafeTimeAlert reads
        // back as no days.
        String days = android.text.TextUtils.join(",", selectedSafeDays);
        observeOperation(viewModel.operateSafeTimeAlertSetting(getCustomerId(), getSelectedDeviceType(), getVinNumber(),
                getProductOwnId(), active, operationType, start, end, days, safeTime, this));
    }

    // ---- geofences ----

    /**
     * Switches every geofence of the vehicle on or off.
     */
    public static void setGeoFenceAlert(AlertSettingActivity activity, boolean on) {
        // The whole list is sent with one status as an "update".
        activity.observeOperation(activity.viewModel.operateGeofenceAlertSetting(activity.getCustomerId(),
                activity.getSelectedDeviceType(), activity.getVinNumber(), activity.getProductOwnId(),
                on ? "active" : "inactive", "update", activity.geoFenceList, activity));
    }

    /**
     * Opens the map to draw a new geofence, with the numbers of fences of each mode already set.
     */
    public static void openAddGeoFence(AlertSettingActivity activity) {
        int exclusions = 0;
        int inclusions = 0;
        for (GeoFence geoFence : activity.geoFenceList) {
            // Every fence must carry a configuration, a geofence setup and a type here, since the
            // getters are chained without checks; any mode other than "exclusion" counts as an
            // inclusion.
            if ("exclusion".equals(geoFence.getConfiguration().getGeoFenceSetup().getType().getMode())) {
                exclusions++;
            } else {
                inclusions++;
            }
        }
        Intent intent = new Intent(activity, NewAlertGeofenceActivity.class);
        intent.putExtra("operation_type", "create");
        intent.putExtra("totalExclusion", exclusions);
        intent.putExtra("totalInclusion", inclusions);
        intent.putExtra("selected_vinNumber", activity.getVinNumber());
        intent.putExtra("primaryCustomerId", activity.getCustomerId());
        intent.putExtra("selected_productOwnId", activity.getProductOwnId());
        intent.putExtra("deviceType", activity.getSelectedDeviceType());
        intent.putExtra("deviceID", activity.getSelectedDeviceId());
        activity.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A geofence saved on the map screen shows when this screen comes back.
        refreshAlertSettings();
    }

    // ---- valet alert (DTCU) ----

    public void setupValetAlert() {
        // Range is 0 to 120 km/h; until this runs the valet bar and switch have no listeners.
        valetSeekBar.setMax(120);
        valetSeekBar.setOnSeekBarChangeListener(new ValetSeekBarListener(this));
        valetSwitch.setOnClickListener(new ValetSwitchClickListener(this));
    }

    public void setValetSpeedProgress(int progress) {
        ((TextView) findViewById(R.id.textValetAlertValueSet)).setText(progress + " km/h");
    }

    /**
     * Sends the valet alert with the switch state and the speed limit progress.
     */
    public static void saveValetAlert(AlertSettingActivity activity, int progress) {
        // The speed is sent in "kph" together with the switch state.
        ValetAlertRequest request = new ValetAlertRequest(activity.valetSwitch.isChecked() ? "active" : "inactive", progress, "kph");
        // The progress shows on every call, but the observer below is attached only the first
        // time; it closes the progress and, on a saved answer, reloads the settings.
        activity.showProgress(activity.getString(R.string.loading));
        LiveData<SelectionCallback> result = activity.viewModel.updateValetAlertSetting(activity.getCustomerId(),
                activity.getVinNumber(), activity, SessionUtils.getCustomerType(activity.sharedPreferences), request);
        if (activity.valetObserved) {
            return;
        }
        activity.valetObserved = true;
        result.observe(activity, new Observer<SelectionCallback>() {
            @Override
            public void onChanged(SelectionCallback saved) {
                activity.dismissProgress();
                if (saved != null) {
                    activity.refreshAlertSettings();
                }
            }
        });
    }
}
