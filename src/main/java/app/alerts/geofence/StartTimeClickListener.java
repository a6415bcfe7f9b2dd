/*
 * Handles a tap on the start-time area of the schedule dialog: it makes the time-picker container
 * visible, paints the start time and its AM/PM label in the primary color, and paints the end time
 * pair white. EndTimeClickListener does the reverse, so whichever of the two was tapped last
 * decides which time appears highlighted.
 */
package app.alerts.geofence;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

public final class StartTimeClickListener implements View.OnClickListener {
    public final NewAlertGeofenceActivity activity;
    public final LinearLayout container;
    public final TextView startAmPmView;
    public final TextView startTimeView;
    public final TextView endTimeView;
    public final TextView endAmPmView;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        LinearLayout container = this.container;
        TextView startAmPmView = this.startAmPmView;
        TextView startTimeView = this.startTimeView;
        TextView endTimeView = this.endTimeView;
        TextView endAmPmView = this.endAmPmView;
        // Visibility is set even when the container is already shown, so a tap after
        // HideViewClickListener closed it reopens the pickers.
        container.setVisibility(View.VISIBLE);
        startAmPmView.setTextColor(activity.getApplicationContext().getColor(R.color.colorPrimary));
        startTimeView.setTextColor(activity.getApplicationContext().getColor(R.color.colorPrimary));
        endTimeView.setTextColor(activity.getApplicationContext().getColor(R.color.white));
        endAmPmView.setTextColor(activity.getApplicationContext().getColor(R.color.white));
    }

    /**
     * Views come as start AM/PM, start time, end time, end AM/PM; ShowGeofenceDialogListener
     * passes them in exactly this order, and swapping them would recolor the wrong labels.
     */
    public StartTimeClickListener(NewAlertGeofenceActivity activity,
                                  LinearLayout container,
                                  TextView startAmPmView,
                                  TextView startTimeView,
                                  TextView endTimeView,
                                  TextView endAmPmView) {
        this.activity = activity;
        this.container = container;
        this.startAmPmView = startAmPmView;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.endAmPmView = endAmPmView;
    }
}
