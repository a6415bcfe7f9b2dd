/*
 * Uploads the stored photos for one zalveRelId in the background and deletes each local file once
 * the server confirms it. onHandleWork injects dependencies and loads the image paths from
 * SessionUtils. For each image it reads GPS and capture time from EXIF into the shared image
 * fields, builds a multipart request and enqueues it with Retrofit. Responses arrive on
 * asynchronous callbacks, so the loop sends every request without waiting, and a file is removed
 * only after a 200 status in the response body.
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
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelImageResponse;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageUploadService extends JobIntentService {

    public Gson gson = new Gson();
    public Type listType = new TypeToken<ArrayList<String>>() {
    }.getType();
    public static final String TAG = ImageUploadService.class.getSimpleName();
    /**
     * apiService, preferences and context are assigned nowhere in this class, so onHandleWork
     * calls inject before any of them is read.
     */
    public ConnectedCarsApi apiService;
    public ArrayList<String> imagePaths;
    /**
     * These three fields carry the metadata of the image being processed. Each is reset to an
     * empty string when its EXIF tag is absent and is sent as a text/plain part.
     */
    public String imageDateTime = "";
    public String imageLatitude = "";
    public String imageLongitude = "";
    public ExifInterface exifInterface = null;
    public SharedPreferences preferences;
    public Context context;


    /**
     * Enqueues the upload; onHandleWork takes the diary values from the intent extras.
     */
    public static void enqueueUpload(Context context, Intent intent) {
        // JobIntentService needs a job id that stays the same for every enqueue of this class; 17
        // differs from the retry service's 18.
        enqueueWork(context, ImageUploadService.class, 17, intent);

    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        timber.log.Timber.d(TAG, "Inside Image Upload Service");
        ((HCILApplicatioin) getApplication()).appComponents.inject(this);
        // A missing extra arrives as null and is passed unchanged into insertZalveRelImage;
        // zalveRelId is also used to look up the images.
        String vinNumber = intent.getStringExtra("vinNumber");
        String primaryCustomerId = intent.getStringExtra("primaryCustomerId");
        String zalveRelId = intent.getStringExtra("zalveRelId");
        // The stored image list is keyed by zalveRelId and by the decrypted customer id, so only
        // images saved under the current customer are picked up.
        imagePaths = SessionUtils.getZalveRelImages(context, zalveRelId,
                SecureStorage.decrypt(context, SessionUtils.getCustomerId(preferences)));
        timber.log.Timber.i("Image Upload Service %s", imagePaths.size());


        // An empty list ends the job at once. Null entries and paths whose file no longer exists
        // are skipped without a request, so a file already deleted after a confirmed upload is not
        // sent again.
        if (imagePaths.size() > 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                if (imagePaths.get(i) != null) {

                    final File file = new File(imagePaths.get(i));
                    timber.log.Timber.d(TAG, "Image path : %s", file.getAbsolutePath());
                    timber.log.Timber.d(TAG, "Image File : " + imagePaths.get(i) + " , Image Details : " +
                            "ImageDateTime : " + imageDateTime +
                            "ImageLatitude : " + imageLatitude + "ImageLongitude : " + imageLongitude);

                    if (file.exists()) {
                        try {
                            if (file.getAbsolutePath() != null) {
                                // EXIF errors are caught below, so the image is still uploaded;
                                // GPS and date come only from the file's own metadata.
                                exifInterface = new ExifInterface(file.getAbsolutePath());
                                if (exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE) != null) {
                                    // The raw EXIF coordinate text goes through
                                    // SessionUtils.parseGpsCoordinates, and the result is stored
                                    // as its String.valueOf text.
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
                                        // Turns EXIF's year-first, colon-separated, 24-hour stamp
                                        // into day-month-year with dashes and a 12-hour clock plus
                                        // AM/PM marker, so hour 14 becomes 02 PM in an English
                                        // default locale. If parsing fails, the raw EXIF string is
                                        // kept and sent as is.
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

                        // The file part is always labelled image/jpeg and sent under the form name
                        // "imageFile" with the file's own name.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestBody);

                        RequestBody imageDateTimePart = RequestBody.create(MediaType.parse("text/plain"), imageDateTime);
                        RequestBody imageLatitudePart = RequestBody.create(MediaType.parse("text/plain"), imageLatitude);
                        RequestBody imageLongitudePart = RequestBody.create(MediaType.parse("text/plain"), imageLongitude);
                        // No local image name is sent on this upload; the retry service fills this
                        // part.
                        RequestBody localImageName = null;


                        // The refresh token and customer id are kept encrypted in preferences and
                        // decrypted for each request.
                        Call<BaseResponse<ZalveRelImageResponse>> responseCall = apiService.insertZalveRelImage(SecureStorage.decrypt(this,
                                SessionUtils.getRefreshToken(preferences)), SecureStorage.decrypt(context, SessionUtils.getCustomerId(preferences)),
                                primaryCustomerId, vinNumber, zalveRelId, body, imageDateTimePart, imageLatitudePart,
                                imageLongitudePart, localImageName);

                        // enqueue returns at once and the callback runs later, possibly after
                        // onHandleWork has returned. Because file is a final local, each callback
                        // deletes exactly the image its own request carried.
                        responseCall.enqueue(new Callback<BaseResponse<ZalveRelImageResponse>>() {
                            @Override
                            public void onResponse(@NonNull Call<BaseResponse<ZalveRelImageResponse>> call, @NonNull Response<BaseResponse<ZalveRelImageResponse>> response) {
                                try {
                                    if (response.isSuccessful()) {
                                        // Deletion needs both an HTTP success and status code 200
                                        // inside the body. Any other body status leaves the file
                                        // on disk with no further action.
                                        if (response.body() != null && response.body().getStatus() != null &&
                                                response.body().getStatus().getCode() == 200) {
                                            if (file.exists()) {
                                                if (file.delete()) {
                                                    timber.log.Timber.d(TAG, "File deleted : %s", file.getPath());
                                                } else {
                                                    timber.log.Timber.d(TAG, "File not deleted :%s ", file.getPath());
                                                }
                                            }
                                        }

                                    } else {
                                        // HTTP error responses are handed to
                                        // SessionUtils.handleErrorResponse, and the file is kept.
                                        SessionUtils.handleErrorResponse((BaseActivity) context, preferences, response);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onFailure(@NonNull Call<BaseResponse<ZalveRelImageResponse>> call, @NonNull Throwable t) {
                                // Transport failures are only logged, and the file stays on disk.
                                t.printStackTrace();
                            }
                        });

                    }
                }
            }
        }
    }

}
