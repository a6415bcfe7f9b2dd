/*
 * Passes work from a worker thread back to a Handler: when run, it posts a ProfileImageLoader to
 * that Handler, so the decode runs on the Handler's thread rather than on the thread that ran
 * this.
 */
package app.profile.photo;

import android.os.Handler;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;

import java.util.Objects;

    public final class PendingImageLoader implements Runnable {
        public final UserProfileActivity activity;
        public final Handler handler;

        @Override // java.lang.Runnable
        public final void run() {
            UserProfileActivity userProfileActivity = this.activity;
            Handler handler = this.handler;
            Objects.requireNonNull(userProfileActivity);
            handler.post(new ProfileImageLoader(userProfileActivity));
        }

        public PendingImageLoader(UserProfileActivity activity, Handler handler) {
            this.activity = activity;
            this.handler = handler;
        }
    }
