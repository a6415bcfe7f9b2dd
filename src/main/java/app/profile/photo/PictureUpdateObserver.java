/*
 * Handles the upload response for a new profile picture: when it carries an image URL, that URL is
 * saved through SessionUtils and Glide loads it into the profile image view. A null response or
 * missing URL leaves both the saved URL and the shown image unchanged.
 */
package app.profile.photo;

import androidx.lifecycle.Observer;

import app.util.SessionUtils;

import com.bumptech.glide.Glide;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.ProfilePictureResponse;

import java.util.Objects;

    public final class PictureUpdateObserver implements Observer {
        public final UserProfileActivity activity;

        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object value) {
            UserProfileActivity userProfileActivity = this.activity;
            ProfilePictureResponse profilePictureResponse = (ProfilePictureResponse) value;
            Objects.requireNonNull(userProfileActivity);
            if (!(profilePictureResponse == null || profilePictureResponse.getImageUrl() == null)) {
                // Saving the URL first lets ProfileInfoObserver pass it to loadProfileImage on its
                // next run.
                SessionUtils.saveProfilePictureUrl(userProfileActivity.prefs, profilePictureResponse.getImageUrl());
                Glide.with(userProfileActivity).load(profilePictureResponse.getImageUrl()).into(userProfileActivity.profileImage);
            }
        }

        public PictureUpdateObserver(UserProfileActivity activity) {
            this.activity = activity;
        }
    }
