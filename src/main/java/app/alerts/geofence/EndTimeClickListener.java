/*
 * Handles a tap on the end-time area of the geofence schedule dialog: it shows the time-picker
 * container and paints the end time and its AM/PM label in the primary color, while painting the
 * start time and its label white. StartTimeClickListener applies the opposite colors, so whichever
 * of the two was tapped last decides which time appears highlighted.
 */
package app.alerts.geofence;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;

public final class EndTimeClickListener implements View.OnClickListener {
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
        // Reopens the picker section even after HideViewClickListener has set it to GONE.
        container.setVisibility(View.VISIBLE);
        startAmPmView.setTextColor(activity.getApplicationContext().getColor(R.color.white));
        startTimeView.setTextColor(activity.getApplicationContext().getColor(R.color.white));
        endTimeView.setTextColor(activity.getApplicationContext().getColor(R.color.colorPrimary));
        endAmPmView.setTextColor(activity.getApplicationContext().getColor(R.color.colorPrimary));
    }

    /**
     * Views are taken in the order start AM/PM, start time, end time, end AM/PM, which differs
     * from the picker listeners' order; ShowGeofenceDialogListener passes them in exactly this
     * order, and a caller that swaps them would color the wrong labels.
     */
    public EndTimeClickListener(NewAlertGeofenceActivity activity,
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
