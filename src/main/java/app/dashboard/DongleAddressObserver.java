package app.dashboard;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardDongle;

/**
 * Parses the dongle location and asks the repository for an address.
 */
public final class DongleAddressObserver implements c0.o.s {
	public final DashboardFragment host;

	public DongleAddressObserver(DashboardFragment host) {
		this.host = host;
	}

	@Override
	public final void onChanged(Object object) {
		DashboardFragment host = this.host;
		LiveDashboardDongle liveDashboardDongle = (LiveDashboardDongle) object;
		if (liveDashboardDongle != null) {
			try {
				// A non-numeric or missing coordinate throws and clears the address text.
				host.latitude = Double.parseDouble(liveDashboardDongle.getVehicleCurState().getLocation().getLatitude());
				Double longitude = Double.parseDouble(liveDashboardDongle.getVehicleCurState().getLocation().getLongitude());
				host.longitude = longitude;
				host.addressRepository.fetchAddress(host.baseActivity, host.latitude, longitude).e(host.baseActivity, new AddressResultObserver(host));
			} catch (Exception ex) {
				l0.a.a.a("address==catch1");
				host.addressText.setText("");
			}
		} else {
			l0.a.a.a("address==catch2");
			host.addressText.setText("");
		}
	}
}
