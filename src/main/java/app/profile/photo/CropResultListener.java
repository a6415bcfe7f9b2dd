/*
 * Handles the crop screen's result for the profile photo. On success it hides the overlay and
 * decodes the cropped image, from the returned Intent's URI or else from the activity's picUri. It
 * saves that image through the activity, uploads the saved file, and records the path in default
 * shared preferences under "PicUri", tagged with the user's mobile number or email. All state
 * lives on the wrapped UserProfileActivity: ImagePickResultListener sets picUri before cropping
 * starts, and ProfileInfoObserver sets mobileNo and emailId.
 */
package app.profile.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;

import java.io.IOException;
import java.util.Objects;

    /**
     * Turns the activity's crop result into ActivityResultCallback calls; it keeps no state of its
     * own and writes results straight into the activity's fields.
     */
    public final class CropResultListener implements ActivityResultCallback {
        public final UserProfileActivity activity;

        @Override // androidx.activity.result.ActivityResultCallback
        public final void onActivityResult(Object result) {
            UserProfileActivity userProfileActivity = this.activity;
            // Result codes other than OK and CANCELED match neither branch and change nothing.
            ActivityResult activityResult = (ActivityResult) result;
            Objects.requireNonNull(userProfileActivity);
            // RESULT_CANCELED only hides the overlay.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                // Both overlay views are hidden before any decoding, so they go away even when the
                // Intent turns out to be null.
                userProfileActivity.topLayerImage.setVisibility(View.GONE);
                userProfileActivity.bottomLayout.setVisibility(View.GONE);
                // A null Intent ends the success path here: nothing is decoded, saved or uploaded,
                // and the "PicUri" preference is left as it was.
                Intent intent = activityResult.getData();
                if (intent != null) {
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        // When the Intent carries a URI the cropped image is read from it;
                        // otherwise it is read back from picUri, the file the pick step saved
                        // before starting the crop.
                        if (intent.getData() != null) {
                            try {
                                // An exception here is only logged and leaves pictureBitmap at its
                                // earlier value, which the null check below then sees.
                                userProfileActivity.pictureBitmap = BitmapFactory.decodeStream(userProfileActivity.getContentResolver().openInputStream(intent.getData()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                userProfileActivity.pictureBitmap = BitmapFactory.decodeStream(userProfileActivity.getContentResolver().openInputStream(userProfileActivity.picUri));
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                        if (userProfileActivity.pictureBitmap != null) {
                            // saveProfilePicture returns the stored file path; the remove-photo
                            // option is shown as soon as a bitmap exists, even if that path turns
                            // out empty.
                            userProfileActivity.photoPath = userProfileActivity.saveProfilePicture(userProfileActivity.pictureBitmap);
                            userProfileActivity.removePhotoLayout.setVisibility(View.VISIBLE);
                            String savedPath = userProfileActivity.photoPath;
                            // Nothing is uploaded when the save produced a null or empty path.
                            if (savedPath != null && !savedPath.isEmpty()) {
                                userProfileActivity.awaitingPermission = true;
                                userProfileActivity.uploadPhoto(userProfileActivity.photoPath);
                            }
                        }
                    } else {
                        timber.log.Timber.i("<---onActivityResult : Crop - RESULT_NOT_OK--->", new Object[0]);
                        Toast.makeText(userProfileActivity, R.string.crop_option_not_available_message, Toast.LENGTH_SHORT).show();
                        if (!userProfileActivity.awaitingPermission) {
                            Bitmap bitmap = userProfileActivity.croppedBitmap;
                            if (bitmap != null) {
                                userProfileActivity.photoPath = userProfileActivity.saveProfilePicture(bitmap);
                            } else {
                                new Thread(new PendingImageLoader(userProfileActivity, new Handler())).start();
                                if (userProfileActivity.profileBitmap != null) {
                                    userProfileActivity.photoPath = userProfileActivity.saveProfilePicture(userProfileActivity.profileBitmap);
                                }
                            }
                            String savedPath = userProfileActivity.photoPath;
                            if (savedPath != null && !savedPath.isEmpty()) {
                                userProfileActivity.removePhotoLayout.setVisibility(View.VISIBLE);
                                userProfileActivity.uploadPhoto(userProfileActivity.photoPath);
                            }
                        }
                    }
                    // This write happens whenever the result carried an Intent, even if no bitmap
                    // was decoded, so it stores whatever photoPath holds at that point. A
                    // non-empty mobile number wins over email: photoPath "/files/p.jpg" with
                    // mobileNo "12345" is stored as "/files/p.jpg#Mob#12345", while mobileNo ""
                    // and emailId "x" give "/files/p.jpg#Email#x".
                    if (!userProfileActivity.mobileNo.equals("")) {
                        PreferenceManager.getDefaultSharedPreferences(userProfileActivity).edit().putString("PicUri", userProfileActivity.photoPath + "#Mob#" + userProfileActivity.mobileNo).apply();
                        return;
                    }
                    PreferenceManager.getDefaultSharedPreferences(userProfileActivity).edit().putString("PicUri", userProfileActivity.photoPath + "#Email#" + userProfileActivity.emailId).apply();
                }
            } else if (activityResult.getResultCode() == Activity.RESULT_CANCELED) {
                timber.log.Timber.i("<---onActivityResult : Crop - RESULT_NOT_OK--->", new Object[0]);
                userProfileActivity.topLayerImage.setVisibility(View.GONE);
                userProfileActivity.bottomLayout.setVisibility(View.GONE);
            }
        }

        /**
         * The activity must be non-null; onActivityResult checks it with requireNonNull before
         * reading any of its fields.
         */
        public CropResultListener(UserProfileActivity activity) {
            this.activity = activity;
        }
    }
