/*
 * Click handler for the show-all action. With at least one buzz on the activity, it opens
 * BuzzListActivity with a copy of those buzzes, the primary customer id and the vehicle type. With
 * a null or empty list it shows a toast instead.
 */
package app.buzz;

import android.content.Intent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.BuzzListActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.OfferListActivity;

import java.util.ArrayList;

public final class ShowAllClickListener implements View.OnClickListener {
    public final OfferListActivity activity;

    @Override
    public final void onClick(View view) {
        // The null test comes first so that size is never called on a null list before any
        // BuzzList has been observed.
        if (this.activity.offerItems != null && this.activity.offerItems.size() > 0) {
            // The items are copied into an ArrayList because putParcelableArrayListExtra accepts
            // only that type; each element must be Parcelable at runtime.
            ArrayList arrayList = new ArrayList(this.activity.offerItems);
            Intent intent = new Intent(this.activity, BuzzListActivity.class);
            intent.putParcelableArrayListExtra("buzzDetailsList", arrayList);
            intent.putExtra("primaryCustomerId", this.activity.primaryCustomerId);
            intent.putExtra("vehicleType", this.activity.vehicleType);
            this.activity.startActivity(intent);
            // The return skips the toast below once the new screen has been started.
            return;
        }
        this.activity.showToast(this.activity.getString(R.string.no_buzz_item_message_on_show_all));
    }

    public ShowAllClickListener(OfferListActivity offerListActivity) {
        this.activity = offerListActivity;
    }
}
