/*
 * Handles clicks on a row of the nearby fuel-station list, with the row position and the
 * FuelStationAdapter fixed at construction. Type 0 opens Google Maps directions from the adapter's
 * current position to that row. Type 1 dials the row's phone number, or shows a not-found toast
 * when there is none. Type 2 scrolls the map to the row's marker, then marks the row selected and
 * refreshes the list. Any other type throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.nearby.list.FuelStationAdapter;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor.RichInfo;

import java.util.Objects;

public final class SuggestedLocationClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Index into getSuggestedLocations(); every branch reads that entry at click time, so the list
     * must still hold an entry at this index.
     */
    public final int position;
    public final Object adapter;

    public SuggestedLocationClickListener(int type, int position, Object adapter) {
        this.type = type;
        this.position = position;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        if (type != 0) {
            if (type == 1) {
                // Dialing needs non-null rich info and a phone number that is neither null nor "";
                // a number of "" falls through to the toast.
                if (((FuelStationAdapter) this.adapter).getSuggestedLocations().get(this.position).getRichInfo() != null) {
                    RichInfo richInfo = ((FuelStationAdapter) this.adapter).getSuggestedLocations().get(this.position).getRichInfo();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(richInfo, "suggestedLocations.get(position).richInfo");
                    if (richInfo.getDealerPhNum() != null) {
                        RichInfo richInfoForEmptyCheck = ((FuelStationAdapter) this.adapter).getSuggestedLocations().get(this.position).getRichInfo();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(richInfoForEmptyCheck, "suggestedLocations.get(position).richInfo");
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(richInfoForEmptyCheck.getDealerPhNum(), "")) {
                            RichInfo richInfoForNumber = ((FuelStationAdapter) this.adapter).getSuggestedLocations().get(this.position).getRichInfo();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(richInfoForNumber, "suggestedLocations.get(position).richInfo");
                            String phoneNo = richInfoForNumber.getDealerPhNum();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(phoneNo, "suggestedLocations.get(p…ion).richInfo.dealerPhNum");
                            // getContext() returns the hosting Activity, used to start the dialer
                            // and to build the toast text; requireNonNull fails early if it is
                            // null.
                            Objects.requireNonNull(((FuelStationAdapter) this.adapter).getContext());
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
                            Intent intent = new Intent("android.intent.action.DIAL");
                            RichInfo richInfoForDial = ((FuelStationAdapter) this.adapter).getSuggestedLocations().get(this.position).getRichInfo();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(richInfoForDial, "suggestedLocations.get(position).richInfo");
                            // The dialer is pre-filled with tel: plus the stored number, and the
                            // user still confirms the call.
                            intent.setData(Uri.parse("tel:" + richInfoForDial.getDealerPhNum()));
                            ((FuelStationAdapter) this.adapter).getContext().startActivity(intent);
                            return;
                        }
                    }
                    // Rich info exists but its phone number is null or empty.
                    Activity activity = ((FuelStationAdapter) this.adapter).getContext();
                    Toast.makeText(activity, activity.getString(R.string.nearby_call_not_found), Toast.LENGTH_SHORT).show();
                } else {
                    // This row has no rich info.
                    Activity activity = ((FuelStationAdapter) this.adapter).getContext();
                    Toast.makeText(activity, activity.getString(R.string.nearby_call_not_found), Toast.LENGTH_SHORT).show();
                }
            } else if (type == 2) {
                ((FuelStationAdapter) this.adapter).getContext().scrollToMarker(this.position);
                // Here the map is scrolled first, and only then is the selection stored and the
                // list redrawn, all within the same click.
                FuelStationAdapter fuelStationAdapter = (FuelStationAdapter) this.adapter;
                fuelStationAdapter.selectedPosition = this.position;
                fuelStationAdapter.notifyDataSetChanged();
            } else {
                throw null;
            }
        } else {
            // The origin is getLatLong() as given, and the destination is the row's latitude and
            // longitude joined by a comma.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?saddr=" + ((FuelStationAdapter) this.adapter).getLatLong() + "&daddr=" + ((FuelStationAdapter) this.adapter).getSuggestedLocations().get(this.position).getLatitude() + "," + ((FuelStationAdapter) this.adapter).getSuggestedLocations().get(this.position).getLongitude()));
            // Limiting the intent to the Google Maps package makes startActivity throw
            // ActivityNotFoundException if that app is absent.
            intent.setPackage("com.google.android.apps.maps");
            ((FuelStationAdapter) this.adapter).getContext().startActivity(intent);
        }
    }
}
