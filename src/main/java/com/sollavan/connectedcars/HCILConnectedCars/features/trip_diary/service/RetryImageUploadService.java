/*
 * Re-uploads a single photo named in the intent and reports the outcome through a ResultReceiver.
 * It follows the same path as the main upload service: it injects dependencies, reads GPS and
 * capture time from EXIF into the shared fields, builds a multipart request, enqueues it and
 * deletes the file after a 200 status. It also sends a local image name part and falls back to the
 * stored zalveRelId when the extra is absent. Result codes are sent to the receiver from the
 * asynchronous callbacks.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.exifinterface.media.ExifInterface;

import api.ConnectedCarsApi;
import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelImageResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetryImageUploadService extends JobIntentService {

    public static final String TAG = RetryImageUploadService.class.getSimpleName();
    /**
     * apiService, preferences and context are assigned nowhere in this class, so inject must run
     * before they are read.
     */
    public ConnectedCarsApi apiService;

    /**
     * Per-image metadata, each reset to an empty string when its EXIF tag is missing and sent as a
     * text/plain part.
     */
    public String imageDateTime = "";
    public String imageLatitude = "";
    public String imageLongitude = "";
    public ExifInterface exifInterface = null;
    public SharedPreferences preferences;
    public Context context;

    public static void enqueueRetryUpload(Context context, Intent intent) {
        // The job id must stay constant for this class; 18 keeps it apart from
        // ImageUploadService's 17.
        enqueueWork(context, RetryImageUploadService.class, 18, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        timber.log.Timber.d(TAG, "Inside Retry Image Upload Service");
        ((HCILApplicatioin) getApplication()).appComponents.inject(this);
        String vinNumber = intent.getStringExtra("vinNumber");
        String primaryCustomerId = intent.getStringExtra("primaryCustomerId");
        String zalveRelId = intent.getStringExtra("zalveRelId");
        // tripPhotoToBeReUploaded is the path of the file to send. localImageName must be
        // non-null, because RequestBody.create turns it into bytes for the extra part.
        String tripPhotoToBeReUploaded = intent.getStringExtra("tripPhotoToBeReUploaded");
        String localImageName = intent.getStringExtra("localImageName");
        // Gets 2 once the uploaded image is deleted and 3 on failure
        android.support.v4.os.ResultReceiver receiver = intent.getParcelableExtra("receiver");

        // A null or empty path, or a path whose file is missing, ends the job with no request and
        // nothing sent to the receiver.
        if (tripPhotoToBeReUploaded != null && !tripPhotoToBeReUploaded.isEmpty()) {

            final File file = new File(tripPhotoToBeReUploaded);
            timber.log.Timber.d(TAG, "Image path : %s", file.getAbsolutePath());
            timber.log.Timber.d(TAG, "Image File : " + tripPhotoToBeReUploaded + " , Image Details : " +
                    "ImageDateTime : " + imageDateTime +
                    "ImageLatitude : " + imageLatitude + "ImageLongitude : " + imageLongitude);

            if (file.exists()) {
                try {
                    if (file.getAbsolutePath() != null) {
                        // EXIF read errors are caught below, and the upload goes ahead with the
                        // metadata set so far.
                        exifInterface = new ExifInterface(file.getAbsolutePath());
                        if (exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE) != null) {
                            // The raw EXIF coordinate text goes through
                            // SessionUtils.parseGpsCoordinates, and the result is stored as its
                            // String.valueOf text.
                            imageLatitude = String.valueOf(SessionUtils.parseGpsCoordinates(exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE)));
                            timber.log.Timber.d(TAG, "imageLatitude : %s", imageLatitude);

                        } else {
                            imageLatitude = "";
                        }

                        if (exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE) != null) {
                            imageLongitude = String.valueOf(SessionUtils.parseGpsCoordinates(exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)));
                            timber.log.Timber.d(TAG, "imageLongitude : %s", imageLongitude);

                        } else {
                            imageLongitude = "";
                        }


                        if (exifInterface.getAttribute(ExifInterface.TAG_DATETIME) != null) {
                            String dateTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                            if (!dateTime.equals("")) {
                                // Same conversion as the main service: the year-first,
                                // colon-separated, 24-hour EXIF stamp becomes day-month-year with
                                // dashes and a 12-hour clock with AM/PM. On a parse failure the
                                // raw string is kept.
                                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                                Date d = null;
                                try {
                                    d = sdf1.parse(dateTime);
                                    dateTime = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aaa").format(d);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                dateTime = "";
                            }
                            imageDateTime = dateTime;
                        } else {
                            imageDateTime = "";
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The file part is always labelled image/jpeg under the form name "imageFile" with
                // the file's own name.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestBody);

                RequestBody imageDateTimePart = RequestBody.create(MediaType.parse("text/plain"), imageDateTime);
                RequestBody imageLatitudePart = RequestBody.create(MediaType.parse("text/plain"), imageLatitude);
                RequestBody imageLongitudePart = RequestBody.create(MediaType.parse("text/plain"), imageLongitude);

                // This part carries the caller's localImageName, where the main upload service
                // sends none.
                RequestBody localImageNamePart = RequestBody.create(MediaType.parse("text/plain"), localImageName);


                // The zalveRelId extra wins; when it is absent, the id stored in preferences is
                // used, so callers may omit it.
                Call<BaseResponse<ZalveRelImageResponse>> responseCall = apiService.insertZalveRelImage(SecureStorage.decrypt(
                        this, SessionUtils.getRefreshToken(preferences)),
                        SecureStorage.decrypt(context, SessionUtils.getCustomerId(preferences)),
                        primaryCustomerId, vinNumber, zalveRelId != null ? zalveRelId : SessionUtils.getZalveRelId(preferences), body, imageDateTimePart, imageLatitudePart,
                        imageLongitudePart, localImageNamePart);

                // The callback runs after enqueue returns. It captures the final file and the
                // receiver, so the result applies to this one image.
                responseCall.enqueue(new Callback<BaseResponse<ZalveRelImageResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<ZalveRelImageResponse>> call, @NonNull Response<BaseResponse<ZalveRelImageResponse>> response) {
                        try {
                            if (response.isSuccessful()) {
                                // After a 200, a successful delete sends 2 and a failed delete
                                // sends 3, but if the file is already gone nothing is sent. A body
                                // status other than 200 sends 3.
                                if (response.body() != null && response.body().getStatus() != null &&
                                        response.body().getStatus().getCode() == 200) {
                                    if (file.exists()) {
                                        if (file.delete()) {
                                            // Each send is guarded because callers may start the
                                            // job without a receiver extra.
                                            if (receiver != null && !receiver.toString().isEmpty()) {
                                                receiver.send(2, null);
                                            }
                                            timber.log.Timber.d(TAG, "File deleted : %s", file.getPath());
                                        } else {
                                            if (receiver != null && !receiver.toString().isEmpty()) {
                                                receiver.send(3, null);
                                            }
                                            timber.log.Timber.d(TAG, "File not deleted :%s ", file.getPath());
                                        }
                                    }
                                } else if (receiver != null && !receiver.toString().isEmpty()) {
                                    receiver.send(3, null);
                                }

                            } else {
                                // HTTP error responses are handed to handleErrorResponse, and the
                                // receiver gets no code in this case.
                                SessionUtils.handleErrorResponse((BaseActivity) context, preferences, response);
                            }
                        } catch (Exception e) {
                            // An exception while handling the response also reports 3 before the
                            // stack trace is printed.
                            if (receiver != null && !receiver.toString().isEmpty()) {
                                receiver.send(3, null);
                            }
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<ZalveRelImageResponse>> call, @NonNull Throwable t) {
                        // A transport failure sends 3 and is logged; the file stays on disk.
                        if (receiver != null && !receiver.toString().isEmpty()) {
                            receiver.send(3, null);
                        }
                        t.printStackTrace();
                    }
                });

            }


        }
    }

}
