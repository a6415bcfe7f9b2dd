/*
 * After a save call returns data, writes each bitmap in the activity's bitmap list as a JPEG under
 * a per-customer, per-trip folder in app external storage. It copies EXIF data from each source
 * image and records every new path in imagePaths. It then stores the paths in the default
 * SharedPreferences under the trip id, reads the stored images back, and queues ImageUploadService
 * if any exist. Last, when the profile has a vehicle list, it returns to ZalveRelActivity with
 * that list.
 */
package app.zalverel.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.service.ImageUploadService;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.EditZalveRelActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.network.di.AppConfig;
import app.car.model.VehicleInfo;
import app.util.FileUtils;
import app.util.SecureStorage;
import app.util.SessionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;

public final class SaveImagesObserver implements Observer {
    public final EditZalveRelActivity activity;

    public SaveImagesObserver(EditZalveRelActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(Object value) {
        EditZalveRelActivity editZalveRelActivity = this.activity;
        BaseResponse response = (BaseResponse) value;
        // The response must be non-null; null data skips saving, uploading and navigation
        // entirely.
        if (response.getData() != null) {
            for (int i = 0; i < editZalveRelActivity.bitmapInfoArrayList.size(); i++) {
                String bitMapFilePath = editZalveRelActivity.bitmapInfoArrayList.get(i).getBitMapFilePath();
                Bitmap bitmap = editZalveRelActivity.bitmapInfoArrayList.get(i).getBitmap();

                // The folder is hcil/, then the decrypted customer id, then the trip id, relative
                // to the app's external files directory; it is rebuilt with the same value on
                // every pass.
                String zalveRelPath = "hcil/" + SecureStorage.decrypt(editZalveRelActivity.context, SessionUtils.getCustomerId(editZalveRelActivity.sharedPreferences)) + "/" + SessionUtils.getZalveRelId(editZalveRelActivity.sharedPreferences);
                SecureRandom random = new SecureRandom();
                // Names only range from _0 to _999, so a name already taken in the folder is drawn
                // again.
                int randomNum = random.nextInt(1000);
                String imageName = editZalveRelActivity.getResources().getString(R.string.app_folder_name_prefix) + "_" + randomNum + ".jpg";
                File file = new File(editZalveRelActivity.getExternalFilesDir(zalveRelPath), imageName);
                // Draws new numbers until it finds a name not present in the folder, so an
                // existing image is never overwritten.
                while (file.exists()) {
                    file = new File(editZalveRelActivity.getExternalFilesDir(zalveRelPath), editZalveRelActivity.getResources().getString(R.string.app_folder_name_prefix) + "_" + random.nextInt(1000) + ".jpg");
                }
                timber.log.Timber.d(EditZalveRelActivity.TAG, "File name in Save Image : %s", file.getPath());
                // The path is added before writing, so it is recorded even if compression or EXIF
                // copying later fails.
                editZalveRelActivity.imagePaths.add(file.getPath());
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(file);
                    // Quality 10 of 100 trades detail for a small file; EXIF is copied onto the
                    // written file before the stream is closed.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outputStream);
                    // On Android 10 (Q) and up without ACCESS_MEDIA_LOCATION, permission is
                    // requested with request code 1 and EXIF copying is skipped for this image;
                    // the JPEG is still kept.
                    if (ContextCompat.checkSelfPermission(editZalveRelActivity, Manifest.permission.ACCESS_MEDIA_LOCATION) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ActivityCompat.requestPermissions(editZalveRelActivity, new String[]{Manifest.permission.ACCESS_MEDIA_LOCATION}, 1);
                    } else {
                        // Below Q, the content URI is resolved to a file path and EXIF is copied
                        // file to file. From Q on, setRequireOriginal asks MediaStore for the
                        // unredacted original, which needs ACCESS_MEDIA_LOCATION, and EXIF is read
                        // through the content resolver.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            String realPathFromUri = FileUtils.INSTANCE.getRealPathFromUri(editZalveRelActivity, Uri.parse(bitMapFilePath));
                            SessionUtils.copyExifData(
                                    realPathFromUri,
                                    file.getPath()
                            );
                        } else {
                            SessionUtils.copyExifFromUri(
                                    MediaStore.setRequireOriginal(Uri.parse(bitMapFilePath)),
                                    file.getPath(),
                                    editZalveRelActivity.getContentResolver()
                            );
                        }

                    }
                    outputStream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                    try {
                        // outputStream is still null when opening the file failed.
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            timber.log.Timber.i("Stored Images List while storing reference %s", editZalveRelActivity.imagePaths);
            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(editZalveRelActivity.context);
            SharedPreferences.Editor prefsEditor = mPrefs.edit();
            com.google.gson.Gson gsonBuilder = new com.google.gson.Gson();
            // Every path is written under the same trip-id key, so each put replaces the one
            // before and only the last path's JSON remains; Gson turns a String path into a quoted
            // JSON string.
            for (int j = 0; j < editZalveRelActivity.imagePaths.size(); j++) {
                String json1 = gsonBuilder.toJson(editZalveRelActivity.imagePaths.get(j));
                timber.log.Timber.i("Json ==> %s", json1);
                prefsEditor.putString(SessionUtils.getZalveRelId(editZalveRelActivity.sharedPreferences), json1);
                prefsEditor.apply();
            }

            // storedImagesList is read back through SessionUtils for this trip and the decrypted
            // customer id; an empty list means no upload is queued.
            editZalveRelActivity.storedImagesList = SessionUtils.getZalveRelImages(editZalveRelActivity.context, editZalveRelActivity.zalveRelId, SecureStorage.decrypt(editZalveRelActivity.context, SessionUtils.getCustomerId(editZalveRelActivity.sharedPreferences)));
            if (editZalveRelActivity.storedImagesList.size() > 0) {
                // The service receives the vin, primary customer id and trip id as extras and is
                // queued through enqueueUpload.
                Intent uploadIntent = new Intent(editZalveRelActivity, ImageUploadService.class);
                uploadIntent.putExtra("vinNumber", editZalveRelActivity.vinNumber);
                uploadIntent.putExtra("primaryCustomerId", editZalveRelActivity.primaryCustomerId);
                uploadIntent.putExtra("zalveRelId", editZalveRelActivity.zalveRelId);
                ImageUploadService.enqueueUpload(editZalveRelActivity, uploadIntent);
            } else {
                timber.log.Timber.i("Images not yet added to local storage in Edit");
            }
            // A null profile skips navigation; the cast requires vehicleDetails to be an
            // ArrayList.
            ArrayList<VehicleInfo> list = AppConfig.instance.profile == null ? null : (ArrayList<VehicleInfo>) AppConfig.instance.profile.vehicleDetails;
            if (list != null) {
                Intent intent = new Intent(editZalveRelActivity, ZalveRelActivity.class);
                intent.putExtra("selected_vin", editZalveRelActivity.vinNumber);
                intent.putExtra("primaryCustomerId",editZalveRelActivity.primaryCustomerId);
                // Passing the list as a parcelable extra requires VehicleInfo to be Parcelable.
                intent.putParcelableArrayListExtra("vehicleList",list);
                // CLEAR_TOP brings back an existing ZalveRelActivity and removes the screens
                // above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                editZalveRelActivity.startActivity(intent);
            }
        }
    }
}
