/*
 * A LiveData observer that takes a PlaceResponse, logs the first place's formatted address and
 * shows it in the screen's address text.
 */
package app.dashboard;

import com.weldazo.services.api.PlaceResponse;

public final class DongleAddressObserver2 implements androidx.lifecycle.Observer {
    public final DashboardFlags screen;

    public DongleAddressObserver2(DashboardFlags dashboardFlags) {
        this.screen = dashboardFlags;
    }

    @Override
    public final void onChanged(Object value) {
        DashboardFlags dashboardFlags = this.screen;
        PlaceResponse placeResponse = (PlaceResponse) value;
        // Only the first place is used, so the response is expected to hold at least one place.
        timber.log.Timber.d("address==dongle%s", placeResponse.getPlaces().get(0).getFormattedAddress());
        dashboardFlags.addressText.setText(placeResponse.getPlaces().get(0).getFormattedAddress());
    }
}
