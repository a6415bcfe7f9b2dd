/*
 * Handles the result of picking a profile photo and passes it on to cropping. A result with no
 * data URI is treated as a camera capture and read from the activity's pendingUri; otherwise the
 * returned URI is taken as a gallery image. Either way the bitmap is saved to a file and picUri is
 * set to that file. startCrop runs only when picUri is non-null, so CropResultListener can later
 * fall back to picUri.
 */
package app.profile.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.util.FileUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;

import java.io.IOException;
import java.util.Objects;

    public final class ImagePickResultListener implements ActivityResultCallback {
        public final UserProfileActivity activity;

        @Override // androidx.activity.result.ActivityResultCallback
        public final void onActivityResult(Object obj) {
            UserProfileActivity userProfileActivity = this.activity;
            ActivityResult activityResult = (ActivityResult) obj;
            Objects.requireNonNull(userProfileActivity);
            // Cancelled or failed picks do nothing.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                Intent intent = activityResult.getData();
                timber.log.Timber.i("<---onActivityResult : RESULT_LOAD_IMAGE--->", new Object[0]);
                // The camera path depends on pendingUri having been set before the camera was
                // launched; if it is null nothing is decoded and the crop never starts.
                if (intent == null || intent.getData() == null) {
                    timber.log.Timber.i("<---onActivityResult : Camera Step--->", new Object[0]);
                    try {
                        Uri uri = userProfileActivity.pendingUri;
                        if (uri != null) {
                            Bitmap cameraBitmap = BitmapFactory.decodeStream(userProfileActivity.getContentResolver().openInputStream(uri));
                            // The camera image goes into croppedBitmap, while the gallery path
                            // fills profileBitmap instead.
                            userProfileActivity.croppedBitmap = cameraBitmap;
                            Uri cameraPicUri = userProfileActivity.saveBitmapToFile(cameraBitmap);
                            userProfileActivity.picUri = cameraPicUri;
                            timber.log.Timber.i("Camera Pic URI : %s", cameraPicUri);
                            if (userProfileActivity.picUri != null) {
                                userProfileActivity.startCrop();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    timber.log.Timber.i("<---onActivityResult : Gallery Step--->", new Object[0]);
                    try {
                        // If the stream cannot be opened the exception is only logged and
                        // profileBitmap keeps its earlier value, which is still passed to
                        // saveBitmapToFile.
                        userProfileActivity.profileBitmap = BitmapFactory.decodeStream(userProfileActivity.getContentResolver().openInputStream(intent.getData()));
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    Uri galleryPicUri = userProfileActivity.saveBitmapToFile(userProfileActivity.profileBitmap);
                    userProfileActivity.picUri = galleryPicUri;
                    timber.log.Timber.i("Gallery Pic Uri : %s", galleryPicUri);
                    if (userProfileActivity.picUri != null) {
                        timber.log.Timber.i("Gallery picturePath : %s", FileUtils.INSTANCE.getRealPathFromUri(userProfileActivity, userProfileActivity.picUri));
                        // profileBitmap is decoded again from the saved file's real path, so it
                        // holds the stored copy rather than the original gallery stream.
                        userProfileActivity.profileBitmap = BitmapFactory.decodeFile(FileUtils.INSTANCE.getRealPathFromUri(userProfileActivity, userProfileActivity.picUri));
                        userProfileActivity.startCrop();
                    }
                }
            }
        }

        public ImagePickResultListener(UserProfileActivity activity) {
            this.activity = activity;
        }
    }
