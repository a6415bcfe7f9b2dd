/*
 * Click handler that closes the offer list screen by finishing the activity it was given at
 * construction.
 */
package app.buzz;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.OfferListActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final OfferListActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public CloseClickListener(OfferListActivity offerListActivity) {
        this.activity = offerListActivity;
    }
}
