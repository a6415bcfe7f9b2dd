/*
 * Handles the result of creating a trip diary. On status 200 it saves the new diary id to session
 * preferences and writes each picked bitmap as a JPEG into a per-user, per-diary folder, copying
 * EXIF data from the source image. It then records the written paths in preferences under that id
 * and shows a full-screen success dialog, whose touch handler moves on to the diary list. If local
 * images are then found for the diary, it queues an ImageUploadService upload. The id must be
 * saved before any folder path is built, because each path reads the id back from preferences.
 */
package app.zalverel.listeners;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.util.FileUtils;
import app.util.SecureStorage;
import app.util.SessionUtils;

import com.google.gson.Gson;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.service.ImageUploadService;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelAddPhotosActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import app.util2.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Objects;

public final class ZalveRelCreateObserver implements Observer {
    public final ZalveRelAddPhotosActivity activity;

    public ZalveRelCreateObserver(ZalveRelAddPhotosActivity zalveRelAddPhotosActivity) {
        this.activity = zalveRelAddPhotosActivity;
    }

    @Override
    public final void onChanged(Object value) {
        ZalveRelAddPhotosActivity zalveRelAddPhotosActivity = this.activity;
        // value must be a non-null BaseResponse, since getData is called on it next without a null
        // check.
        BaseResponse baseResponse = (BaseResponse) value;

        Objects.requireNonNull(zalveRelAddPhotosActivity);
        // A null data payload ends the call with nothing saved or shown; the log on the next line
        // already reads the trip diary id, so getZalveRel() must be non-null here.
        if (baseResponse.getData() != null) {
            timber.log.Timber.d(ZalveRelAddPhotosActivity.TAG, "Create Trip Diary - zalveRelId %s ", ((ZalveRelResponse) baseResponse.getData()).getZalveRel().zalveRelId);
            // The code is unboxed with intValue, so a null code throws. Any code other than 200
            // skips everything below, including the dialog and the upload.
            if (baseResponse.getStatus() != null && baseResponse.getStatus().getCode().intValue() == 200) {
                // A null id skips the save and the file writes. The preference step, the dialog
                // and the image lookup below still run.
                if (((ZalveRelResponse) baseResponse.getData()).getZalveRel().zalveRelId != null) {
                    SessionUtils.saveZalveRelId(zalveRelAddPhotosActivity.sharedPreferences, ((ZalveRelResponse) baseResponse.getData()).getZalveRel().zalveRelId);
                    // Each bitmap is written to hcil/<decrypted user id>/<trip diary id> under
                    // the app's external files dir, using the id just saved above.
                    for (int i = 0; i < zalveRelAddPhotosActivity.bitmapInfoList.size(); i++) {
                        timber.log.Timber.d(ZalveRelAddPhotosActivity.TAG, "BitMap Array List Info for saving to local : %s", zalveRelAddPhotosActivity.bitmapInfoList.get(i));
                        String bitMapFilePath = zalveRelAddPhotosActivity.bitmapInfoList.get(i).getBitMapFilePath();
                        Bitmap bitmap = zalveRelAddPhotosActivity.bitmapInfoList.get(i).getBitmap();
                        StringBuilder folderPathBuilder = AppUtils.newBuilder("hcil/");
                        // The customer id sits encrypted in preferences and is decrypted with the
                        // activity's context field before it becomes a folder name.
                        folderPathBuilder.append(SecureStorage.decrypt(zalveRelAddPhotosActivity.context, SessionUtils.getCustomerId(zalveRelAddPhotosActivity.sharedPreferences)));
                        folderPathBuilder.append("/");
                        folderPathBuilder.append(SessionUtils.getZalveRelId(zalveRelAddPhotosActivity.sharedPreferences));

                        String folderPath = folderPathBuilder.toString();
                        // The name suffix is a random value from 0 to 999, drawn again while a
                        // file of that name already exists in the folder.
                        int nextInt = new SecureRandom().nextInt(1000);
                        File file = new File(zalveRelAddPhotosActivity.getExternalFilesDir(folderPath), zalveRelAddPhotosActivity.getResources().getString(R.string.app_folder_name_prefix) + "_" + nextInt + ".jpg");
                        while (file.exists()) {
                            nextInt = new SecureRandom().nextInt(1000);
                            file = new File(zalveRelAddPhotosActivity.getExternalFilesDir(folderPath), zalveRelAddPhotosActivity.getResources().getString(R.string.app_folder_name_prefix) + "_" + nextInt + ".jpg");
                        }
                        timber.log.Timber.d(ZalveRelAddPhotosActivity.TAG, "File name in Save Image : %s", file.getPath());
                        // The path is recorded before the write, so it stays in tempImagePaths
                        // even if compression or the EXIF copy fails.
                        zalveRelAddPhotosActivity.tempImagePaths.add(file.getPath());
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(file);
                            // Quality 10 on the 0–100 JPEG scale gives heavy compression and small
                            // files.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, fileOutputStream);
                            // PERMISSION_GRANTED is 0. On API 29 and up without
                            // ACCESS_MEDIA_LOCATION, the permission is requested with request code
                            // 1 and EXIF is not copied for this image. Below 29, the source URI is
                            // turned into a file path and EXIF is copied file to file. On 29 and
                            // up with the permission, setRequireOriginal asks for the unredacted
                            // original so location metadata can be read through the
                            // ContentResolver.
                            if (ContextCompat.checkSelfPermission(zalveRelAddPhotosActivity, "android.permission.ACCESS_MEDIA_LOCATION") != 0 && Build.VERSION.SDK_INT >= 29) {
                                ActivityCompat.requestPermissions(zalveRelAddPhotosActivity, new String[]{"android.permission.ACCESS_MEDIA_LOCATION"}, 1);
                            } else if (Build.VERSION.SDK_INT < 29) {
                                String sourcePath = FileUtils.INSTANCE.getRealPathFromUri(zalveRelAddPhotosActivity, Uri.parse(bitMapFilePath));
                                String path = file.getPath();
                                zalveRelAddPhotosActivity.getContentResolver();
                                SessionUtils.copyExifData(sourcePath, path);
                            } else {
                                Uri requireOriginal = MediaStore.setRequireOriginal(Uri.parse(bitMapFilePath));
                                String path2 = file.getPath();
                                ContentResolver contentResolver = zalveRelAddPhotosActivity.getContentResolver();
                                SessionUtils.copyExifFromUri(requireOriginal, path2, contentResolver);
                            }
                            // Flush and close happen only when no exception occurs. An Exception
                            // is printed and the stream closed, then the loop moves to the next
                            // bitmap. Any other Throwable closes the stream and is rethrown, which
                            // ends the callback.
                            fileOutputStream.flush();
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e3) {
                                    e3.printStackTrace();
                                }
                            }
                        } catch (Throwable th) {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e4) {
                                    e4.printStackTrace();
                                }
                            }
                            throw th;
                        }
                    }
                }
                timber.log.Timber.i("Stored Images List while storing reference %s", Integer.valueOf(zalveRelAddPhotosActivity.tempImagePaths.size()));
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(zalveRelAddPhotosActivity.context).edit();
                Gson gson = new Gson();
                // The key is the same diary id on every pass, so each put replaces the last one.
                // Only the final path's JSON-quoted string remains, applied once per iteration.
                for (int pathIndex = 0; pathIndex < zalveRelAddPhotosActivity.tempImagePaths.size(); pathIndex++) {
                    String json = gson.toJson(zalveRelAddPhotosActivity.tempImagePaths.get(pathIndex));
                    timber.log.Timber.i("Json ==> %s", json);
                    edit.putString(SessionUtils.getZalveRelId(zalveRelAddPhotosActivity.sharedPreferences), json);
                    edit.apply();
                }
                View inflate = LayoutInflater.from(zalveRelAddPhotosActivity).inflate(R.layout.layout_trip_created_success_dialog, (ViewGroup) null);
                // The full-screen no-title theme makes the dialog cover the screen. The touch
                // listener attached to its view handles both dismissal and navigation.
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(zalveRelAddPhotosActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                androidx.appcompat.app.AlertDialog dialog = alertDialogBuilder.create();
                dialog.setView(inflate);
                inflate.setOnTouchListener(new DialogDismissTouchListener(zalveRelAddPhotosActivity, dialog));
                dialog.show();
                dialog.setCancelable(true);
                // Local images for this diary are reloaded using the response's diary id and the
                // decrypted customer id. The resulting list decides whether an upload is queued.
                zalveRelAddPhotosActivity.pendingImagePaths = SessionUtils.getZalveRelImages(zalveRelAddPhotosActivity.context, ((ZalveRelResponse) baseResponse.getData()).getZalveRel().zalveRelId, SecureStorage.decrypt(zalveRelAddPhotosActivity.activity, SessionUtils.getCustomerId(zalveRelAddPhotosActivity.sharedPreferences)));
                ArrayList<String> pendingImagePaths = zalveRelAddPhotosActivity.pendingImagePaths;
                timber.log.Timber.d(ZalveRelAddPhotosActivity.TAG, "Load From Local Storage Image Size : %s", Integer.valueOf(pendingImagePaths.size()));
                // An upload is queued only when at least one local image is found. The intent
                // carries the VIN, the primary customer id and the diary id.
                if (pendingImagePaths != null && pendingImagePaths.size() > 0) {
                    String zalveRelId = ((ZalveRelResponse) baseResponse.getData()).getZalveRel().zalveRelId;
                    timber.log.Timber.d(ZalveRelAddPhotosActivity.TAG, "Inside image upload method");
                    Intent intent = new Intent(zalveRelAddPhotosActivity, ImageUploadService.class);
                    intent.putExtra("vinNumber", zalveRelAddPhotosActivity.vinNumber);
                    intent.putExtra("primaryCustomerId", zalveRelAddPhotosActivity.primaryCustomerId);
                    intent.putExtra("zalveRelId", zalveRelId);
                    ImageUploadService.enqueueUpload(zalveRelAddPhotosActivity, intent);
                }
            }
        }
    }
}
