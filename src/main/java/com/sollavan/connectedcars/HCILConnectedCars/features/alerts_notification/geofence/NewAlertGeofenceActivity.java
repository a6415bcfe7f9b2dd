/*
 * Lets the user create or update a geofence alert for one vehicle on a map, then pick its radius,
 * entry/exit mode, name and weekly schedule. onCreate reads the intent extras (stored geofence
 * JSON, operation type, vehicle, customer and device ids, existing fence counts) and wires up the
 * views. onMapReady then builds a shaded overlay whose circular hole marks the fence, and prefills
 * the form in update mode. The centre lives in latitude/longitude and the radius in the seek bar.
 * Map drags, device location, vehicle location and place search all write the centre and call
 * refreshGeoFenceOverlay to redraw. The click and observer helpers receive this activity and work
 * on its public fields.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import app.alerts.geofence.CloseClickListener;
import app.alerts.geofence.FlipClickListener;
import app.alerts.geofence.LocationToggleListener;
import app.alerts.geofence.MapErrorDispatcher;
import app.alerts.geofence.MapGeometry;
import app.alerts.geofence.NavigationClickListener;
import app.alerts.geofence.OpenSearchClickListener;
import app.alerts.geofence.PlaceAddressObserver;
import app.alerts.geofence.SaveGeofenceClickListener;
import app.alerts.geofence.ShowGeofenceDialogListener;
import app.alerts.geofence.VehicleLocationObserver;
import app.alerts.geofence.WeekdayAdapter;
import app.alerts.geofence.GeofenceSeekBarListener;
import app.alerts.geofence.touch.MapTouchListener;
import app.network.di.AppConfig;
import app.places.PlaceViewModel;
import app.util.AnalyticsTracker;
import app.util.Permissions;
import app.util.SecureStorage;
import app.util.SessionUtils;
import api.ConnectedCarsApi;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.GeoFence;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel.AlertSettingViewModel;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.LiveDashBoardBody;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardDongle;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.WeekdayModel;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.turf.TurfConversion;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class NewAlertGeofenceActivity extends BaseActivity implements OnMapReadyCallback, MapErrorDispatcher.OnMapErrorListener, LocationListener, WeekdayAdapter.WeekdayListener {
    public static final int DEFAULT_INDEX = 0;
    public TextView nextText;
    public TextView changeOtherText;
    public TextView saveText;
    public ViewSwitcher viewSwitcher;
    public View firstPage;
    public View secondPage;
    public boolean vehicleLocationSelected = false;
    public AppCompatSeekBar radiusSeekBar;
    public CheckBox exclusionCheckBox;
    public CheckBox inclusionCheckBox;
    public LinearLayout saveLayout;
    public LinearLayout radiusLayout;
    public LinearLayout deviceSpecificLayout;
    public TextView radiusEndText;
    public TextView radiusStartText;
    public AlertSettingViewModel alertSettingViewModel;

    @Inject
    public ConnectedCarsApi connectedCarsApi;
    @Inject
    public SharedPreferences appSharedPref;
    public BaseActivity baseActivity;

    public PlaceViewModel placeViewModel;
    public MapView mapView;
    public MapboxMap mapboxMap;
    public String vinNumber;

    public LocationManager locationManager;
    public TextView searchAddressText;
    public FloatingActionButton locationFab;
    public ImageView backImage;
    public TextView toolbarTitleText;
    public TextView speedThresholdText;
    public EditText nameEditText;

    /**
     * Created in onMapReady, so it is null until the map is ready; refreshGeoFenceOverlay skips
     * the overlay update while it is null.
     */
    public GeoJsonSource boundsSource;
    /**
     * boundsLine is the outer ring of the shaded overlay, built in onCreate. radiusLine is the
     * fence circle ring last built by refreshGeoFenceOverlay.
     */
    public LineString radiusLine, boundsLine;

    /**
     * Current fence centre in degrees. It keeps these starting values until a vehicle location,
     * device location, search result, map drag or stored geofence overwrites it.
     */
    public Double latitude = 19.0173, longitude = 72.8435;

    /**
     * Divisor on the overlay radius in metres; at 1, seek bar progress 5 gives 5 * 1000 / 1 = 5000
     * m.
     */
    public int scale = 1;
    /**
     * Counts of existing fences from the intent. onMapReady subtracts them from fixed limits of 1
     * inclusion and 5 exclusion fences to label and enable the checkboxes.
     */
    public int totalInclusion = 0;
    public int totalExclusion = 0;
    public String deviceType;

    public TextView selectedWeekdaysText;
    /**
     * Lowercase day keys, in the order used to build geofenceWeekdayList when an existing geofence
     * is loaded.
     */
    public String[] weekdays = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};
    public String[] timeText = {"01", "02", "03", "04", "05", "6", "7", "8", "9", "10", "11", "12"};
    public String[] minuteText = {"00", "15", "30", "45"};
    /**
     * Indexed by the AM/PM picker value in setTime: 0 gives "AM", 1 gives "PM".
     */
    public String[] amPmText = {"AM", "PM"};

    /**
     * Checked after a permission grant to decide whether getLocation should run.
     */
    public boolean shouldFetchLocation = true;
    public GeoFence geoFence;
    public String operationType;
    public Integer geoFenceId;
    public String primaryCustomerId, productOwnId;
    /**
     * Set true in onMapReady just before the stored radius is applied to the seek bar. Nothing in
     * this class sets it back to false.
     */
    public boolean isUpdateLoaded = false;
    public ArrayList<WeekdayModel> geofenceWeekdayList = new ArrayList<>();
    /**
     * Both start as 24-hour "HHmm" text. onMapReady converts them to "hh:mm aa" with
     * to12HourFormat, so afterwards they hold 12-hour text, e.g. "0800" becomes "08:00 AM".
     */
    public String endTime = "0800";
    public String startTime = "2000";
    /**
     * Ring vertices from the last drawRadiusCircle call, cleared at the start of each call.
     */
    public ArrayList<LatLng> circlePoints = new ArrayList<>();
    /**
     * Stays null until a location response arrives. The vehicle marker is drawn only when both
     * coordinates are non-null.
     */
    public Double vehicleLatitude;
    public Double vehicleLongitude;
    /**
     * Built once in onCreate from the car drawable and reused for every marker redraw.
     */
    public Icon vehicleIcon;
    public String deviceId;
    /**
     * Replaced wholesale by onWeekDayClicked and by the update-mode prefill in onMapReady.
     */
    public ArrayList<String> selectedWeekdays = new ArrayList<>();
    public ArrayList<String> weeksPicked = new ArrayList<>();

    /**
     * Maps the two checkboxes to a mode string: both checked gives "both", one checked gives that
     * mode, and neither checked gives an empty string.
     */
    public String getGeofenceMode() {
        if (exclusionCheckBox.isChecked() && inclusionCheckBox.isChecked()) {
            return "both";
        } else if (exclusionCheckBox.isChecked()) {
            return "exclusion";
        } else if (inclusionCheckBox.isChecked()) {
            return "inclusion";

        } else return "";
    }

    /**
     * Computes a 64-vertex ring of points radius metres from the centre and stores them in
     * circlePoints. It then moves the camera to fit them with 70 px padding. It adds no layer or
     * source to the map; only the camera and circlePoints change.
     */
    public void drawRadiusCircle(Double latitude, Double longitude, int radius) {
        // Converts metres to an angular distance on the Earth's surface. X and Y get the same
        // value, so the ring is a circle, not an ellipse.
        double distanceX = TurfConversion.lengthToRadians(radius, "meters");
        double distanceY = TurfConversion.lengthToRadians(radius, "meters");

        circlePoints.clear();

        Point center = Point.fromLngLat(longitude, latitude);

        double angle;
        Point point;
        List<Point> coords = new ArrayList<>();

        // Vertices are spaced 360 / 64 = 5.625 degrees apart in bearing.
        int steps = 64;

        for (int i = 0; i < steps; i++) {
            angle = i * 360.0 / steps;
            double radian_angle = TurfConversion.degreesToRadians(angle);
            double radian_centreLongivtude = TurfConversion.degreesToRadians(center.longitude());
            double radian_centreLatitude = TurfConversion.degreesToRadians(center.latitude());
            // Spherical destination-point latitude: asin(sin lat1 cos d + cos lat1 sin d cos θ).
            // At θ = 0 this gives the point due north of the centre at distance d.
            double latitudeCircle = Math.asin(Math.sin(radian_centreLatitude) * Math.cos(distanceX)
                    + Math.cos(radian_centreLatitude) * Math.sin(distanceY) * Math.cos(radian_angle));
            // Matching destination longitude: the centre longitude plus atan2 of the east-west and
            // north-south components at that bearing.
            double longitudeCircle = radian_centreLongivtude + Math.atan2(Math.sin(radian_angle) * Math.sin(distanceY)
                    * Math.cos(radian_centreLatitude), Math.cos(distanceY) - Math.sin(radian_centreLatitude)
                    * Math.sin(latitudeCircle));
            point = Point.fromLngLat(TurfConversion.radiansToDegrees(longitudeCircle), TurfConversion.radiansToDegrees(latitudeCircle));
            coords.add(point);
        }
        List<List<Point>> polygonCoordinates = new ArrayList<>();
        polygonCoordinates.add(coords);

        Polygon polygon = Polygon.fromLngLats(polygonCoordinates);

        // The outer ring is the only ring added above. Its coordinates are copied into
        // circlePoints as LatLng, with latitude first.
        Geometry geometry = polygon.outer();
        Objects.requireNonNull(geometry);
        List<Point> coordinates = ((LineString) geometry).coordinates();
        for (int index = 0; index < coordinates.size(); index++) {
            circlePoints.add(new LatLng(coordinates.get(index).latitude(), coordinates.get(index).longitude()));
        }

        // Fitting bounds over every ring vertex frames the whole circle, whatever its radius.
        LatLngBounds.Builder latlngBuilder = new LatLngBounds.Builder();
        latlngBuilder.includes(circlePoints);
        LatLngBounds latLngBounds = latlngBuilder.build();
        mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 70));

    }

    /**
     * Writes the picker selection to whichever time label is currently drawn in colorPrimary: the
     * start label if it has that colour, otherwise the end label. Each picker value indexes its
     * displayed-values array, so the pickers must have displayed values set and start at index 0.
     * For example, values showing "08", "30" and 1 produce "08:30" and "PM".
     */
    public final void setTime(NumberPicker hourPicker, NumberPicker minutePicker, NumberPicker amPmPicker, TextView startTimeText, TextView startTimeAmPmText, TextView endTimeText, TextView endTimeAmPmText) {
        String[] hours = hourPicker.getDisplayedValues();
        String[] minutes = minutePicker.getDisplayedValues();
        if (startTimeText.getCurrentTextColor() == getApplicationContext().getColor(R.color.colorPrimary)) {
            startTimeText.setText(hours[hourPicker.getValue()] + ":" +
                    minutes[minutePicker.getValue()]);
            startTimeAmPmText.setText(amPmText[amPmPicker.getValue()]);
        } else {
            endTimeText.setText(hours[hourPicker.getValue()] + ":" +
                    minutes[minutePicker.getValue()]);
            endTimeAmPmText.setText(amPmText[amPmPicker.getValue()]);
        }
    }

    /**
     * Compares case-insensitively. "DTCU" shows the device-specific layout and allows progress up
     * to 160; every other type hides it and caps progress at 30. The labels only describe the ends
     * of each range.
     */
    public void configureRadiusRange(String deviceType) {
        if (deviceType.equalsIgnoreCase("DTCU")) {
            deviceSpecificLayout.setVisibility(View.VISIBLE);
            radiusSeekBar.setMax(160);
            radiusEndText.setText("160km");
            radiusStartText.setText("400 m");
        } else {
            deviceSpecificLayout.setVisibility(View.GONE);
            radiusEndText.setText("30km");
            radiusStartText.setText("1km");
            radiusSeekBar.setMax(30);
        }
    }

    /**
     * A null list leaves the label unchanged. Exactly seven entries show the all-days string; this
     * is a size check, so duplicates count toward it. Otherwise the days are upper-cased, ordered
     * by SessionUtils.sortWeekdays and joined with ", ", e.g. ["mon","tue"] becomes "MON, TUE".
     */
    public void updateWeekdayText(ArrayList<String> pickedDays) {
        if (pickedDays != null) {
            if (pickedDays.size() == 7) {
                selectedWeekdaysText.setText(getResources().getString(R.string.enabled_all_days_text));
            } else {
                ArrayList<String> upperCase = new ArrayList<>();
                for (String weekday : pickedDays) {
                    upperCase.add(weekday.toUpperCase());
                }
                String value = TextUtils.join(", ", SessionUtils.sortWeekdays(upperCase));
                selectedWeekdaysText.setText(value);
            }
        }
    }

    /**
     * Central redraw, called after every centre change. It clears annotations, rebuilds the circle
     * ring from the current centre and seek bar radius, and punches it as a hole in the overlay.
     * It also starts a reverse-geocode lookup for the address and re-adds the vehicle marker.
     */
    public void refreshGeoFenceOverlay() {

        if (mapboxMap != null) {
            // clear() also removes the vehicle marker, which is why the marker is added again at
            // the end of this method.
            mapboxMap.clear();
        }

        // Radius in metres is progress * 1000 / scale with integer arithmetic, e.g. progress 70
        // gives 70000 m.
        LineString lineString = LineString.fromLngLats(MapGeometry.circlePolygon(latitude, longitude, radiusSeekBar.getProgress() * 1000 / scale));
        this.radiusLine = lineString;

        if (boundsSource != null) {
            // The bounds ring is the outer boundary and the circle is an inner hole, so the fill
            // layer shades everything except the fence area.
            Polygon polygon = Polygon.fromOuterInner(boundsLine, lineString);
            boundsSource.setGeoJson(Feature.fromGeometry(polygon));
        }

        // Each call starts a new lookup for the current centre and attaches a PlaceAddressObserver
        // tied to this activity's lifecycle.
        placeViewModel
                .reverseGeoCode(this, latitude, longitude)
                .observe(this, new PlaceAddressObserver(this));

        if (vehicleLatitude != null && vehicleLongitude != null) {
            // A failure while adding the marker is only logged, so the overlay update above still
            // stands.
            try {
                if (mapboxMap != null) {
                    mapboxMap.addMarker(new MarkerOptions()
                            .position(new LatLng(vehicleLatitude, vehicleLongitude))
                            .icon(vehicleIcon)
                            .title("Pinned Location"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            timber.log.Timber.d("On addVehicleMarker");
        }
    }

    /**
     * Fetches the vehicle position on one of two paths. "DTCU" devices go through the view model,
     * with reloadLocation passed to VehicleLocationObserver. Other device types call the live
     * dashboard API directly. When reloadLocation is true, the fence centre moves to the vehicle;
     * otherwise only the marker position is updated.
     */
    public final void loadVehicleLocation(boolean reloadLocation) {
        if (deviceType.equalsIgnoreCase("DTCU")) {
            alertSettingViewModel.getVehicleLocation(primaryCustomerId, vinNumber, this).observe(this, new VehicleLocationObserver(this, reloadLocation));
        } else {
            LiveDashBoardBody liveDashBoardBody = new LiveDashBoardBody(deviceType, deviceId);
            // The refresh token and customer id are stored encrypted in shared preferences and
            // decrypted for each request.
            connectedCarsApi.getLiveDashboard(vinNumber, SecureStorage.decrypt(NewAlertGeofenceActivity.this.baseActivity, SessionUtils.getRefreshToken(appSharedPref)),
                    SecureStorage.decrypt(NewAlertGeofenceActivity.this.baseActivity, SessionUtils.getCustomerId(appSharedPref)), primaryCustomerId, productOwnId, liveDashBoardBody)
                    .enqueue(new Callback<BaseResponse<LiveDashboardDongle>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<LiveDashboardDongle>> call, Response<BaseResponse<LiveDashboardDongle>> response) {
                            try {
                                // Non-2xx HTTP responses go to the shared session error handler;
                                // nothing else changes here.
                                if (!response.isSuccessful()) {
                                    SessionUtils.handleErrorResponse(baseActivity, appSharedPref, response);
                                } else {
                                    // The body's own status code must also be 200 and data must be
                                    // present; any other body is ignored.
                                    if (response.body() != null && response.body().getStatus().getCode() == 200 && response.body().getData() != null) {
                                        // Missing nested objects or unparsable coordinate strings
                                        // throw into the catch below. If only the longitude fails,
                                        // vehicleLatitude has already been updated.
                                        vehicleLatitude = Double.parseDouble(response.body().getData().getVehicleCurState().getLocation().getLatitude());
                                        vehicleLongitude = Double.parseDouble(response.body().getData().getVehicleCurState().getLocation().getLongitude());
                                        if (reloadLocation) {
                                            latitude = vehicleLatitude;
                                            longitude = vehicleLongitude;
                                            // Fits the camera to a circle of the seek bar's
                                            // kilometre value around the vehicle before the
                                            // overlay is redrawn.
                                            drawRadiusCircle(latitude, longitude, (radiusSeekBar.getProgress() * 1000));
                                        }
                                        refreshGeoFenceOverlay();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Network failures are ignored, so the previous vehicle coordinates and
                        // overlay stay as they were.
                        @Override
                        public void onFailure(Call<BaseResponse<LiveDashboardDongle>> call, Throwable t) {

                        }
                    });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: injection must come before any use of connectedCarsApi or
        // appSharedPref. The intent extras must be read before getMapAsync, because onMapReady
        // depends on operationType, deviceType and the counts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_geofencing);
        ((HCILApplicatioin) getApplication()).appComponents.inject(this);
        baseActivity = this;

        // Outer ring of the overlay polygon, kept for every later refreshGeoFenceOverlay call.
        boundsLine = LineString.fromLngLats(MapGeometry.boundsPolygon());

        placeViewModel = new ViewModelProvider(this).get(PlaceViewModel.class);
        alertSettingViewModel = new ViewModelProvider(this).get(AlertSettingViewModel.class);

        Drawable drawable = getResources().getDrawable(R.drawable.vt_car_marker, getTheme());
        // The car drawable is rendered into a 150 x 150 ARGB bitmap for the marker icon. A null
        // drawable leaves the bitmap transparent.
        Bitmap bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (drawable != null) {
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        vehicleIcon = IconFactory.getInstance(this).fromBitmap(bitmap);

        radiusSeekBar = findViewById(R.id.seekbar_geofence);
        nameEditText = findViewById(R.id.edt_geofenece_name);
        searchAddressText = findViewById(R.id.txt_search_address);
        speedThresholdText = findViewById(R.id.txt_speed_threshold);
        viewSwitcher = findViewById(R.id.viewswitcher_geofence);
        firstPage = viewSwitcher.getChildAt(0);
        secondPage = viewSwitcher.getChildAt(1);
        radiusEndText = findViewById(R.id.txt_geofence_radius_end);
        saveLayout = findViewById(R.id.layout_save);
        radiusLayout = findViewById(R.id.layout_radius);
        this.nextText = findViewById(R.id.txt_next);
        this.saveText = findViewById(R.id.txt_save);
        this.locationFab = findViewById(R.id.fab_location);
        exclusionCheckBox = findViewById(R.id.checkbox_exclusion);
        inclusionCheckBox = findViewById(R.id.checkbox_inclusion);
        Toolbar toolbar = findViewById(R.id.toolbar);
        deviceSpecificLayout = findViewById(R.id.layout_device_specific);
        toolbarTitleText = findViewById(R.id.txt_toolbar_title);
        radiusStartText = findViewById(R.id.txt_geofence_radius_start);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The back arrow is rendered at 150 x 150 and then scaled to 50 x 60 px for the up
            // indicator.
            Drawable defaultDrawable = getResources().getDrawable(R.drawable.ic_arrow_back_white);
            Bitmap mBackupDrawable;
            try {
                mBackupDrawable = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(mBackupDrawable);
                defaultDrawable.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
                defaultDrawable.draw(bitmapCanvas);
            } catch (OutOfMemoryError oom) {
                mBackupDrawable = null;
            }
            Objects.requireNonNull(mBackupDrawable);
            mBackupDrawable = Bitmap.createScaledBitmap(mBackupDrawable, 50, 60, true);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), mBackupDrawable);
            getSupportActionBar().setHomeAsUpIndicator(bitmapDrawable);
            toolbar.setTitle("");
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Toolbar navigation taps are handled by NavigationClickListener, which receives this
            // activity.
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }

        changeOtherText = findViewById(R.id.txt_change_other);
        this.backImage = findViewById(R.id.image_back);
        selectedWeekdaysText = findViewById(R.id.txt_selected_weekdays);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The provider state returned here is discarded. Only an exception from the call has an
        // effect, which is the settings toast.
        try {
            // getting GPS status
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            Toast.makeText(this, R.string.please_check_location_settings, Toast.LENGTH_SHORT).show();
        }
        // The grant result comes back through onRequestPermissionsResult.
        if (!Permissions.hasLocationPermission(getApplicationContext())) {
            Permissions.requestLocationPermission(this);
        }

        // set listeners to elements
        locationFab.setOnClickListener(new LocationToggleListener(this));

        // Gson returns null for a missing "geo_json" extra, which leaves geoFence and geoFenceId
        // null.
        Gson gson = new Gson();
        try {
            geoFence = gson.fromJson(getIntent().getStringExtra("geo_json"), GeoFence.class);
            operationType = getIntent().getStringExtra("operation_type");
            vinNumber = getIntent().getStringExtra("selected_vinNumber");
            primaryCustomerId = getIntent().getStringExtra("primaryCustomerId");
            productOwnId = getIntent().getStringExtra("selected_productOwnId");
            deviceType = getIntent().getStringExtra("deviceType");
            if (geoFence != null) {
                geoFenceId = geoFence.getId();
            }
            deviceId = getIntent().getStringExtra("deviceID");
            totalInclusion = getIntent().getIntExtra("totalInclusion", 0);
            totalExclusion = getIntent().getIntExtra("totalExclusion", 0);
            configureRadiusRange(deviceType);
            // Only the exact text "update" selects the update title; any other operation type gets
            // the create title.
            if (operationType.equals("update")) {
                toolbarTitleText.setText(getResources().getString(R.string.update_geofence_text));
            } else {
                toolbarTitleText.setText(getResources().getString(R.string.create_geofence_text));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each helper listener receives this activity and acts on its public fields.
        nextText.setOnClickListener(new FlipClickListener(this));
        changeOtherText.setOnClickListener(new ShowGeofenceDialogListener(NewAlertGeofenceActivity.this));
        radiusSeekBar.setOnSeekBarChangeListener(new GeofenceSeekBarListener(this));
        searchAddressText.setOnClickListener(new OpenSearchClickListener(this));
        saveText.setOnClickListener(new SaveGeofenceClickListener(this));
        backImage.setOnClickListener(new CloseClickListener(this));

        // getMapAsync calls onMapReady once the map is ready, after this method has finished
        // wiring the views.
        mapView = findViewById(R.id.mapBoxId);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    /**
     * MapView must receive each lifecycle event of the activity; this method and the other
     * lifecycle overrides forward them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Stores the map and positions the compass. It installs the overlay source and fill layer and
     * a touch listener that moves the fence centre on drags. It then loads the vehicle location
     * and, in update mode, prefills the form from the stored geofence.
     */
    @Override
    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        mapboxMap.getUiSettings().setCompassGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        mapboxMap.getUiSettings().setCompassMargins(30, 100, 0, 0);

        LineString boundsLine = LineString.fromLngLats(MapGeometry.boundsPolygon());
        // The first hole has a radius of 1583 / scale metres around the current centre, before any
        // seek bar value is applied.
        LineString radiusLine = LineString.fromLngLats(MapGeometry.circlePolygon(latitude, longitude, 1583 / scale));

        List<LineString> list = new ArrayList<>();
        list.add(radiusLine);

        boundsSource = new GeoJsonSource("source-id", Feature.fromGeometry(Polygon.fromOuterInner(boundsLine, list)));
        mapboxMap.addSource(boundsSource);

        // The layer draws from "source-id", so this id must match the GeoJsonSource registered
        // above.
        Layer boundsLayer = new FillLayer("layer-id", "source-id");
        boundsLayer.setProperties(PropertyFactory.fillColor(MapGeometry.overlayColor));
        mapboxMap.addLayer(boundsLayer);

        MapTouchListener mapTouchListener = new MapTouchListener(50L, false) {
            @Override
            public void onTouch(int action, float x, float y) {
                // nothing to do on a plain touch
            }

            // A drag sets the centre to the reported coordinates and redraws the overlay and
            // marker.
            @Override
            protected void onMove(double latitude, double longitude, double x, double y) {
                NewAlertGeofenceActivity.this.latitude = latitude;
                NewAlertGeofenceActivity.this.longitude = longitude;
                refreshGeoFenceOverlay();
            }

            @Override
            protected void onUp() {
                // nothing to do when the gesture ends
            }
        };

        // The same listener receives raw view touches and the map's move and scale gestures.
        mapTouchListener.map = mapboxMap;
        if (mapView != null) {
            mapView.setOnTouchListener(mapTouchListener);
        }

        this.mapboxMap.addOnMoveListener(mapTouchListener);
        this.mapboxMap.addOnScaleListener(mapTouchListener);

        // Only "create" sets progress to 70 and recentres on the vehicle. In update mode the
        // stored coordinates are assigned further down, so this first refresh uses the centre the
        // fields hold at this point.
        if (operationType.equals("create")) {
            radiusSeekBar.setProgress(70);
            loadVehicleLocation(true);
        } else {
            loadVehicleLocation(false);
            refreshGeoFenceOverlay();
        }
        // Remaining slots are the fixed limits minus the existing counts, e.g. totalExclusion 3
        // gives "Enter Fence [2]". A value of 0 or less disables that checkbox.
        int remainingExclusions = 5 - totalExclusion;
        int remainingInclusions = 1 - totalInclusion;
        inclusionCheckBox.setText("Exit Fence [" + remainingInclusions + "]");
        exclusionCheckBox.setText("Enter Fence [" + remainingExclusions + "]");
        if (remainingExclusions <= 0) {
            exclusionCheckBox.setEnabled(false);
        }
        if (remainingInclusions <= 0) {
            inclusionCheckBox.setEnabled(false);
        }

        if (operationType.equals("update")) {

            // A radius of exactly 0.4 is shown in metres as the double product, "400.0 m". Any
            // other value is truncated to whole kilometres, e.g. 2.5 shows "2km".
            if (geoFence.getConfiguration().getGeoFenceSetup().getRadius().getValue() == 0.4) {
                speedThresholdText.setText((geoFence.getConfiguration().getGeoFenceSetup().getRadius().getValue() * 1000) + " m");
            } else {
                speedThresholdText.setText((int) geoFence.getConfiguration().getGeoFenceSetup().getRadius().getValue() + "km");
            }

            latitude = geoFence.getConfiguration().getGeoFenceSetup().getGpsDetails().getCoordinate().getLatitude();
            longitude = geoFence.getConfiguration().getGeoFenceSetup().getGpsDetails().getCoordinate().getLongitude();

            placeViewModel
                    .reverseGeoCode(this, latitude, longitude)
                    .observe(this, new PlaceAddressObserver(this));

            nameEditText.setText(geoFence.getConfiguration().getNickName());

            // Rebuilds the seven day models in the order of the weekdays array.
            geofenceWeekdayList.clear();

            for (int i = 0; i < weekdays.length; i++) {
                geofenceWeekdayList.add(new WeekdayModel(weekdays[i]));
                geofenceWeekdayList.get(i).setWeekday(weekdays[i]);
            }

            selectedWeekdays = new ArrayList<>();
            // Without a stored time setting, all seven days are selected and the default times are
            // converted. With one, the stored active days and the stored "HHmm" start and end
            // times are used.
            if (geoFence.getConfiguration().getSchedule().getTimeSetting() == null) {
                selectedWeekdays.clear();
                selectedWeekdays.add("mon");
                selectedWeekdays.add("tue");
                selectedWeekdays.add("wed");
                selectedWeekdays.add("thu");
                selectedWeekdays.add("fri");
                selectedWeekdays.add("sat");
                selectedWeekdays.add("sun");
                updateWeekdayText(selectedWeekdays);

                endTime = to12HourFormat(endTime);
                startTime = to12HourFormat(startTime);

            } else {
                selectedWeekdays.addAll(geoFence.getConfiguration().getSchedule().getTimeSetting().getActiveDays());
                // The cast requires getActiveDays to return an ArrayList; any other List type
                // throws ClassCastException.
                updateWeekdayText((ArrayList<String>) geoFence.getConfiguration().getSchedule().getTimeSetting().getActiveDays());
                endTime = to12HourFormat(geoFence.getConfiguration().getSchedule().getTimeSetting().getDuration().getEndTime());
                startTime = to12HourFormat(geoFence.getConfiguration().getSchedule().getTimeSetting().getDuration().getStartTime());

            }

            double rad = geoFence.getConfiguration().getGeoFenceSetup().getRadius().getValue();

            isUpdateLoaded = true;
            // Matched case-sensitively against "Dongle". Dongle radii are truncated to int and
            // mapped through a fixed table, e.g. 10 gives progress 18 and 2.5 gives 5; unlisted
            // values give 1. For other devices: 0.4 to 0.9 gives rad * 10, 1 to 9 gives rad + 10
            // (3 gives 13), 10 gives 20, 20 gives 25, and 30 to 160 gives rad. Anything else
            // leaves the progress unchanged.
            if (deviceType.equals("Dongle")) {
                switch ((int) rad) {
                    case 1: {
                        radiusSeekBar.setProgress(2);
                    }
                    break;
                    case 2: {
                        radiusSeekBar.setProgress(5);
                    }
                    break;
                    case 3: {
                        radiusSeekBar.setProgress(9);
                    }
                    break;
                    case 4: {
                        radiusSeekBar.setProgress(11);
                    }
                    break;
                    case 5: {
                        radiusSeekBar.setProgress(15);
                    }
                    break;
                    case 10: {
                        radiusSeekBar.setProgress(18);
                    }
                    break;
                    case 15: {
                        radiusSeekBar.setProgress(21);
                    }
                    break;
                    case 20: {
                        radiusSeekBar.setProgress(24);
                    }
                    break;
                    case 25: {
                        radiusSeekBar.setProgress(27);
                    }
                    break;
                    case 30: {
                        radiusSeekBar.setProgress(30);
                    }
                    break;
                    default: {
                        radiusSeekBar.setProgress(1);
                    }

                }
            } else if (rad >= 0.4 && rad <= 0.9) {
                radiusSeekBar.setProgress((int) (rad * 10));
            } else if (rad >= 1 && rad <= 9) {
                radiusSeekBar.setProgress(((int) rad) + 10);
                timber.log.Timber.i("Progress calc" + (((int) rad) + 10));
            } else if (rad == 10) {
                radiusSeekBar.setProgress(20);
            } else if (rad == 20) {
                radiusSeekBar.setProgress(25);
            } else if (rad >= 30 && rad <= 160) {
                radiusSeekBar.setProgress(((int) rad));
            }

            // Only "exclusion" or "inclusion" ticks a box; any other mode string leaves both
            // unticked.
            String mode = geoFence.getConfiguration().getGeoFenceSetup().getType().getMode();
            if (mode.equals("exclusion")) {
                exclusionCheckBox.setChecked(true);
            }
            if (mode.equals("inclusion")) {
                inclusionCheckBox.setChecked(true);
            }

        } else {
            // In create mode the default "HHmm" times become 12-hour text.
            endTime = to12HourFormat(endTime);
            startTime = to12HourFormat(startTime);
        }
    }

    /**
     * Converts "hh:mm aa" text back to "HHmm", e.g. "08:00 PM" becomes "2000". Unparsable input is
     * logged and returns an empty string. SimpleDateFormat uses the default locale, so the AM/PM
     * markers must match it.
     */
    public String to24HourFormat(String time) {

        SimpleDateFormat twelveHourFormat = new SimpleDateFormat("hh:mm aa");
        SimpleDateFormat twentyFourHourFormat = new SimpleDateFormat("HHmm");
        String converted = "";
        try {
            Date parsed = twelveHourFormat.parse(time);
            converted = twentyFourHourFormat.format(parsed);
            timber.log.Timber.d(converted);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return converted;
    }

    /**
     * Inverse of to24HourFormat: "2000" becomes "08:00 PM". A parse failure returns an empty
     * string.
     */
    public String to12HourFormat(String time) {
        SimpleDateFormat twentyFourHourFormat = new SimpleDateFormat("HHmm");
        SimpleDateFormat twelveHourFormat = new SimpleDateFormat("hh:mm aa");
        String converted = "";
        try {
            Date parsed = twentyFourHourFormat.parse(time);
            converted = twelveHourFormat.format(parsed);
            timber.log.Timber.d(converted);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return converted;
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one getLocation uses. Each granted fine-location result triggers
        // getLocation while shouldFetchLocation is true.
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED &&
                        permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION) && shouldFetchLocation) {
                    getLocation();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * If neither fine nor coarse location is granted, this requests fine location and returns.
     * Otherwise it scans the last known fix of every enabled provider and keeps the one with the
     * smallest accuracy radius. The centre, camera (zoom 12) and overlay are updated inside the
     * loop for each non-null fix, so the redraw can run once per provider, and the last pass uses
     * the best fix.
     */
    public final void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            Location bestLocation = null;
            locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            List<String> matchingProviders = locationManager.getProviders(true);
            for (String provider : matchingProviders) {
                Location location = locationManager.getLastKnownLocation(provider);

                if (location != null) {
                    // A smaller getAccuracy value is a tighter error radius in metres, so that fix
                    // replaces the current best.
                    if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                        bestLocation = location;
                    }
                    timber.log.Timber.i("Lat" + bestLocation.getLatitude() + "");
                    timber.log.Timber.i("Long" + bestLocation.getLongitude());
                    latitude = bestLocation.getLatitude();
                    longitude = bestLocation.getLongitude();
                    if (mapboxMap != null) {
                        mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 12));
                    }
                    refreshGeoFenceOverlay();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();

        // An empty deviceType is replaced by the configured base URL before the screen view is
        // logged.
        if (deviceType.isEmpty()) {
            deviceType = AppConfig.instance.getBaseUrl();
        }
        AnalyticsTracker.logScreenView(this, "Geofence", deviceType, this.getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    /**
     * Live location updates are not handled; position is read only through getLastKnownLocation in
     * getLocation.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show up here.
     */
    @Override
    public void onWeekDayClicked(ArrayList<String> selectedDays) {
        selectedWeekdays = selectedDays;
    }

    /**
     * Map errors are ignored.
     */
    @Override
    public void onMapError(int errorCode, String message) {

    }

    /**
     * Provider state callbacks have no effect on this screen.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Registered as a field initialiser, so it exists before the activity starts, as the Activity
     * Result API requires. A RESULT_OK result with data moves the centre to the returned
     * coordinates, zooms the camera to 12 and redraws the overlay. A returned place name replaces
     * the address text.
     */
    public ActivityResultLauncher<Intent> placeSearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult activityResult) {
            if (activityResult.getResultCode() == RESULT_OK && activityResult.getData() != null) {

                try {
                    String placeName = activityResult.getData().getStringExtra("placeName");
                    String latitudeText = activityResult.getData().getStringExtra("latitude");
                    String longitudeText = activityResult.getData().getStringExtra("longitude");
                    // Longitude is parsed first, so a bad latitude string still leaves the new
                    // longitude assigned when the catch runs.
                    longitude = Double.parseDouble(longitudeText);
                    latitude = Double.parseDouble(latitudeText);

                    // Throws if the map is not ready yet; the catch below only logs it, so the
                    // overlay is not redrawn.
                    mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude.doubleValue(), longitude), 12.0));
                    refreshGeoFenceOverlay();

                    if (placeName != null) {
                        searchAddressText.setText(placeName);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    });
}
