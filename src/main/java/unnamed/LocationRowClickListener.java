/*
 * Handles clicks on a row of the nearby dealer list, with the row position and the DealerAdapter
 * fixed at construction. Type 0 opens directions in the Google Maps app, from the adapter's
 * current location to the row's coordinates. Type 1 marks the row as selected, redraws the list
 * and scrolls the map to the matching marker. Type 2 dials the row's dealer number. It shows a
 * not-found toast instead when the rich info or its number is null or empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.nearby.list.DealerAdapter;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor.RichInfo;

import java.util.Objects;

public final class LocationRowClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Index into the adapter's suggested locations, read on every click, so the list must still
     * hold an entry at this index at click time.
     */
    public final int position;
    public final Object adapter;

    public LocationRowClickListener(int type, int position, Object adapter) {
        this.type = type;
        this.position = position;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        if (type != 0) {
            if (type == 1) {
                DealerAdapter dealerAdapter = (DealerAdapter) this.adapter;
                // selectedPosition is written before notifyDataSetChanged, so the rebind that
                // follows sees the new value.
                dealerAdapter.selectedPosition = this.position;
                dealerAdapter.notifyDataSetChanged();
                ((DealerAdapter) this.adapter).getContext().scrollToMarker(this.position);
            } else if (type == 2) {
                // The number is dialed only when rich info exists and its phone number is neither
                // null nor ""; each check reads the row from the list again.
                if (((DealerAdapter) this.adapter).getSuggestedLocations().get(this.position).getRichInfo() != null) {
                    RichInfo richInfo = ((DealerAdapter) this.adapter).getSuggestedLocations().get(this.position).getRichInfo();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(richInfo, "suggestedLocations.get(position).richInfo");
                    if (richInfo.getDealerPhNum() != null) {
                        RichInfo richInfoForEmptyCheck = ((DealerAdapter) this.adapter).getSuggestedLocations().get(this.position).getRichInfo();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(richInfoForEmptyCheck, "suggestedLocations.get(position).richInfo");
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(richInfoForEmptyCheck.getDealerPhNum(), "")) {
                            RichInfo richInfoForNumber = ((DealerAdapter) this.adapter).getSuggestedLocations().get(this.position).getRichInfo();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(richInfoForNumber, "suggestedLocations.get(position).richInfo");
                            String phoneNo = richInfoForNumber.getDealerPhNum();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(phoneNo, "suggestedLocations.get(p…ion).richInfo.dealerPhNum");
                            // getContext() returns an Activity, used both to start the dialer and
                            // to build the toast; requireNonNull fails early if the adapter has
                            // none.
                            Objects.requireNonNull(((DealerAdapter) this.adapter).getContext());
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
                            Intent intent = new Intent("android.intent.action.DIAL");
                            RichInfo richInfoForDial = ((DealerAdapter) this.adapter).getSuggestedLocations().get(this.position).getRichInfo();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(richInfoForDial, "suggestedLocations.get(position).richInfo");
                            // The dial URI is tel: followed by the stored number exactly as it is
                            // kept, with no reformatting.
                            intent.setData(Uri.parse("tel:" + richInfoForDial.getDealerPhNum()));
                            ((DealerAdapter) this.adapter).getContext().startActivity(intent);
                            return;
                        }
                    }
                    // Reached when rich info exists but its phone number is null or empty.
                    Activity activity = ((DealerAdapter) this.adapter).getContext();
                    Toast.makeText(activity, activity.getString(R.string.nearby_call_not_found), Toast.LENGTH_SHORT).show();
                } else {
                    // Reached when the row has no rich info at all.
                    Activity activity = ((DealerAdapter) this.adapter).getContext();
                    Toast.makeText(activity, activity.getString(R.string.nearby_call_not_found), Toast.LENGTH_SHORT).show();
                }
            } else {
                throw null;
            }
        } else {
            // The origin is the adapter's lat/long string as given, and the destination is the
            // row's latitude and longitude joined by a comma, for example 12.9,77.6.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?saddr=" + ((DealerAdapter) this.adapter).getLatAndLong() + "&daddr=" + ((DealerAdapter) this.adapter).getSuggestedLocations().get(this.position).getLatitude() + "," + ((DealerAdapter) this.adapter).getSuggestedLocations().get(this.position).getLongitude()));
            // Restricting the intent to the Google Maps package makes startActivity throw
            // ActivityNotFoundException when that app is not installed.
            intent.setPackage("com.google.android.apps.maps");
            ((DealerAdapter) this.adapter).getContext().startActivity(intent);
        }
    }
}
