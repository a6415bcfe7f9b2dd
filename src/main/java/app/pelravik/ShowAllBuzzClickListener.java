/*
 * Handler for the show-all link of the buzz grid: it passes the fragment's current buzz list to
 * BuzzListActivity, or shows a short toast when there is nothing to show.
 */
package app.pelravik;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.offers.buzz.Buzz;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.BuzzListActivity;

import java.util.ArrayList;
import java.util.List;

public final class ShowAllBuzzClickListener implements View.OnClickListener {
    public final PelraVikFragment fragment;

    public ShowAllBuzzClickListener(PelraVikFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View it) {
        List<Buzz> items = fragment.buzzItems;
        // Null covers a click before the first BuzzListObserver update, and empty covers an update
        // with no buzzes.
        if (items != null && items.size() > 0) {
            // putParcelableArrayListExtra takes an ArrayList, so the list is copied into one; each
            // Buzz must be Parcelable.
            ArrayList list = new ArrayList<>(fragment.buzzItems);
            Intent intent = new Intent(fragment.getActivity(), BuzzListActivity.class);
            intent.putParcelableArrayListExtra("buzzDetailsList", list);
            fragment.startActivity(intent);
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.no_buzz_item_message_on_show_all), Toast.LENGTH_SHORT).show();
        }
    }

}
