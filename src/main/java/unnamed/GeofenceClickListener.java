/*
 * Handles four kinds of taps on the geofence section of AlertSettingActivity, chosen by type, with
 * target cast to that activity in every case. The alert switch (0) pushes its new state through
 * setGeoFenceAlert and forces the switch back on if anything throws. The list toggle (1) rebuilds
 * the RecyclerView with a GeoFenceAdapter in "ALL" or "INITIAL" mode and flips the activity's
 * unusedFlag. The bottom add control (2) forwards to the top add image, and the add action (3)
 * opens the add screen. All state lives in the activity: contributor, geoFenceList, viewModel,
 * unusedFlag and the speed seek bar.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.geofence.ui.GeoFenceAdapter;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.AlertSettingActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.AlertSettingContributor;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.GeoFence;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.VehicleControl;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.viewmodel.AlertSettingViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GeofenceClickListener implements View.OnClickListener {
    // 0: geofence switch, 1: expand/collapse list, 2: add from bottom, 3: add geofence
    public final int type;
    /**
     * Held as Object and cast on each use, so a target of any other class throws
     * ClassCastException at the first cast.
     */
    public final Object target;

    public GeofenceClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns, throws or breaks, so one tap runs exactly one action.
        switch (this.type) {
            case 0:
                try {
                    AlertSettingActivity activity = (AlertSettingActivity) this.target;
                    AlertSettingContributor contributor = activity.contributor;
                    // Without loaded alert settings the tap does nothing, and the switch keeps the
                    // state the user gave it.
                    if (contributor == null) {
                        return;
                    }
                    Intrinsics.checkNotNull(contributor);
                    VehicleControl vehicleControl = contributor.getVehicleControl();
                    // A missing vehicle control makes this check throw, which the catch below
                    // turns into the restore-and-error path.
                    Intrinsics.checkNotNull(vehicleControl);
                    // With no saved geofences the new state is not sent anywhere, and the switch
                    // is left as tapped.
                    if (vehicleControl.getGeoFences().size() <= 0) {
                        return;
                    }
                    SwitchCompat switchCompat = (SwitchCompat) activity._$_findCachedViewById(R.id.switch_geofence_alert);
                    Intrinsics.checkNotNullExpressionValue(switchCompat, "switch_geofence_alert");
                    // The switch state read here is the one after the tap, so turning it on calls
                    // setGeoFenceAlert with true and turning it off calls it with false.
                    if (switchCompat.isChecked()) {
                        AlertSettingActivity.setGeoFenceAlert(activity, true);
                        return;
                    }
                    AlertSettingActivity.setGeoFenceAlert(activity, false);
                    return;
                } catch (Exception e) {
                    // on failure the switch is turned back on and an error is shown
                    SwitchCompat switchCompat = (SwitchCompat) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.switch_geofence_alert);
                    Intrinsics.checkNotNullExpressionValue(switchCompat, "switch_geofence_alert");
                    // The restore sets the switch to checked whichever way it was turned, so a
                    // failed enable also leaves it on.
                    switchCompat.setChecked(true);
                    Toast.makeText(((AlertSettingActivity) this.target).getApplicationContext(), ((AlertSettingActivity) this.target).getString(R.string.erro_message), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                // Both arrow drawables are loaded up front so either branch below can set the
                // arrow icon.
                AlertSettingActivity alertSettingActivity = (AlertSettingActivity) this.target;
                Drawable upArrow = alertSettingActivity.getDrawable(R.drawable.ic_up_arrow_gold);
                Drawable downArrow = ((AlertSettingActivity) this.target).getDrawable(R.drawable.ic_down_arrow_new_gold);
                // When unusedFlag is false, this branch builds the "ALL" adapter, shows the up
                // arrow and sets the flag to true. The else branch builds the "INITIAL" adapter,
                // shows the down arrow and sets it back to false.
                if (!((AlertSettingActivity) this.target).unusedFlag) {
                    ArrayList<GeoFence> arrayList = ((AlertSettingActivity) this.target).geoFenceList;
                    // An uninitialised geoFenceList is reported as a Kotlin uninitialised-property
                    // error rather than a plain null dereference.
                    if (arrayList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("geoFenceList");
                        throw null;
                    } else if (arrayList.size() >= 2) {
                        RecyclerView recyclerView = (RecyclerView) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.recycler_geofence_alert);
                        Intrinsics.checkNotNull(recyclerView);
                        // A new LinearLayoutManager and a new adapter are installed on every
                        // toggle instead of updating the existing adapter.
                        recyclerView.setLayoutManager(new LinearLayoutManager(((AlertSettingActivity) this.target).getApplicationContext()));
                        RecyclerView recyclerView2 = (RecyclerView) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.recycler_geofence_alert);
                        Intrinsics.checkNotNull(recyclerView2);
                        recyclerView2.setHasFixedSize(true);
                        RecyclerView recyclerView3 = (RecyclerView) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.recycler_geofence_alert);
                        Intrinsics.checkNotNullExpressionValue(recyclerView3, "recycler_geofence_alert");
                        // Both branches pass the same item list and context arguments. They differ
                        // only in the mode string, the arrow icon and the new unusedFlag value.
                        ArrayList geoFenceItems = AlertSettingActivity.getGeoFenceItems((AlertSettingActivity) this.target);
                        AlertSettingActivity activity = (AlertSettingActivity) this.target;
                        AlertSettingContributor alertSettingContributor = activity.contributor;
                        String userId = activity.getCustomerId();
                        String vin = ((AlertSettingActivity) this.target).getVin();
                        String registrationNumber = ((AlertSettingActivity) this.target).getRegistrationNumber();
                        String deviceType = AlertSettingActivity.getDeviceType((AlertSettingActivity) this.target);
                        String vehicleModel = ((AlertSettingActivity) this.target).getVehicleModel();
                        AlertSettingViewModel alertSettingViewModel = ((AlertSettingActivity) this.target).viewModel;
                        // If the view model is null, the branch throws below after the layout
                        // manager is already set, leaving the arrow, text visibility and flag
                        // unchanged.
                        if (alertSettingViewModel != null) {
                            AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.seekbar_speed_alert);
                            Intrinsics.checkNotNullExpressionValue(appCompatSeekBar, "seekbar_speed_alert");
                            // The speed seek bar's current progress is passed as a decimal string;
                            // for example, progress 80 becomes "80".
                            String speedProgress = String.valueOf(appCompatSeekBar.getProgress());
                            recyclerView3.setAdapter(new GeoFenceAdapter(geoFenceItems, "ALL", activity, alertSettingContributor, userId, vin, registrationNumber, deviceType, vehicleModel, alertSettingViewModel, speedProgress));
                            ((ImageView) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.img_down_arrow)).setImageDrawable(upArrow);
                            TextView textView = (TextView) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.txt_no_geofence);
                            Intrinsics.checkNotNullExpressionValue(textView, "txt_no_geofence");
                            // Hides the no-geofence text while the list is shown.
                            textView.setVisibility(View.GONE);
                            ((AlertSettingActivity) this.target).unusedFlag = true;
                            ((AlertSettingActivity) this.target).updateGeoFenceView(true);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("alertSettingViewModel");
                        throw null;
                    }
                } else {
                    // This branch has no size check, so it runs on every tap while unusedFlag is
                    // true.
                    RecyclerView recyclerView = (RecyclerView) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.recycler_geofence_alert);
                    Intrinsics.checkNotNull(recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(((AlertSettingActivity) this.target).getApplicationContext()));
                    RecyclerView recyclerView2 = (RecyclerView) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.recycler_geofence_alert);
                    Intrinsics.checkNotNull(recyclerView2);
                    recyclerView2.setHasFixedSize(true);
                    RecyclerView recyclerView3 = (RecyclerView) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.recycler_geofence_alert);
                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "recycler_geofence_alert");
                    ArrayList geoFenceItems = AlertSettingActivity.getGeoFenceItems((AlertSettingActivity) this.target);
                    AlertSettingActivity activity = (AlertSettingActivity) this.target;
                    AlertSettingContributor alertSettingContributor = activity.contributor;
                    String userId = activity.getCustomerId();
                    String vin = ((AlertSettingActivity) this.target).getVin();
                    String registrationNumber = ((AlertSettingActivity) this.target).getRegistrationNumber();
                    String deviceType = AlertSettingActivity.getDeviceType((AlertSettingActivity) this.target);
                    String vehicleModel = ((AlertSettingActivity) this.target).getVehicleModel();
                    AlertSettingViewModel alertSettingViewModel = ((AlertSettingActivity) this.target).viewModel;
                    if (alertSettingViewModel != null) {
                        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.seekbar_speed_alert);
                        Intrinsics.checkNotNullExpressionValue(appCompatSeekBar, "seekbar_speed_alert");
                        String speedProgress = String.valueOf(appCompatSeekBar.getProgress());
                        recyclerView3.setAdapter(new GeoFenceAdapter(geoFenceItems, "INITIAL", activity, alertSettingContributor, userId, vin, registrationNumber, deviceType, vehicleModel, alertSettingViewModel, speedProgress));
                        ((ImageView) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.img_down_arrow)).setImageDrawable(downArrow);
                        TextView textView = (TextView) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.txt_no_geofence);
                        Intrinsics.checkNotNullExpressionValue(textView, "txt_no_geofence");
                        // The no-geofence text is hidden in this branch as well, so after any
                        // successful toggle it stays hidden.
                        textView.setVisibility(View.GONE);
                        ((AlertSettingActivity) this.target).unusedFlag = false;
                        ((AlertSettingActivity) this.target).updateGeoFenceView(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("alertSettingViewModel");
                        throw null;
                    }
                }
                // Only the list toggle reaches this break; the other cases return or throw from
                // inside.
                break;
            case 2:
                ((ImageView) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.img_add_geofence_top)).performClick();
                return;
            case 3:
                // A device type of "DTCU" opens the add screen straight away; for any other device
                // type the geofence switch must be on first.
                if (!Intrinsics.areEqual(AlertSettingActivity.getDeviceType((AlertSettingActivity) this.target), "DTCU")) {
                    SwitchCompat switchCompat = (SwitchCompat) ((AlertSettingActivity) this.target)._$_findCachedViewById(R.id.switch_geofence_alert);
                    Intrinsics.checkNotNullExpressionValue(switchCompat, "switch_geofence_alert");
                    if (switchCompat.isChecked()) {
                        AlertSettingActivity.openAddGeoFence((AlertSettingActivity) this.target);
                        return;
                    }
                    // With the switch off, only a hint is shown and the add screen is not opened.
                    Toast.makeText(((AlertSettingActivity) this.target).getApplicationContext(), ((AlertSettingActivity) this.target).getString(R.string.enable_geofence_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                AlertSettingActivity.openAddGeoFence((AlertSettingActivity) this.target);
                return;
            default:
                // Any type outside 0 to 3 throws a NullPointerException.
                throw null;
        }
    }
}
