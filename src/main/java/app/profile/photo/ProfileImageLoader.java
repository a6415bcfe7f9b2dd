/*
 * Decodes the image at the activity's picUri into profileBitmap on whichever thread runs it;
 * PendingImageLoader posts it to a Handler for that.
 */
package app.profile.photo;

import android.graphics.BitmapFactory;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;

import java.io.IOException;
import java.util.Objects;

    public final class ProfileImageLoader implements Runnable {
        public final UserProfileActivity activity;

        @Override // java.lang.Runnable
        public final void run() {
            UserProfileActivity userProfileActivity = this.activity;
            Objects.requireNonNull(userProfileActivity);
            try {
                // An IOException is only logged and leaves profileBitmap at its earlier value.
                userProfileActivity.profileBitmap = BitmapFactory.decodeStream(userProfileActivity.getContentResolver().openInputStream(userProfileActivity.picUri));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public ProfileImageLoader(UserProfileActivity activity) {
            this.activity = activity;
        }
    }
