/*
 * Opens ZalveRelDetailActivity for a diary when its cover image is clicked. It stores the diary's
 * tripName and list position in the adapter's prefs through SessionUtils. Then it passes
 * vinNumber, the customer id and the diary id, read from the adapter's list at that position, as
 * extras.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRel;
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelDetailActivity;

import app.util.SessionUtils;

public final class ZalveRelDetailClickListener implements View.OnClickListener {
    public final ZalveRelAdapter adapter;
    public final ZalveRel zalveRel;
    public final int position;

    public ZalveRelDetailClickListener(ZalveRelAdapter zalveRelAdapter, ZalveRel zalveRel, int position) {
        this.adapter = zalveRelAdapter;
        this.zalveRel = zalveRel;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZalveRelAdapter zalveRelAdapter = this.adapter;
        ZalveRel zalveRel = this.zalveRel;
        int i = this.position;
        // Unlike the edit listener, this one does not store the diary id in prefs; the id is
        // carried only in the Intent.
        SessionUtils.saveZalveRelName(zalveRelAdapter.prefs, zalveRel.tripName);
        SessionUtils.saveZalveRelItemPosition(zalveRelAdapter.prefs, i);
        Intent intent = new Intent(zalveRelAdapter.activity, ZalveRelDetailActivity.class);
        intent.putExtra("vinNumber", zalveRelAdapter.vinNumber);
        intent.putExtra("primaryCustomerId", zalveRelAdapter.customerId);
        // An index past the end of the list throws here if the list has shrunk since binding.
        intent.putExtra("zalveRelId", zalveRelAdapter.diaries.get(i).zalveRelId);
        zalveRelAdapter.activity.startActivity(intent);
    }
}
