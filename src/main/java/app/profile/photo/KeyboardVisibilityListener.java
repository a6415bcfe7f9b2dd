/*
 * Hides the activity's rootLayout while the soft keyboard is shown and shows it again when the
 * keyboard closes, driven by callbacks from app.util.KeyboardVisibilityListener.
 */
package app.profile.photo;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;

import java.util.Objects;

    /**
     * It shares its simple name with the callback's source in app.util, so that type is written
     * fully qualified here.
     */
    public final class KeyboardVisibilityListener implements app.util.KeyboardVisibilityListener.VisibilityCallback {
        public final UserProfileActivity activity;

        @Override // app.util.KeyboardVisibilityListener.VisibilityCallback
        public final void onVisibilityChanged(boolean visible) {
            UserProfileActivity userProfileActivity = this.activity;
            Objects.requireNonNull(userProfileActivity);
            timber.log.Timber.d("keyboard" + "keyboard visible: " + visible, new Object[0]);
            if (visible) {
                // GONE, so the layout takes no space.
                userProfileActivity.rootLayout.setVisibility(View.GONE);
            } else {
                userProfileActivity.rootLayout.setVisibility(View.VISIBLE);
            }
        }

        public KeyboardVisibilityListener(UserProfileActivity activity) {
            this.activity = activity;
        }
    }
