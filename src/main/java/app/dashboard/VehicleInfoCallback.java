/*
 * Receives the AC temperature and defrost chosen in the settings dialog and stores both on the
 * fragment before asking it to apply them with updateAcSettings.
 */
package app.dashboard;

import app.dashboard.live.AcSettingsDialog;

public final class VehicleInfoCallback implements AcSettingsDialog.AcSettingsCallback {
	public final DashboardFlags fragment;

	public VehicleInfoCallback(DashboardFlags fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSelected(String acTempVal, String defrost) {
		DashboardFlags fragment = this.fragment;
		fragment.acTemperature = acTempVal;
		fragment.acDefrostSetting = defrost;
		fragment.updateAcSettings();
	}
}
