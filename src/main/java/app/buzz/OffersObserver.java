/*
 * Receives each posted BuzzList for the offer screen. It stores the buzzes on the activity and
 * wraps them in a new carousel adapter. It then sorts them by buzzId from highest to lowest,
 * attaches the adapter to the RecyclerView and triggers a rebind.
 */
package app.buzz;

import app.offers.buzz.BuzzCarouselAdapter;
import app.offers.buzz.BuzzList;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.OfferListActivity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class OffersObserver implements Observer {
    public final OfferListActivity activity;

    @Override
    public final void onChanged(Object value) {
        OfferListActivity offerListActivity = this.activity;
        List list = ((BuzzList) value).buzzes;
        Objects.requireNonNull(offerListActivity);
        // offerItems keeps the list object taken from the BuzzList. ShowAllClickListener later
        // copies this list.
        offerListActivity.offerItems = list;
        offerListActivity.offerCategory = new BuzzCarouselAdapter(offerListActivity, offerListActivity.offerItems, offerListActivity.primaryCustomerId);
        // Sorting in place after the adapter is built also fixes the order that
        // ShowAllClickListener copies into its intent.
        Collections.sort(offerListActivity.offerItems, DescendingComparator.INSTANCE);
        offerListActivity.recyclerView.setAdapter(offerListActivity.offerCategory);
        offerListActivity.offerCategory.notifyDataSetChanged();
    }

    public OffersObserver(OfferListActivity offerListActivity) {
        this.activity = offerListActivity;
    }
}
