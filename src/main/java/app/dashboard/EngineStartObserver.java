/*
 * Chooses the dashboard's first screen from the live dashboard response. It switches to vehicle
 * tracking only when the remote engine start's response status is "IG RUN" and the ignition TsuIG
 * value is "ON", both compared ignoring case. Every other outcome, including a null response or
 * any missing nested value, shows the dashboard fragment with an empty argument.
 */
package app.dashboard;

import android.os.Bundle;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardResponsePojo;

import java.util.Objects;

public final class EngineStartObserver implements androidx.lifecycle.Observer {
	public final DashboardMainActivity activity;

	public EngineStartObserver(DashboardMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object object) {
		DashboardMainActivity activity = this.activity;
		LiveDashboardResponsePojo liveDashboardResponsePojo = (LiveDashboardResponsePojo) object;
		timber.log.Timber.d("print inside dashboard data");
		if (liveDashboardResponsePojo != null) {
			// This log line reads the nested getters before the checks below, so a missing
			// RemoteEngineStart, VehicleStartEvent or IginationStatus is logged as null.
			timber.log.Timber.d(new StringBuilder("print VEHICLE_MOVE_ENGINE_START value null dashboard0").append(liveDashboardResponsePojo.getRemoteEngineStart() != null && liveDashboardResponsePojo.getRemoteEngineStart().getVehicleStartEvent() != null ? liveDashboardResponsePojo.getRemoteEngineStart().getVehicleStartEvent().getResStatus() : null).append("TSUIG==").append(liveDashboardResponsePojo.getIginationStatus() != null ? liveDashboardResponsePojo.getIginationStatus().getTsuIG() : null).toString());
			// The null checks run from outer to inner, so each getter chain is dereferenced only
			// after its parent is known to be non-null.
			if (liveDashboardResponsePojo.getRemoteEngineStart() != null && liveDashboardResponsePojo.getRemoteEngineStart().getVehicleStartEvent() != null && liveDashboardResponsePojo.getRemoteEngineStart().getVehicleStartEvent().getResStatus() != null) {
				if (liveDashboardResponsePojo.getIginationStatus() != null && liveDashboardResponsePojo.getIginationStatus().getTsuIG() != null) {
					// For example, "ig run" with "on" matches, while "IG RUN" with "OFF" falls
					// through to the dashboard branch.
					if (liveDashboardResponsePojo.getRemoteEngineStart().getVehicleStartEvent().getResStatus().equalsIgnoreCase("IG RUN") && liveDashboardResponsePojo.getIginationStatus().getTsuIG().equalsIgnoreCase("ON")) {
						timber.log.Timber.d("print VEHICLE_MOVE_ENGINE_START2 value null");
						// Tracking uses the first vehicle's VIN, not the selected position.
						activity.showVehicleTracking(activity.loginData.vehicleDetails.get(0).vinNumber);
					} else {
						timber.log.Timber.d("print VEHICLE_MOVE_ENGINE_START value null dashboard1");
						// The notification branches below differ only in what they log; each ends
						// in the same showDashboardFragment("") call.
						if (activity.getIntent().hasExtra("notification_bundle")) {
							timber.log.Timber.d("notification_bundle1");
							Bundle extras = activity.getIntent().getExtras();
							// Since hasExtra returned true, extras exist here; requireNonNull
							// states that expectation and would throw otherwise.
							Objects.requireNonNull(extras);
							if (extras.getBundle("notification_bundle") != null) {
								timber.log.Timber.d("notification_bundle2");
								Bundle bundle = activity.getIntent().getExtras().getBundle("notification_bundle");
								if (bundle != null) {
									// The type string is only logged; a null type reaches the same
									// call.
									if (bundle.getString("type") != null) {
										timber.log.Timber.d("notification_bundle7%s", bundle.getString("type"));
										activity.showDashboardFragment("");
									} else {
										timber.log.Timber.d("notification_bundle8");
										activity.showDashboardFragment("");
									}
								} else {
									timber.log.Timber.d("notification_bundle9");
									activity.showDashboardFragment("");
								}
							} else {
								timber.log.Timber.d("notification_bundle5");
								timber.log.Timber.i("print inside notification_bundle else 222 VEHICLE_MOVE_ENGINE_START value null dashboard1");
								timber.log.Timber.d("addDashboardFragment 3");
								activity.showDashboardFragment("");
							}
						} else {
							timber.log.Timber.d("notification_bundle6");
							timber.log.Timber.i("print inside notification_bundle else 333 VEHICLE_MOVE_ENGINE_START value null dashboard1");
							timber.log.Timber.d("addDashboardFragment 4");
							activity.showDashboardFragment("");
						}
					}
				} else {
					// Reached when the engine-start status exists but the ignition status or its
					// TsuIG value is null.
					activity.showDashboardFragment("");
				}
			} else {
				// Covers a missing engine-start object, start event or response status.
				timber.log.Timber.d("print VEHICLE_MOVE_ENGINE_START value null dashboard2");
				timber.log.Timber.d("addDashboardFragment 5");
				activity.showDashboardFragment("");
			}
		} else if (liveDashboardResponsePojo == null) {
			timber.log.Timber.d("print VEHICLE_MOVE_ENGINE_START value null dashboard3");
			timber.log.Timber.d("print liveDashboardResponsePojo value null");
			timber.log.Timber.d("addDashboardFragment 6");
			activity.showDashboardFragment("");
		}
	}
}
