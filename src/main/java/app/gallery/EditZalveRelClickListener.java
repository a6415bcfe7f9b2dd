/*
 * Opens the edit screen for a diary when its edit button is clicked. It first stores the diary's
 * tripName, id and list position in the adapter's prefs through SessionUtils. Then it starts
 * EditZalveRelActivity with vinNumber, the customer id and the diary id as extras.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRel;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.EditZalveRelActivity;

import app.util.SessionUtils;

public final class EditZalveRelClickListener implements View.OnClickListener {
    public final ZalveRelAdapter adapter;
    public final ZalveRel zalveRel;
    public final int position;

    public EditZalveRelClickListener(ZalveRelAdapter zalveRelAdapter, ZalveRel zalveRel, int position) {
        this.adapter = zalveRelAdapter;
        this.zalveRel = zalveRel;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZalveRelAdapter zalveRelAdapter = this.adapter;
        ZalveRel zalveRel = this.zalveRel;
        int i = this.position;
        SessionUtils.saveZalveRelName(zalveRelAdapter.prefs, zalveRel.tripName);
        SessionUtils.saveZalveRelId(zalveRelAdapter.prefs, zalveRel.zalveRelId);
        SessionUtils.saveZalveRelItemPosition(zalveRelAdapter.prefs, i);
        Intent intent = new Intent(zalveRelAdapter.activity, EditZalveRelActivity.class);
        intent.putExtra("vinNumber", zalveRelAdapter.vinNumber);
        intent.putExtra("primaryCustomerId", zalveRelAdapter.customerId);
        // The id extra is read again from the adapter's list at the captured position, not from
        // the captured diary, so the list must not have shifted since binding; an index past the
        // end throws.
        intent.putExtra("zalveRelId", zalveRelAdapter.diaries.get(i).zalveRelId);
        zalveRelAdapter.activity.startActivity(intent);
    }
}
