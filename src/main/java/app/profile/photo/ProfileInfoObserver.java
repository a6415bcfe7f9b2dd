/*
 * Takes the stored last-login customer list and uses its first entry to set the activity's
 * mobileNo and emailId, which CropResultListener later uses to tag the saved photo path. It then
 * asks SessionUtils to load the profile image. A null or empty list changes nothing.
 */
package app.profile.photo;

import androidx.lifecycle.Observer;

import app.data.local.CustomerLastLogin;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;

import java.util.List;
import java.util.Objects;

    public final class ProfileInfoObserver implements Observer {
        public final UserProfileActivity activity;

        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object value) {
            UserProfileActivity userProfileActivity = this.activity;
            List<CustomerLastLogin> list = (List<CustomerLastLogin>) value;
            Objects.requireNonNull(userProfileActivity);
            if (list != null && list.size() > 0) {
                userProfileActivity.mobileNo = list.get(0).primaryMobileNo;
                userProfileActivity.emailId = list.get(0).email;
                String profilePictureUrl = SessionUtils.getProfilePictureUrl(userProfileActivity.prefs);
                // The two calls differ only in the last argument: a missing or empty saved URL is
                // passed as null, so "" and null reach loadProfileImage the same way.
                if (profilePictureUrl == null || profilePictureUrl.isEmpty()) {
                    SessionUtils.loadProfileImage(userProfileActivity, userProfileActivity.mobileNo, userProfileActivity.emailId, userProfileActivity.profileImage, "Profile", userProfileActivity.removePhotoLayout, null);
                    return;
                }
                SessionUtils.loadProfileImage(userProfileActivity, userProfileActivity.mobileNo, userProfileActivity.emailId, userProfileActivity.profileImage, "Profile", userProfileActivity.removePhotoLayout, profilePictureUrl);
            }
        }

        public ProfileInfoObserver(UserProfileActivity activity) {
            this.activity = activity;
        }
    }
