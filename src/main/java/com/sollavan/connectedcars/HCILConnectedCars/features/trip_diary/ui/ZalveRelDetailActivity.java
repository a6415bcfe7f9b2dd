/*
 * Shows one trip diary entry, identified by the vinNumber, primaryCustomerId and zalveRelId intent
 * extras read in onCreate. On every resume it fetches the trip detail through ZalveRelViewModel,
 * hands the LiveData result to a ZalveRelDetailObserver built around this activity, and rebuilds a
 * three-column photo grid over photoPaths. Clicks open the edit screen, start a share request, or
 * open the map snapshot URL in WebViewActivity. Tapping a photo opens a full-screen dialog. A
 * retry tap sends the photo to RetryImageUploadService along with ImageUploadReceiver, which
 * reloads the detail on result code 2 and shows an error toast on code 3. Views and lists are
 * public fields, so objects given the activity can reach them.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.os.ResultReceiver;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalverel.listeners.ZalveRelDetailObserver;
import app.zalverel.listeners.ShareZalveRelObserver;
import app.zalverel.listeners.ZalveRelFullImageDialog;
import app.zalverel.listeners.GridSpacingDecoration;
import app.gallery.GalleryAdapter;
import app.car.model.VehicleInfo;
import app.network.di.AppConfig;
import app.util.NetworkUtils;
import app.util.SessionUtils;
import app.util.AnalyticsTracker;
import app.zalverel.viewmodel.ZalveRelViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelImageResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.service.RetryImageUploadService;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts as the click listener for its own back, edit, share and map views, and as the gallery
 * listener for photo taps and upload retries.
 */
public class ZalveRelDetailActivity extends BaseActivity implements View.OnClickListener, GalleryAdapter.GalleryActionListener {
    /**
     * Public so objects holding the activity can reach them; bound only in onCreate and null
     * before it.
     */
    public TextView tripNameView, tripDateTimeView, mergedTripsView, startLocationView, endLocationView, progressCounterView, distanceView,
            averageSpeedView,  durationView, shareTripView, uploadStatusView;
    public ImageView backImageView, editImageView;
    public RoundedImageView mapSnapshotView;
    public RecyclerView photosRecyclerView;
    /**
     * Set by the application component's inject call in onCreate, not by the constructor.
     */
    @Inject
    public Context context;
    @Inject
    public SharedPreferences sharedPreferences;
    public ProgressBar retryProgressBar,historyProgressBar;

    /**
     * Both route lists are emptied at the start of every onResume, before the trip detail is
     * fetched again.
     */
    public ArrayList<LatLng> routePoints = new ArrayList<>();
    public ArrayList<LatLng> alternateRoutePoints = new ArrayList<>();
    public ArrayList<TripHistory> trips;
    public ArrayList<ZalveRelImageResponse> tripImages = new ArrayList<>();

    /**
     * Backing list of the photo grid; onItemView and onItemProgress index into it with the adapter
     * position, so positions must match this list.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    public ArrayList<String> uploadedPhotoPaths = new ArrayList<>();
    public String vinNumber, primaryCustomerId, zalveRelId;
    public Gson gson = new Gson();
    public Type stringListType = new TypeToken<ArrayList<String>>() {
    }.getType();
    public ZalveRelViewModel viewModel;
    /**
     * Formats with at most two decimals and no trailing zeros, e.g. 3.14159 gives "3.14" and 2.0
     * gives "2"; static, so all instances share it.
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * shareUrl starts empty, so the share analytics event gets "" when no profile vehicle matches
     * vinNumber.
     */
    public String shareUrl ="", mapSnapshotUrl;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewBackZalveRelDetail:
                finish();
                break;
            case R.id.imageViewEditZalveRelFromDetail:
                // Passes on the same three identifiers this screen was opened with, so the editor
                // gets this entry's keys.
                Intent intent1 = new Intent(ZalveRelDetailActivity.this, EditZalveRelActivity.class);
                intent1.putExtra("vinNumber", vinNumber);
                intent1.putExtra("primaryCustomerId", primaryCustomerId);
                intent1.putExtra("zalveRelId", zalveRelId);
                startActivity(intent1);
                break;
            case R.id.textViewShareTrip:
                String tripName = tripNameView.getText().toString();
                // Starts the share request before logging; loadZalveRel returns at once, and the
                // result arrives later through ShareZalveRelObserver.
                loadZalveRel();
                ArrayList<String> vinNumber = new ArrayList<>();
                int selectedIndex = SessionUtils.selectedIndex;
                ArrayList<VehicleInfo> vehicleInfos = (ArrayList) AppConfig.instance.profile.vehicleDetails;
                if (vehicleInfos != null && vehicleInfos.size() > 0) {
                    // If several vehicles match, the last one wins; the stored value is that
                    // vehicle's deviceType, which goes to the analytics call as its third
                    // argument.
                    for (VehicleInfo vehicle : vehicleInfos) {
                        if (vehicle.vinNumber.equals(this.vinNumber)) {
                            shareUrl = vehicle.deviceType;
                        }
                    }
                }
                AnalyticsTracker.logScreenView(this, "Share Trip Diary", shareUrl, getClass().getSimpleName());
                break;
            case R.id.imageViewMapSnapshot:
                // Without a snapshot URL the tap does nothing.
                if (mapSnapshotUrl != null && !mapSnapshotUrl.isEmpty()) {
                    Intent intent = new Intent(ZalveRelDetailActivity.this, WebViewActivity.class);
                    intent.putExtra("WebViewUrl", mapSnapshotUrl);
                    intent.putExtra("header", "ZalveRel");
                    intent.putExtra("vinNumber", this.vinNumber);
                    intent.putExtra("primaryCustomerId", this.primaryCustomerId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_trip_diary_detail);
        ((HCILApplicatioin) getApplicationContext()).appComponents.inject(this);
        viewModel = new ViewModelProvider(this).get(ZalveRelViewModel.class);
        // A missing extra leaves its field null, and it is passed unchanged to every request and
        // child screen.
        vinNumber = getIntent().getStringExtra("vinNumber");
        primaryCustomerId = getIntent().getStringExtra("primaryCustomerId");
        zalveRelId = getIntent().getStringExtra("zalveRelId");
        // Created here on the main thread, so results post to the main looper, and the receiver
        // exists before any retry puts it in an intent.
        imageUploadReceiver = new ImageUploadReceiver(new Handler());
        tripNameView = findViewById(R.id.textViewZalveRelTripName);
        mergedTripsView = findViewById(R.id.textMergedTrips);
        tripDateTimeView = findViewById(R.id.textViewTripDateTime);
        startLocationView = findViewById(R.id.textViewStartLocation);
        endLocationView = findViewById(R.id.textViewEndLocation);
        progressCounterView = findViewById(R.id.textViewProgressCounter);
        distanceView = findViewById(R.id.textViewDistanceValue);
        averageSpeedView = findViewById(R.id.textViewAverageSpeed);
        historyProgressBar = findViewById(R.id.progressBarZalveRelHistory);
        durationView = findViewById(R.id.textViewTripDurationValue);
        shareTripView = findViewById(R.id.textViewShareTrip);
        backImageView = findViewById(R.id.imageViewBackZalveRelDetail);
        editImageView = findViewById(R.id.imageViewEditZalveRelFromDetail);
        mapSnapshotView = findViewById(R.id.imageViewMapSnapshot);
        photosRecyclerView = findViewById(R.id.recyclerViewZalveRelPhotos);
        uploadStatusView = findViewById(R.id.textPicUploadStatus);
        shareTripView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        editImageView.setOnClickListener(this);
        mapSnapshotView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (routePoints != null && alternateRoutePoints != null) {
            routePoints.clear();
            alternateRoutePoints.clear();
        }
        // Fetches again on every resume, so returning from the edit screen shows current data; a
        // new observer is attached each time.
        viewModel.fetchTripDetail(primaryCustomerId, this, vinNumber, zalveRelId).observe(this, new ZalveRelDetailObserver(ZalveRelDetailActivity.this));
        timber.log.Timber.i("Trip Photos : %s", photoPaths.size());
        // The grid and its adapter are rebuilt around photoPaths on each resume.
        photosRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photosRecyclerView.addItemDecoration(new GridSpacingDecoration(3, 0, true));
        GalleryAdapter galleryAdapter = new GalleryAdapter(this, photoPaths, false, false);
        // Without this listener, photo taps and retry taps would not reach onItemView and
        // onItemProgress.
        galleryAdapter.listener = this;
        photosRecyclerView.setAdapter(galleryAdapter);
    }

    /**
     * Sends a share request for this entry only when a network is connected; otherwise it shows a
     * toast and makes no request.
     */
    public final void loadZalveRel() {
        if (NetworkUtils.isConnected(ZalveRelDetailActivity.this)) {
            viewModel.shareTrip(primaryCustomerId, this, vinNumber, zalveRelId).observe(this, new ShareZalveRelObserver(this));
        } else {
            showToast(getString(R.string.no_network_toast_message));
        }
    }

    /**
     * Adds the integer value of each trip's DalreRen and divides by the number of trips, e.g.
     * "80", null and "70" give 150 / 3 = 50.0.
     */
    public final double averageDalreRen() {
        int summedUpScores = 0;
        for (int i = 0; i < trips.size(); i++) {
            if (trips.get(i).getDalreRen() != null) {
                try {
                    summedUpScores = summedUpScores + Integer.parseInt(trips.get(i).getDalreRen());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty trips list gives NaN, and a null list throws NullPointerException. Unparseable
        // or null scores add nothing but still count in the divisor.
        return (double) summedUpScores / trips.size();
    }

    @Override
    public void onItemDelete(int position) {

    }

    @Override
    public void onItemView(int position) {
        timber.log.Timber.i("Position :  %s", position);
        if (photoPaths != null && photoPaths.size() > 0) {
            // The dialog gets a copy, so later changes to photoPaths don't alter the list it was
            // given.
            ArrayList<String> fullImageList = new ArrayList<>(photoPaths);
            ZalveRelFullImageDialog fullImageDialog = new ZalveRelFullImageDialog();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A dialog still registered under the same tag is removed in the same transaction, so
            // repeated taps don't stack dialogs.
            Fragment fragmentPrev = getSupportFragmentManager().findFragmentByTag("fullImageDialog");
            if (fragmentPrev != null) {
                transaction.remove(fragmentPrev);
            }
            Bundle b = new Bundle();
            b.putStringArrayList("fullImageList", fullImageList);
            b.putInt("listPosition", position);
            fullImageDialog.setArguments(b);
            // Because the transaction is on the back stack, Back dismisses the dialog and reverses
            // it.
            transaction.addToBackStack(null);
            fullImageDialog.show(transaction, "fullImageDialog");
        }
    }
    /**
     * Holds the file name of the last photo sent for retry; each onItemProgress call overwrites
     * it.
     */
    public String localImageName;

    @Override
    public void onItemProgress(int position, ProgressBar buttonProgressBar) {
        timber.log.Timber.i("Refresh clicked");
        // Kept so a later success result can hide this button's spinner; a second retry replaces
        // it, and only the latest spinner is hidden.
        this.retryProgressBar = buttonProgressBar;
        // Takes the text after the last "/", e.g. "/sdcard/trips/img_7.jpg" gives "img_7.jpg";
        // with no "/", lastIndexOf returns -1 and the whole path is kept.
        localImageName = photoPaths.get(position).substring(photoPaths.get(position).lastIndexOf("/") + 1);
        timber.log.Timber.i("Local Image Name ---> " + localImageName);
        String tripPhoto = photoPaths.get(position);
        Intent intent = new Intent(this, RetryImageUploadService.class);
        intent.putExtra("vinNumber", this.vinNumber);
        // The receiver travels in the intent so that results can come back to onReceiveResult.
        intent.putExtra("receiver", imageUploadReceiver);
        intent.putExtra("zalveRelId", this.zalveRelId);
        intent.putExtra("tripPhotoToBeReUploaded", tripPhoto);
        intent.putExtra("localImageName", this.localImageName);
        intent.putExtra("primaryCustomerId", this.primaryCustomerId);
        RetryImageUploadService.enqueueRetryUpload(this, intent);

    }

    public ImageUploadReceiver imageUploadReceiver;

    /**
     * An inner class, so it can reach the activity's view model, identifiers and retry spinner;
     * result codes other than 2 and 3 are ignored.
     */
    public class ImageUploadReceiver extends ResultReceiver {

        public ImageUploadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            switch (resultCode) {
                // image uploaded: reload the trip details
                case 2:
                    try {
                        // Shows a progress message, then fetches the detail again with a fresh
                        // observer.
                        showProgress("Updating...");
                        viewModel.fetchTripDetail(primaryCustomerId, ZalveRelDetailActivity.this, vinNumber, zalveRelId).observe(ZalveRelDetailActivity.this, new ZalveRelDetailObserver(ZalveRelDetailActivity.this));
                        // Hidden only if it is still on screen; a null spinner means no retry was
                        // started from a grid button.
                        if (retryProgressBar != null && retryProgressBar.isShown()) {
                            retryProgressBar.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // upload failed
                case 3:
                    Toast.makeText(getApplicationContext(), R.string.error_in_uploading_image, Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    }
}
