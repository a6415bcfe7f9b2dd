package app.dashboard;

import com.weldazo.services.api.PlaceResponse;

/**
 * Shows the first geocoded place as the DTCU address. An empty places list throws.
 */
public final class DtcuAddressObserver implements androidx.lifecycle.Observer {
    public final DashboardFlags.AddressHolder holder;

    public DtcuAddressObserver(DashboardFlags.AddressHolder addressHolder) {
        this.holder = addressHolder;
    }

    @Override
    public final void onChanged(Object value) {
        DashboardFlags.AddressHolder holder = this.holder;
        PlaceResponse placeResponse = (PlaceResponse) value;
        timber.log.Timber.d("address==dtcu%s", placeResponse.getPlaces().get(0).getFormattedAddress());
        holder.fragment.addressText.setText(placeResponse.getPlaces().get(0).getFormattedAddress());
    }
}
