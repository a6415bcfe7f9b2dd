/*
 * Turns each live dongle update into a reverse-geocoded address. The vehicle's current latitude
 * and longitude are parsed and stored on the host, and the geocode result is observed by a second
 * observer bound to the host activity's lifecycle.
 */
package app.dashboard;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardDongle;

public final class DongleAddressObserver implements androidx.lifecycle.Observer {
	public final DashboardFlags host;

	public DongleAddressObserver(DashboardFlags host) {
		this.host = host;
	}

	@Override
	public final void onChanged(Object object) {
		DashboardFlags host = this.host;
		LiveDashboardDongle liveDashboardDongle = (LiveDashboardDongle) object;
		if (liveDashboardDongle != null) {
			try {
				host.latitude = Double.parseDouble(liveDashboardDongle.getVehicleCurState().getLocation().getLatitude());
				Double longitude = Double.parseDouble(liveDashboardDongle.getVehicleCurState().getLocation().getLongitude());
				host.longitude = longitude;
				host.addressRepository.reverseGeoCode(host.baseActivity, host.latitude, longitude).observe(host.baseActivity, new DongleAddressObserver2(host));
			} catch (Exception ex) {
				timber.log.Timber.d("address==catch1");
				host.addressText.setText("");
			}
		} else {
			timber.log.Timber.d("address==catch2");
			host.addressText.setText("");
		}
	}
}
