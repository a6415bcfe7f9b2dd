/*
 * Click handler for the navigation control of the geofence activity's view switcher. On the first
 * page it moves to the next page. On any other page it finishes the activity, so a press on a
 * later page closes the screen instead of returning to the first page.
 */
package app.alerts.geofence;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final NewAlertGeofenceActivity activity;

    @Override
    public final void onClick(View view) {
        NewAlertGeofenceActivity this_ = this.activity;
        if (this_.viewSwitcher.getCurrentView() == this_.firstPage) {
            if (this_.viewSwitcher.getCurrentView() != this_.secondPage) {
                this_.viewSwitcher.showNext();
            }
        } else {
            this_.finish();
        }
    }

    public NavigationClickListener(NewAlertGeofenceActivity activity) {
        this.activity = activity;
    }
}
