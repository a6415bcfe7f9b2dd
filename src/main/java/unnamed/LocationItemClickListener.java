/*
 * Handles a tap on a suggested service location, with action 0 dialling that location's dealer and
 * action 1 choosing it as the dealer for the booking. Both paths read the entry at position from
 * the adapter's suggested-location list. Action 1 also passes the dealer details to the adapter's
 * fragment, stores the selected position and redraws the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.booking.servicecentre.BookServiceFragment;
import app.booking.servicecentre.SuggestedLocationAdapter;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor.RichInfo;

public final  class LocationItemClickListener implements View.OnClickListener  {
    /**
     * 0 dials and 1 selects; any other value makes onClick throw.
     */
    public final int action;
    public final int position;
    /**
     * Held as Object and cast to SuggestedLocationAdapter on every click, so any other type fails
     * with ClassCastException.
     */
    public final Object adapter;

    public LocationItemClickListener(int action, int position, Object adapter)  {
        this.action = action;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
   public final void onClick(View view)  {
        switch (action)  {
            case 0:
            // Dial the dealer of the clicked location
            Intent dialIntent = new Intent("android.intent.action.DIAL");
            RichInfo richInfo = ((SuggestedLocationAdapter) adapter).getSuggestedLocations().get(position).getRichInfo();
            // ACTION_DIAL only opens the dialler with the number filled in, for example "tel:"
            // followed by the dealer number, and places no call itself.
            dialIntent.setData(Uri.parse("tel:" + richInfo.getDealerPhNum()));
            Activity activity = ((SuggestedLocationAdapter) adapter).getActivity();
            // With no activity attached to the adapter, the tap does nothing.
            if (activity != null)  {
                activity.startActivity(dialIntent);
            }

            break;
            case 1:
            timber.log.Timber.i("From adapter selection");
            BookServiceFragment fragment = ((SuggestedLocationAdapter) adapter).getFragment();
            String dealerCode = ((SuggestedLocationAdapter) adapter).getSuggestedLocations().get(position).getRichInfo().getDealerCode();
            String placeAddress = ((SuggestedLocationAdapter) adapter).getSuggestedLocations().get(position).getPlaceAddress();
            String name = ((SuggestedLocationAdapter) adapter).getSuggestedLocations().get(position).getName();
            String dealerPhNum = ((SuggestedLocationAdapter) adapter).getSuggestedLocations().get(position).getRichInfo().getDealerPhNum();
            String dealertype = ((SuggestedLocationAdapter) adapter).getSuggestedLocations().get(position).getRichInfo().getDealertype();
            // The fragment gets the dealer first; the adapter then records the position, and
            // notifyDataSetChanged makes every row rebind against the new selection.
            fragment.notifyDealerSelected(dealerCode, placeAddress, name, dealerPhNum, dealertype);
            ((SuggestedLocationAdapter) adapter).setSelectedPosition(position);
            ((SuggestedLocationAdapter) adapter).notifyDataSetChanged();
            break;
            default:
            // `throw null` raises NullPointerException for any action other than 0 or 1.
            throw null;

        }
    }

}
