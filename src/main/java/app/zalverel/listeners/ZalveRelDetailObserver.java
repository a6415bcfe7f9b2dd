/*
 * Fills the trip diary detail screen from a detail response. It copies the trips and server images
 * into the activity and shows the name, date range, start and end locations, total distance, mean
 * speed, total duration and a progress value. It also loads a static map centred on the last
 * trip's end point. It deletes local image copies whose file names appear in server thumbnail
 * URLs, merges the remaining local paths into photoPaths, and shows a thumbnail, an image count
 * and an upload summary. Everything after the name and dates runs only when at least one trip
 * exists, and dismissProgress is called only in that case.
 */
package app.zalverel.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.util.SecureStorage;
import app.util.SessionUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelGetDetailResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelImageResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelDetailActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.util2.AppUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

public final class ZalveRelDetailObserver implements Observer {
    public final ZalveRelDetailActivity activity;

    public ZalveRelDetailObserver(ZalveRelDetailActivity zalveRelDetailActivity) {
        this.activity = zalveRelDetailActivity;
    }

    @Override
    public final void onChanged(Object value) {
        ZalveRelDetailActivity zalveRelDetailActivity = this.activity;
        BaseResponse DetailResponse = (BaseResponse) value;

        Objects.requireNonNull(zalveRelDetailActivity);
        if (DetailResponse != null) {
            // Trips are copied into a new list. The payload and its trip list must be non-null, or
            // this line throws.
            zalveRelDetailActivity.trips = new ArrayList<>(((ZalveRelGetDetailResponse) DetailResponse.getData()).getZalveRel().getTrips());
            if (((ZalveRelGetDetailResponse) DetailResponse.getData()).getZalveRel().getTripImages() != null) {
                ArrayList<ZalveRelImageResponse> tripImages = zalveRelDetailActivity.tripImages;
                // Server images replace the list's contents only when the activity's list already
                // exists; a null list stays null.
                if (tripImages != null) {
                    tripImages.clear();
                    zalveRelDetailActivity.tripImages.addAll(((ZalveRelGetDetailResponse) DetailResponse.getData()).getZalveRel().getTripImages());
                }
            }
            // The name and date range are set even when the response has no trips.
            zalveRelDetailActivity.tripNameView.setText(((ZalveRelGetDetailResponse) DetailResponse.getData()).zalveRel.tripName);
            zalveRelDetailActivity.tripDateTimeView.setText(SessionUtils.formatDateRange(((ZalveRelGetDetailResponse) DetailResponse.getData()).zalveRel.tripStartDate, ((ZalveRelGetDetailResponse) DetailResponse.getData()).zalveRel.tripEndDate));
            ArrayList<TripHistory> trips = zalveRelDetailActivity.trips;
            if (trips != null && trips.size() > 0) {
                // The saved name is taken from the view text just set, not from the response.
                SessionUtils.saveZalveRelName(zalveRelDetailActivity.sharedPreferences, zalveRelDetailActivity.tripNameView.getText().toString());
                // The merged-trips text appears only for two or more trips; for example, 3 trips
                // gives "3" followed directly by the resource text, with no space added.
                if (zalveRelDetailActivity.trips.size() > 1) {
                    zalveRelDetailActivity.mergedTripsView.setText(zalveRelDetailActivity.trips.size() + zalveRelDetailActivity.getResources().getString(R.string.trips_were_merged_text));
                }
                zalveRelDetailActivity.startLocationView.setText(zalveRelDetailActivity.trips.get(0).getTripStartLocation());
                zalveRelDetailActivity.endLocationView.setText(((TripHistory) AppUtils.getItemFromEnd(zalveRelDetailActivity.trips, 1)).getTripEndLocation());
                zalveRelDetailActivity.progressCounterView.setText(String.valueOf(ZalveRelDetailActivity.decimalFormat.format(zalveRelDetailActivity.averageDalreRen())));
                TextView distanceView = zalveRelDetailActivity.distanceView;
                StringBuilder distanceText = new StringBuilder();
                DecimalFormat distanceFormat = ZalveRelDetailActivity.decimalFormat;
                double totalTripDistance = 0.0;
                // Distances arrive as strings and are summed; a non-numeric value throws
                // NumberFormatException. For example, "12.5" and "7.5" sum to 20, which is
                // formatted and followed by " km".
                for (int i = 0; i < zalveRelDetailActivity.trips.size(); i++) {
                    totalTripDistance += Double.parseDouble(zalveRelDetailActivity.trips.get(i).getTripSummary().getTripDistance());
                }
                distanceText.append(distanceFormat.format(totalTripDistance));
                distanceText.append(" km");
                distanceView.setText(distanceText.toString());
                TextView averageSpeedView = zalveRelDetailActivity.averageSpeedView;
                StringBuilder speedText = new StringBuilder();
                DecimalFormat speedFormat = ZalveRelDetailActivity.decimalFormat;
                double totalAverageSpeed = 0.0;
                // The shown speed is the plain mean of the per-trip averages, not weighted by
                // distance; for example, 40 and 60 give 50 km/hr whatever the trip lengths.
                for (int tripIndex = 0; tripIndex < zalveRelDetailActivity.trips.size(); tripIndex++) {
                    totalAverageSpeed += Double.parseDouble(zalveRelDetailActivity.trips.get(tripIndex).getTripSummary().getAverageSpeed());
                }
                speedText.append(speedFormat.format(totalAverageSpeed / zalveRelDetailActivity.trips.size()));
                speedText.append(" km/hr");
                averageSpeedView.setText(speedText.toString());
                int totalHours = 0;
                int totalMinutes = 0;
                // Durations are "hours:minutes"
                for (int i = 0; i < zalveRelDetailActivity.trips.size(); i++) {
                    String[] split = zalveRelDetailActivity.trips.get(i).getTripSummary().getTripDuration().split(":");
                    totalHours += Integer.parseInt(split[0]);
                    totalMinutes += Integer.parseInt(split[1]);
                }
                // Whole hours are carried out of the summed minutes. For example, "1:50" and
                // "0:25" give 1 hour and 75 minutes, so hours = 75/60 + 1 = 2 and minutes = 15,
                // shown as "2 hours"; leftover minutes are not shown once hours reach 1. Under an
                // hour only minutes are shown, such as "40 mins".
                int hours = (totalMinutes / 60) + totalHours;
                totalMinutes %= 60;
                if (hours < 1) {
                    timber.log.Timber.i("Time : %s", totalMinutes);
                    zalveRelDetailActivity.durationView.setText(totalMinutes + " mins");
                } else if (hours == 1) {
                    zalveRelDetailActivity.durationView.setText(hours + " hour");
                } else if (hours > 1) {
                    zalveRelDetailActivity.durationView.setText(hours + " hours");
                }
                // The progress value is truncated to int; for example, 73.9 becomes 73.
                zalveRelDetailActivity.historyProgressBar.setProgress((int) zalveRelDetailActivity.averageDalreRen());
                SessionUtils.saveZalveRelId(zalveRelDetailActivity.sharedPreferences, zalveRelDetailActivity.zalveRelId);
                RequestManager requestManager = Glide.with(zalveRelDetailActivity);
                // The map URL is built from the map services base URL, centred on the last trip's
                // end latitude and longitude, at zoom 12.0 and size 800x480.
                StringBuilder mapUrl = AppUtils.newBuilder(HCILApplicatioin.mapServicesUrl + "advancedmaps/v1/YOUR_GALVIVIO_KEY/still_image?center=");
                ArrayList<TripHistory> tripsForLatitude = zalveRelDetailActivity.trips;
                mapUrl.append(Double.valueOf(tripsForLatitude.get(tripsForLatitude.size() - 1).getTripEndLat()).doubleValue());
                mapUrl.append(",");
                ArrayList<TripHistory> tripsForLongitude = zalveRelDetailActivity.trips;
                mapUrl.append(Double.valueOf(tripsForLongitude.get(tripsForLongitude.size() - 1).getTripEndLong()).doubleValue());
                mapUrl.append("&zoom=");
                mapUrl.append(12.0f);
                mapUrl.append("&size=800x480&ssf=1");
                requestManager.load(mapUrl.toString()).into(zalveRelDetailActivity.mapSnapshotView);
                ImageView imageView = zalveRelDetailActivity.findViewById(R.id.imageMapWindow);
                RelativeLayout relativeLayout = zalveRelDetailActivity.findViewById(R.id.layoutCount);
                TextView picCountView = zalveRelDetailActivity.findViewById(R.id.picCount);
                // photoPaths refers to the activity's own list, so clearing it and adding to it
                // here changes activity state directly.
                ArrayList<String> photoPaths = zalveRelDetailActivity.photoPaths;
                if (photoPaths != null) {
                    photoPaths.clear();
                }
                if (zalveRelDetailActivity.tripImages != null) {
                    // Server thumbnail URLs go in first; local paths are appended after them
                    // further down.
                    for (int i = 0; i < zalveRelDetailActivity.tripImages.size(); i++) {
                        ArrayList<String> currentPhotoPaths = zalveRelDetailActivity.photoPaths;
                        if (currentPhotoPaths != null) {
                            currentPhotoPaths.add(zalveRelDetailActivity.tripImages.get(i).imageThumbnailUrl);
                        }
                    }
                }
                zalveRelDetailActivity.uploadedPhotoPaths = SessionUtils.getZalveRelImages(zalveRelDetailActivity.context, zalveRelDetailActivity.zalveRelId, SecureStorage.decrypt(zalveRelDetailActivity, SessionUtils.getCustomerId(zalveRelDetailActivity.sharedPreferences)));
                // Delete local copies of images that the server already has
                for (String pathName : zalveRelDetailActivity.uploadedPhotoPaths) {
                    for (ZalveRelImageResponse zalveRelImageResponse : zalveRelDetailActivity.tripImages) {
                        File file = new File(pathName);
                        if (file.exists() && zalveRelImageResponse.imageThumbnailUrl.contains(file.getName())) {
                            if (file.delete()) {
                                timber.log.Timber.i(zalveRelDetailActivity.getString(R.string.file_deleted));
                            } else {
                                timber.log.Timber.i(zalveRelDetailActivity.getString(R.string.file_not_deleted));
                            }
                        }
                    }
                }
                // The local list is read again after the deletions, and this fresh list is what
                // gets logged and merged.
                zalveRelDetailActivity.uploadedPhotoPaths = SessionUtils.getZalveRelImages(zalveRelDetailActivity.context, zalveRelDetailActivity.zalveRelId, SecureStorage.decrypt(zalveRelDetailActivity, SessionUtils.getCustomerId(zalveRelDetailActivity.sharedPreferences)));
                timber.log.Timber.i("Trip diary images from local After delete : %s", zalveRelDetailActivity.uploadedPhotoPaths.size());
                ArrayList<String> localPhotoPaths = zalveRelDetailActivity.uploadedPhotoPaths;
                if (localPhotoPaths != null) {
                    if (photoPaths != null) {
                        photoPaths.addAll(localPhotoPaths);
                    }
                }
                try {
                    ArrayList<ZalveRelImageResponse> images = zalveRelDetailActivity.tripImages;
                    if (images != null && images.size() > 0) {
                        if (photoPaths != null && photoPaths.size() > 0) {
                            RequestManager thumbnailRequestManager = Glide.with(zalveRelDetailActivity);
                            ((RequestBuilder) thumbnailRequestManager.load(photoPaths.get(photoPaths.size() - 1)).placeholder(R.drawable.image_92)).into(imageView);
                        }
                        // The count shown is server images only.
                        relativeLayout.setVisibility(View.VISIBLE);
                        picCountView.setText("" + zalveRelDetailActivity.tripImages.size());
                    }
                } catch (IndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                }
                if (photoPaths != null && zalveRelDetailActivity.uploadedPhotoPaths != null) {
                    // photoPaths holds the server thumbnails plus the local paths, so this
                    // difference equals the server image count. For example, 5 server and 2 local
                    // images give 7 - 2 = 5, shown as "5 of 7 images uploaded".
                    int actualImageCountNotUploaded = photoPaths.size() - zalveRelDetailActivity.uploadedPhotoPaths.size();
                    timber.log.Timber.i("actualImageCountNotUploaded : %s", actualImageCountNotUploaded);
                    timber.log.Timber.i("Total Images : %s", zalveRelDetailActivity.photoPaths.size());
                    if (actualImageCountNotUploaded >= 0 && zalveRelDetailActivity.photoPaths.size() > 0) {
                        StringBuilder uploadStatus = new StringBuilder();
                        uploadStatus.append(actualImageCountNotUploaded);
                        uploadStatus.append(" of ");
                        uploadStatus.append(zalveRelDetailActivity.photoPaths.size());
                        uploadStatus.append(" images uploaded");
                        zalveRelDetailActivity.uploadStatusView.setText(uploadStatus.toString());
                    }
                }
                zalveRelDetailActivity.dismissProgress();
                // The map URL from the response is stored only after every view has been filled.
                zalveRelDetailActivity.mapSnapshotUrl = ((ZalveRelGetDetailResponse) DetailResponse.getData()).getZalveRel().getMapUrl();
            }
        }
    }
}
