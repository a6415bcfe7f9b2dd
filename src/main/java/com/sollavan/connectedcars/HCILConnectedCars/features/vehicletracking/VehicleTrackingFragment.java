package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ConnectedCarsApi;
import app.bundles.FirestoreListeners;
import app.car.model.LoginResponse;
import app.car.model.VehicleInfo;
import app.network.di.AppConfig;
import app.tracking.ArrayTrackingTask;
import app.tracking.LiveTrackingTask;
import app.tracking.LocationSettingsFailureListener;
import app.tracking.MapTouchListener;
import app.tracking.PickerValueListener;
import app.util.SecureStorage;
import app.util.SessionUtils;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Live tracking of one car on a map: the car moves along the points of its current trip
 * (getLiveTrackingData, read again every 30 s) with speed, odometer, fuel and the trip's warning
 * lamps. After a stolen-vehicle-tracking start (checkSVTFragmentCall("start")) the points come
 * from the Firestore document stolenVehicleTracking/{deviceType}/vinNumber/{vin} instead. The share
 * sheet sends a link to the car's live position for the chosen number of hours.
 */
public class VehicleTrackingFragment extends Fragment implements DTCUVehicleContract, OnMapReadyCallback {
    // Kept for the listeners that read it; assertions are never enabled here.
    public static boolean $assertionsOff = true;
    public static final long STEP_MILLIS = 2000L;
    public static final long REFRESH_MILLIS = 30000L;

    public ConnectedCarsApi apiInterface;
    public SharedPreferences appSharedPref;
    public Context app_context;

    public BaseActivity activityBase;
    public String vinNumber;
    public String deviceType = "";
    public String primaryCustomerId = "";
    public String pendingSvtAction;
    public boolean svtMode = false;

    public MapView mapView;
    public MapboxMap mapboxMap;
    public Marker carMarker;
    public ArrayList<VehicleTrackingModel.Result> fireStoreResultArrayList = new ArrayList<>();
    public ArrayList<VehicleTrackingResponseModel.TrackingDatum> vehicleTrackingDataArrayList = new ArrayList<>();
    public int handler_check_count = 0;
    public List<LatLng> fullPolylineLatLangList = new ArrayList<>();
    public BottomSheetBehavior<View> share_sheetBehavior;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Timer timer;

    public TextView speedText;
    public TextView odometerText;
    public TextView fuelText;
    public RecyclerView alertList;
    public NumberPicker sharePicker;

    /**
     * The location settings resolution dialog; its answer needs no handling, the map keeps
     * working either way.
     */
    public final ActivityResultLauncher<IntentSenderRequest> launcher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                    result -> timber.log.Timber.d("Location settings result %s", result.getResultCode()));

    public static VehicleTrackingFragment newInstance(BaseActivity activity, String vin) {
        VehicleTrackingFragment fragment = new VehicleTrackingFragment();
        fragment.activityBase = activity;
        fragment.vinNumber = vin;
        Bundle args = new Bundle();
        args.putString("vinNumber", vin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activityBase = (BaseActivity) requireActivity();
        ((HCILApplicatioin) activityBase.getApplication()).appComponents.inject(this);
        if (getArguments() != null) {
            vinNumber = getArguments().getString("vinNumber");
        }
        LoginResponse profile = AppConfig.instance.profile;
        if (profile != null && profile.vehicleDetails != null) {
            for (VehicleInfo vehicle : profile.vehicleDetails) {
                if (vehicle.vinNumber != null && vehicle.vinNumber.equals(vinNumber)) {
                    deviceType = vehicle.deviceType != null ? vehicle.deviceType : "";
                    primaryCustomerId = vehicle.primaryCustomerId;
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_vehicle_tracking, container, false);
        mapView = root.findViewById(R.id.mapView);
        speedText = root.findViewById(R.id.txt_vehicle_speed);
        odometerText = root.findViewById(R.id.txt_vt_odometer);
        fuelText = root.findViewById(R.id.txt_vt_fuel);
        alertList = root.findViewById(R.id.recycler_vt_alerts);
        alertList.setLayoutManager(new LinearLayoutManager(activityBase, RecyclerView.VERTICAL, false));

        View shareSheet = root.findViewById(R.id.layout_share_sheet);
        share_sheetBehavior = BottomSheetBehavior.from(shareSheet);
        share_sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sharePicker = root.findViewById(R.id.share_picker);
        sharePicker.setMinValue(1);
        sharePicker.setMaxValue(24);
        sharePicker.setOnValueChangedListener(PickerValueListener.INSTANCE);
        root.findViewById(R.id.img_share_location).setOnClickListener(v -> share_sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));
        root.findViewById(R.id.txt_share_location).setOnClickListener(v -> shareLocation());
        mapView.setOnTouchListener(new MapTouchListener(this));

        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        checkLocationSettings();
        return root;
    }

    private void checkLocationSettings() {
        LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(10000L).setFastestInterval(5000L);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(request)
                .setAlwaysShow(true).build();
        LocationServices.getSettingsClient(activityBase).checkLocationSettings(settingsRequest)
                .addOnFailureListener(new LocationSettingsFailureListener(this));
    }

    @Override
    public void onMapReady(@NonNull MapboxMap map) {
        mapboxMap = map;
        if ("start".equals(pendingSvtAction)) {
            startStolenVehicleTracking();
        } else {
            startLiveTracking();
        }
    }

    // ---- live trip ----

    public void startLiveTracking() {
        svtMode = false;
        VehicleLiveTrackingViewModel viewModel = new ViewModelProvider(this, new DTCUVehicleViewModelFactory(activityBase, this))
                .get(VehicleLiveTrackingViewModel.class);
        String fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        viewModel.getLiveVehicleTracking(primaryCustomerId, activityBase, vinNumber, fromDate)
                .observe(getViewLifecycleOwner(), response -> {
                    if (response != null && response.getTrackingData() != null && !svtMode) {
                        vehicleTrackingDataArrayList = new ArrayList<>(response.getTrackingData());
                        handler_check_count = 0;
                        startSteps(false);
                    }
                });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && !svtMode) {
                    viewModel.getLiveVehicleTracking(primaryCustomerId, activityBase, vinNumber, fromDate);
                    handler.postDelayed(this, REFRESH_MILLIS);
                }
            }
        }, REFRESH_MILLIS);
    }

    // ---- stolen vehicle tracking ----

    /**
     * "start": the car is followed through its stolen-vehicle document; any other action ends
     * that and goes back to the live trip.
     */
    public void checkSVTFragmentCall(String action) {
        pendingSvtAction = action;
        if (mapboxMap == null) {
            if (!"start".equals(action)) {
                stopStolenVehicleListener();
            }
            return;
        }
        if ("start".equals(action)) {
            startStolenVehicleTracking();
        } else {
            stopStolenVehicleListener();
            startLiveTracking();
        }
    }

    public void startStolenVehicleTracking() {
        svtMode = true;
        VehicleViewModel viewModel = new ViewModelProvider(this).get(VehicleViewModel.class);
        viewModel.liveStolenVehicleTrackingData(activityBase, vinNumber, deviceType).observe(getViewLifecycleOwner(), model -> {
            if (model != null && model.getData() != null && model.getData().getResultArrayList() != null) {
                fireStoreResultArrayList = new ArrayList<>(model.getData().getResultArrayList());
                handler_check_count = 0;
                startSteps(true);
            }
        });
    }

    private static void stopStolenVehicleListener() {
        if (FirestoreListeners.listenerRegistration != null) {
            FirestoreListeners.listenerRegistration.remove();
            FirestoreListeners.listenerRegistration = null;
        }
    }

    // ---- the moving car ----

    /**
     * Moves the car one point every STEP_MILLIS along the stolen-vehicle points (svt) or the
     * trip's points.
     */
    private void startSteps(boolean svt) {
        stopSteps();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(svt ? new ArrayTrackingTask(VehicleTrackingFragment.this, STEP_MILLIS)
                        : new LiveTrackingTask(VehicleTrackingFragment.this, STEP_MILLIS));
            }
        }, 0L, STEP_MILLIS);
    }

    private void stopSteps() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Shows the car at from, then at to once duration has passed; the camera starts on the car.
     */
    public void animateMarker(LatLng from, LatLng to, String direction, long duration, boolean hideMarker) {
        if (mapboxMap == null) {
            return;
        }
        if (carMarker == null) {
            mapboxMap.setCameraPosition(new CameraPosition(from, 15, 0, 0));
        }
        placeCar(from, direction);
        fullPolylineLatLangList.add(to);
        handler.postDelayed(() -> {
            if (!hideMarker && mapboxMap != null) {
                placeCar(to, direction);
            }
        }, duration);
    }

    private void placeCar(LatLng position, String direction) {
        if (carMarker != null) {
            mapboxMap.removeAnnotation(carMarker);
        }
        carMarker = mapboxMap.addMarker(new MarkerOptions().position(position).title(direction));
    }

    private void showValues(String speed, String odometer, String fuel) {
        speedText.setText(speed != null ? speed + " km/h" : "");
        odometerText.setText(odometer != null ? odometer + " km" : "");
        fuelText.setText(fuel != null ? fuel : "");
    }

    /**
     * A stolen-vehicle point was shown: its values are displayed and the next point follows.
     */
    public void updateEachVehicleDashboard(VehicleTrackingModel.Result result) {
        if (result.getVehicleParameter() != null) {
            showValues(result.getVehicleParameter().getVehicleSpeed(), result.getVehicleParameter().getOdometer(),
                    result.getVehicleParameter().getFuelLevel());
        }
        handler_check_count++;
    }

    /**
     * A trip point was shown: its values are displayed (the newest point's odometer and fuel) and
     * the next point follows.
     */
    public void updateEachVehicleDashboardLiveTracking(VehicleTrackingResponseModel.TrackingDatum current,
                                                       VehicleTrackingResponseModel.TrackingDatum latest) {
        if (current.getVehicleParameter() != null) {
            String odometer = latest.getVehicleParameter() != null ? latest.getVehicleParameter().getOdometer() : null;
            String fuel = latest.getVehicleParameter() != null ? latest.getVehicleParameter().getFuelLevel() : null;
            showValues(current.getVehicleParameter().getVehicleSpeed(), odometer, fuel);
        }
        handler_check_count++;
    }

    @Override
    public void setAlertAdapter(ArrayList<VehicleTrackingResponseModel.WarningLamps> dtcuAlertList, String vinNumber,
                                String primaryCustomerId, String ConnectedCarDeviceID, String deviceIdValue, String deviceType) {
        alertList.setAdapter(new VehicleTrackingAlertAdapter(activityBase, dtcuAlertList));
    }

    // ---- share ----

    /**
     * Asks for a link to the car's live position, valid for the hours picked; the answer opens
     * the share chooser (ShareLocationCallback).
     */
    public void shareLocation() {
        String tripId = vehicleTrackingDataArrayList.isEmpty() || vehicleTrackingDataArrayList.get(0).getTripStatus() == null
                ? "" : vehicleTrackingDataArrayList.get(0).getTripStatus().getTripId();
        apiInterface.getShareLocationUrl(SecureStorage.decrypt(activityBase, SessionUtils.getRefreshToken(appSharedPref)),
                SecureStorage.decrypt(activityBase, SessionUtils.getCustomerId(appSharedPref)), primaryCustomerId, vinNumber,
                tripId, String.valueOf(sharePicker.getValue())).enqueue(new ShareLocationCallback(this));
    }

    /**
     * A touch on the map closes the share sheet.
     */
    public void onBottomSheetTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && share_sheetBehavior != null
                && share_sheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            share_sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Back leaves tracking: the moving car stops.
     */
    public void isBackPressedCalled() {
        stopSteps();
        handler.removeCallbacksAndMessages(null);
    }

    // ---- map lifecycle ----

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        stopSteps();
        handler.removeCallbacksAndMessages(null);
        mapView.onDestroy();
        super.onDestroyView();
    }
}
