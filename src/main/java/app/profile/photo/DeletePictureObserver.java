/*
 * Handles the delete-profile-picture API response. On status code 200 it resets the avatar and
 * deletes the locally stored picture file. It then clears each stored reference to that file: the
 * default "PicUri" preference and the URL and name kept through SessionUtils. The response message
 * is logged separately, whatever the code.
 */
package app.profile.photo;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.Observer;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import java.io.File;
import java.util.Objects;

    public final class DeletePictureObserver implements Observer {
        public final UserProfileActivity activity;

        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object value) {
            UserProfileActivity userProfileActivity = this.activity;
            BaseResponse baseResponse = (BaseResponse) value;
            Objects.requireNonNull(userProfileActivity);
            // A null response, a null status or any code other than 200 skips the whole local
            // cleanup.
            if (!(baseResponse == null || baseResponse.getStatus() == null || baseResponse.getStatus().getCode().intValue() != 200)) {
                userProfileActivity.profileImage.setImageResource(R.drawable.ic_avatar);
                String filesDir = userProfileActivity.getExternalFilesDir(null).toString();
                SharedPreferences sharedPreferences = userProfileActivity.prefs;
                int i = SessionUtils.statusCodeOne;
                // The file name must be read before saveProfilePictureName clears it below; with a
                // stored name "p.jpg" the path is the external files directory plus
                // "/hcil/Profile/p.jpg".
                String filePath = filesDir + "/hcil/Profile/" + sharedPreferences.getString("PROFILE_PICTURE_NAME", "");
                timber.log.Timber.i("File path to delete after delete API : %s", filePath);
                File pictureFile = new File(filePath);
                if (pictureFile.exists()) {
                    pictureFile.delete();
                } else {
                    timber.log.Timber.i("File does not exists to delete...", new Object[0]);
                }
                // picUri is reset because CropResultListener and ProfileImageLoader both read it.
                userProfileActivity.picUri = null;
                PreferenceManager.getDefaultSharedPreferences(userProfileActivity).edit().putString("PicUri", "").apply();
                SessionUtils.saveProfilePictureUrl(userProfileActivity.prefs, "");
                SessionUtils.saveProfilePictureName(userProfileActivity.prefs, "");
            }
            if (!(baseResponse == null || baseResponse.getStatus() == null || baseResponse.getStatus().getMessage() == null)) {
                timber.log.Timber.i("Delete profile picture response %s", baseResponse.getStatus().getMessage());
            }
        }

        public DeletePictureObserver(UserProfileActivity activity) {
            this.activity = activity;
        }
    }
