/*
 * Bound to the Continue button with the activity, the inflated dialog view and the dialog. A click
 * checks the name, stores it, closes the dialog and starts the trip picker with the selected VIN,
 * the customer id and the name.
 */
package app.zalverel.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelTripHistoryListActivity;

/**
 * Continue of the new-diary name dialog: keeps the typed name and opens the trip picker for the
 * selected vehicle.
 */
public final class TripNameSaveListener implements View.OnClickListener {
    public final ZalveRelActivity activity;
    public final View dialogView;
    public final Dialog dialog;

    public TripNameSaveListener(ZalveRelActivity activity, View dialogView, Dialog dialog) {
        this.activity = activity;
        this.dialogView = dialogView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EditText nameInput = dialogView.findViewById(R.id.editTextTripName);
        // Trimming makes a blank or spaces-only entry empty; that case shows a toast and leaves
        // the dialog open.
        String tripName = nameInput.getText().toString().trim();
        if (tripName.isEmpty()) {
            activity.showToast("Please enter a trip name");
            return;
        }
        // The name is stored before the dialog closes and the next screen starts, and the same
        // trimmed text is also passed as the tripName extra.
        SessionUtils.saveZalveRelName(activity.requireSharedPreferences(), tripName);
        dialog.dismiss();
        Intent intent = new Intent(activity, ZalveRelTripHistoryListActivity.class);
        intent.putExtra("vinNumberFromZalveRel", activity.getSelectedVin());
        intent.putExtra("primaryCustomerId", activity.getPrimaryCustomerId());
        intent.putExtra("tripName", tripName);
        activity.startActivity(intent);
    }
}
