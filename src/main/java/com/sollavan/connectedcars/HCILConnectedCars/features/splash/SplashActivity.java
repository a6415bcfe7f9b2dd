package com.sollavan.connectedcars.HCILConnectedCars.features.splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.SmsManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import api.ConnectedCarsApi;
import app.splash.ForceUpgradeCallback;
import app.splash.LocationSettingsFailureListener;
import app.splash.LocationSettingsSuccessListener;
import app.splash.LocationSuccessListener;
import app.splash.RecordViewModel;
import app.splash.SplashActivityResultListener;
import app.splash.SplashContactObserver;
import app.splash.SplashCustomerObserver;
import app.splash.SplashFavouritesObserver;
import app.splash.SplashMediaCompletionListener;
import app.splash.VerifyContactViewModel;
import app.util.SessionUtils;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.PersonalDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: checks for a forced update, plays the splash sound, then routes to the welcome
 * screen on a first run or to the login route of the saved customer. Started with the action
 * type "SOS", it texts the current location to the emergency contacts.
 */
public class SplashActivity extends BaseActivity {
    public AlertDialog permissionDialog;

    public MediaPlayer mediaPlayer;

    public SharedPreferences preferences;

    public Context appContext;

    public ConnectedCarsApi apiService;

    public Bundle fcmExtra;

    public Bundle notificationExtras;

    public String actionType = "";

    public String userEmail;

    public String userId;

    public String userName;

    public String userRole;

    public String userPhone;

    public String deviceId;

    public String pendingCode;

    public String pendingText;

    public String userToken;

    public VerifyContactViewModel splashViewModel;

    public List<String> emergencyContacts = new ArrayList<>();

    public String mapsLink;

    public String sosMessage;

    public boolean smsPending;

    public boolean locationRequested;

    public ActivityResultLauncher activityResultLauncher;

    public FusedLocationProviderClient locationClient;

    public LocationCallback locationCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((HCILApplicatioin) getApplication()).appComponents.inject(this);
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new SplashActivityResultListener(this));
        splashViewModel = new ViewModelProvider(this).get(VerifyContactViewModel.class);
        notificationExtras = getIntent().getBundleExtra("Bundle_Notification");
        fcmExtra = notificationExtras;
        if (getIntent().getStringExtra("actionType") != null) {
            actionType = getIntent().getStringExtra("actionType");
        }
        new ViewModelProvider(this).get(PersonalDetailsViewModel.class).getEmgergency_contact()
                .observe(this, new SplashFavouritesObserver(this));
        if ("SOS".equalsIgnoreCase(actionType)) {
            smsPending = true;
            resumeAfterSettings();
        }
        apiService.getForceUpgrade("", "Android", SessionUtils.getAppVersionName(this))
                .enqueue(new ForceUpgradeCallback(this));
    }

    public void playSplashVoice() {
        mediaPlayer = MediaPlayer.create(this, R.raw.sa_sound);
        mediaPlayer.setOnCompletionListener(new SplashMediaCompletionListener(this));
        mediaPlayer.start();
    }

    /**
     * Reads the saved customer; "fcm" logs that customer in again to open the notification,
     * anything else picks the next screen after the splash delay.
     */
    public void checkLoginState(String from) {
        RecordViewModel recordViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        if ("fcm".equals(from)) {
            recordViewModel.items.observe(this, new SplashContactObserver(this, SessionUtils.getRefreshToken(preferences)));
        } else {
            recordViewModel.items.observe(this, new SplashCustomerObserver(this));
        }
    }

    /**
     * Checks the location settings, then asks for the last location (see the app/splash
     * location listeners), then for location updates.
     */
    public void resumeAfterSettings() {
        if (locationRequested) {
            return;
        }
        locationRequested = true;
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create()).build();
        LocationServices.getSettingsClient(this).checkLocationSettings(request)
                .addOnSuccessListener(this, new LocationSettingsSuccessListener(this))
                .addOnFailureListener(this, new LocationSettingsFailureListener(this));
    }

    public void requestLocationUpdates() {
        if (locationCallback != null) {
            return;
        }
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                new LocationSuccessListener(SplashActivity.this).onSuccess(locationResult.getLastLocation());
            }
        };
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    public void stopLocationUpdates() {
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    public void sendSosMessage() {
        SmsManager smsManager = SmsManager.getDefault();
        for (String number : emergencyContacts) {
            smsManager.sendMultipartTextMessage(number, null, smsManager.divideMessage(sosMessage), null, null);
        }
        smsPending = false;
    }

    @Override
    protected void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }
}
