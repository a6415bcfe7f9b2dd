/*
 * Switches the whole dashboard to the vehicle chosen on the picker. It records the zero-based
 * selection in the shared DashboardFlags.selectedVinPosition, labels the neighbouring vehicles,
 * and copies the vehicle's ids and AC settings onto the host. It then builds the screen for the
 * device type: dongle views for UIO and Dongle, and the live dashboard for DTCU. It finishes by
 * setting the API key from the device type and hiding progress three seconds later.
 */
package app.dashboard;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.car.model.VehicleInfo;
import app.remote.ui.MpinManager;
import app.network.di.AppConfig;
import app.util.SessionUtils;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle.DongleDashboardView;
import com.sollavan.connectedcars.HCILConnectedCars.view.VehiclePicker;

import java.util.ArrayList;
import java.util.List;

public final class VehicleScrollListener implements VehiclePicker.OnValueChangeListener {
	public final DashboardFlags host;

	public VehicleScrollListener(DashboardFlags host) {
		this.host = host;
	}

	@Override
	public final void onValueChange(VehiclePicker picker, int oldPosition, int newPosition) {
		DashboardFlags host = this.host;
		if (host.requireActivity() != null) {
			((DashboardMainActivity) host.requireActivity()).showProgress("Loading...");
		}
		timber.log.Timber.i("Vehicle picker scroller changed....");
		String[] names = host.vehicleNames;
		int length = names.length;
		// Picker positions start at 1, so position 3 selects list index 2; other dashboard classes
		// read this static.
		DashboardFlags.selectedVinPosition = newPosition - 1;
		try {
			// With three or more names the labels wrap around. For four names, position 1 shows
			// names[3] above and names[1] below, position 4 shows names[2] and names[0], and
			// position 2 shows names[0] and names[2].
			if (length > 2) {
				if (newPosition == 1) {
					host.setTopBottomVehicleText(names[length - 1], names[1]);
				} else if (newPosition == names.length) {
					host.setTopBottomVehicleText(host.vehicleNames[newPosition - 2], host.vehicleNames[0]);
				} else {
					host.setTopBottomVehicleText(host.vehicleNames[newPosition - 2], host.vehicleNames[newPosition]);
				}
			} else if (length == 2) {
				if (newPosition == 1) {
					host.setTopBottomVehicleText("", host.vehicleNames[1]);
				} else if (newPosition == names.length) {
					host.setTopBottomVehicleText(host.vehicleNames[newPosition - 2], "");
				}
			} else if (length == 1) {
				host.setTopBottomVehicleText("", "");
			}
		} catch (Exception ex) {
			host.setTopBottomVehicleText("", "");
		}
		// The same index must line up with vehicleNames, and a position past vehicleDetails throws
		// here, outside the try.
		VehicleInfo vehicleInfo = host.loginData.vehicleDetails.get(DashboardFlags.selectedVinPosition);
		host.deviceId = vehicleInfo.deviceId;
		host.deviceType = vehicleInfo.deviceType;
		host.vinNumber = vehicleInfo.vinNumber;
		host.productOwnId = vehicleInfo.productOwnId;
		VehicleInfo.AcSettings acSettings = vehicleInfo.acSettings;
		// When acSettings is null, the AC values are cleared.
		if (acSettings != null) {
			VehicleInfo.AcSetting acSetting2 = acSettings.acSetting;
			if (acSetting2 != null) {
				String acTempVal = acSetting2.acTempVal;
				// Defrost is kept only when a temperature exists; a null temperature or a null AC
				// setting clears both values.
				if (acTempVal != null) {
					host.acTemperature = acTempVal;
					VehicleInfo.AcDefroster acDefroster = acSettings.acDefroster;
					if (acDefroster != null) {
						host.acDefrostSetting = acDefroster.acDefrost;
					} else {
						host.acDefrostSetting = "";
					}
				} else {
					host.acTemperature = "";
					host.acDefrostSetting = "";
				}
			} else {
				host.acTemperature = "";
				host.acDefrostSetting = "";
			}
		} else {
			host.acTemperature = "";
			host.acDefrostSetting = "";
		}
		// A shallow copy of the vehicle list is what the dongle view receives.
		ArrayList<VehicleInfo> vehicles = new ArrayList<>(host.loginData.vehicleDetails);
		String deviceType = vehicleInfo.deviceType;
		// 0 = UIO, 1 = DTCU, 2 = Dongle, -1 = any other device type
		int typeCase = -1;
		// The hash picks a case and equals() confirms the string, so a different type with a
		// colliding hash still gets -1.
		switch (deviceType.hashCode()) {
			case 84027:
				if (deviceType.equals("UIO")) {
					typeCase = 0;
					break;
				}
				break;
			case 2052672541:
				if (deviceType.equals("Dongle")) {
					typeCase = 2;
					break;
				}
				break;
			case 2108674:
				if (deviceType.equals("DTCU")) {
					typeCase = 1;
					break;
				}
				break;
		}
		// Any other device type leaves typeCase at -1, which skips every branch and runs only the
		// shared steps at the end.
		if (typeCase != 0) {
			if (typeCase != 1) {
				if (typeCase == 2) {
					host.setDongleMode(Boolean.FALSE);
					DongleDashboardView.dongleDashboardView(vehicleInfo.myCarDetails, host.baseActivity, vehicleInfo, vehicles, host.loginData.customerDetails.email, host.retrySync, host.dongleMainLayout, host.dongleConnectNow, host.dongleInfoHeader, host.deviceUdidLayout, host.deviceUdidText, host.carDeviceName, host.bookServiceLayout, host.shortcutOne, host.shortcutTwo, host.shortcutThree, host.shortcutFour, host.serviceHistoryLayout, host.serviceBubble, host.rsaBubble, host.insuranceBubble, host.pucBubble, host.warrantyBubble, host.donglePager, host.carImage, DashboardFlags.selectedVinPosition);
					host.refreshVehicleView();
					try {
						MpinManager.progressOverlay.setVisibility(View.GONE);
					} catch (Exception ex2) {
					}
				}
			} else if (host.deviceId == null || host.productOwnId == null) {
				if (host.getFragmentManager() != null) {
					Fragment fragment = host.getFragmentManager().findFragmentByTag("NewDashboardFragment");
					androidx.fragment.app.FragmentManager fragmentManager = host.getFragmentManager();
					androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
					if (fragment != null) {
						fragmentTransaction.detach(fragment);
						fragmentTransaction.attach(fragment);
					}
					fragmentTransaction.commit();
				}
			} else {
				MpinManager.progressOverlay.setVisibility(View.VISIBLE);
				// The engine timeout is requested only when no display timestamp is stored yet.
				if (SessionUtils.getEngineTimeOutDisplayTimestamp().equals("")) {
					host.requestEngineTimeout();
				}
				host.topBar.setVisibility(View.GONE);
				host.dashboardLayout.setVisibility(View.VISIBLE);
				host.menuLayout.setVisibility(View.VISIBLE);
				host.carouselLayout.setVisibility(View.VISIBLE);
				host.noVehicleLayout.setVisibility(View.GONE);
				host.progressLayout.setVisibility(View.VISIBLE);
				host.setupServiceCarousel(vehicleInfo);
				host.updateVehicleDetails(host.loginData.vehicleDetails.get(DashboardFlags.selectedVinPosition).deviceType, host.loginData.vehicleDetails.get(DashboardFlags.selectedVinPosition).vinNumber);
				host.loadDashboardData();
			}
		} else {
			// UIO builds the same dongle views as Dongle but does not call refreshVehicleView.
			host.setDongleMode(Boolean.FALSE);
			DongleDashboardView.dongleDashboardView(vehicleInfo.myCarDetails, host.baseActivity, vehicleInfo, vehicles, host.loginData.customerDetails.email, host.retrySync, host.dongleMainLayout, host.dongleConnectNow, host.dongleInfoHeader, host.deviceUdidLayout, host.deviceUdidText, host.carDeviceName, host.bookServiceLayout, host.shortcutOne, host.shortcutTwo, host.shortcutThree, host.shortcutFour, host.serviceHistoryLayout, host.serviceBubble, host.rsaBubble, host.insuranceBubble, host.pucBubble, host.warrantyBubble, host.donglePager, host.carImage, DashboardFlags.selectedVinPosition);
			try {
				MpinManager.progressOverlay.setVisibility(View.GONE);
			} catch (Exception ex3) {
			}
		}
		AppConfig.instance.apiKey = vehicleInfo.deviceType;
		host.showDalmeDex();
		// Handler() binds to the calling thread's looper. After 3000 ms, HideProgressRunnable
		// dismisses the "Loading..." progress shown at the start.
		new Handler().postDelayed(new HideProgressRunnable(host), 3000);
	}
}
