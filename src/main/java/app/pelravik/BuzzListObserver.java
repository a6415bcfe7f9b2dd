/*
 * Fills the buzz carousel whenever the buzz LiveData emits: the list is stored on the fragment,
 * handed to a new BuzzCarouselAdapter with the customer id, sorted newest first by buzzId and
 * shown in the recycler.
 */
package app.pelravik;

import androidx.recyclerview.widget.RecyclerView;

import app.offers.buzz.BuzzCarouselAdapter;
import app.offers.buzz.BuzzList;

import java.util.Collections;
import java.util.Objects;

public final class BuzzListObserver implements androidx.lifecycle.Observer {
    public final PelraVikFragment fragment;

    public BuzzListObserver(PelraVikFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onChanged(Object it) {
        BuzzList buzzList = (BuzzList) it;
        fragment.buzzItems = buzzList.buzzes;
        fragment.buzzAdapter = new BuzzCarouselAdapter(fragment.getActivity(), fragment.buzzItems, fragment.customerId);
        Collections.sort(fragment.buzzItems, BuzzComparator.INSTANCE);
        fragment.buzzRecycler.setAdapter(fragment.buzzAdapter);
        // The adapter is read back from the recycler, and requireNonNull throws a
        // NullPointerException if none is set before the full refresh.
        RecyclerView.Adapter adapter = fragment.buzzRecycler.getAdapter();
        Objects.requireNonNull(adapter);
        adapter.notifyDataSetChanged();
    }

}
