package app.dashboard;

import com.weldazo.services.api.PlaceResponse;

/**
 * Shows the first geocoded place as the DTCU address. An empty places list throws.
 */
public final class DtcuAddressObserver implements c0.o.s {
    public final DashboardFlags.AddressHolder holder;

    public DtcuAddressObserver(DashboardFlags.AddressHolder addressHolder) {
        this.holder = addressHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        DashboardFlags.AddressHolder holder = this.holder;
        PlaceResponse placeResponse = (PlaceResponse) obj;
        l0.a.a.a("address==dtcu%s", placeResponse.getPlaces().get(0).getFormattedAddress());
        holder.fragment.addressText.setText(placeResponse.getPlaces().get(0).getFormattedAddress());
    }
}
