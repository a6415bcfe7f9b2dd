/*
 * When the trip-created dialog's view is touched, this listener dismisses the dialog and looks up
 * a device type label for the selected VIN. It logs a screen view with that label, then opens the
 * trip diary list with the VIN, the primary customer id and the full vehicle list. Last, it
 * finishes the activity held in the add-photos screen's activity field. onTouch returns false on
 * every path, so the touch is never consumed.
 */
package app.zalverel.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import app.car.model.VehicleInfo;
import app.network.di.AppConfig;
import app.util.AnalyticsTracker;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelAddPhotosActivity;

import java.util.ArrayList;

public class DialogDismissTouchListener implements View.OnTouchListener {
    public final ZalveRelAddPhotosActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogDismissTouchListener(ZalveRelAddPhotosActivity zalveRelAddPhotosActivity, androidx.appcompat.app.AlertDialog alertDialog) {
        this.activity = zalveRelAddPhotosActivity;
        this.dialog = alertDialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.dialog.dismiss();
        new ArrayList<>();
        int statusCode = SessionUtils.statusCodeOne;
        // The profile's vehicle list is cast to ArrayList so the same object can go into the
        // intent as a parcelable array list extra further down.
        ArrayList<VehicleInfo> arrayList = (ArrayList) AppConfig.instance.profile.vehicleDetails;
        // Every match overwrites pendingTitle, so with duplicate VINs the last match wins. With no
        // match, pendingTitle keeps whatever value it held before.
        for (VehicleInfo vehicle : arrayList) {
            if (vehicle.vinNumber.equals(this.activity.vinNumber)) {
                this.activity.pendingTitle = vehicle.deviceType;
            }
        }
        // pendingTitle must already be non-null here, because isEmpty is called on it directly.
        if (this.activity.pendingTitle.isEmpty()) {
            this.activity.pendingTitle = AppConfig.instance.deviceTypeForFirebase;
        }
        AnalyticsTracker.logScreenView(this.activity, "Create Trip Diary", this.activity.pendingTitle, DialogDismissTouchListener.class.getSimpleName());
        Intent intent = new Intent(this.activity, ZalveRelActivity.class);
        intent.putExtra("selected_vin", this.activity.vinNumber);
        intent.putExtra("primaryCustomerId", this.activity.primaryCustomerId);
        intent.putParcelableArrayListExtra("vehicleList", arrayList);
        // An existing ZalveRelActivity is reused
        // and activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        // The activity to finish is the screen's activity field, not the add-photos screen itself;
        // when that field is null, nothing is finished.
        Activity activity2 = this.activity.activity;
        if (activity2 == null) {
            return false;
        }
        activity2.finish();
        return false;
    }
}
