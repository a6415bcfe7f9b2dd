package app.dashboard;

import android.os.Bundle;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardResponsePojo;

import java.util.Objects;

/**
 * Observes live dashboard data and opens either vehicle tracking or the dashboard fragment.
 */
public final class EngineStartObserver implements c0.o.s {
	public final DashboardMainActivity activity;

	public EngineStartObserver(DashboardMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object object) {
		DashboardMainActivity activity = this.activity;
		LiveDashboardResponsePojo liveDashboardResponsePojo = (LiveDashboardResponsePojo) object;
		l0.a.a.a("print inside dashboard data");
		if (liveDashboardResponsePojo != null) {
			// This log line reads the nested getters before the null checks below, so a null
			// RemoteEngineStart, VehicleStartEvent or IginationStatus throws here.
			l0.a.a.a(b.c.a.a.a.J("print VEHICLE_MOVE_ENGINE_START value null dashboard0").append(liveDashboardResponsePojo.getRemoteEngineStart().getVehicleStartEvent().getResStatus()).append("TSUIG==").append(liveDashboardResponsePojo.getIginationStatus().getTsuIG()).toString());
			if (liveDashboardResponsePojo.getRemoteEngineStart().getVehicleStartEvent().getResStatus() != null) {
				if (liveDashboardResponsePojo.getIginationStatus().getTsuIG() != null) {
					// Vehicle tracking opens only when the start status is "IG RUN" and TSU
					// ignition is "ON", both compared ignoring case. Every other path shows the
					// dashboard.
					if (liveDashboardResponsePojo.getRemoteEngineStart().getVehicleStartEvent().getResStatus().equalsIgnoreCase("IG RUN") && liveDashboardResponsePojo.getIginationStatus().getTsuIG().equalsIgnoreCase("ON")) {
						l0.a.a.a("print VEHICLE_MOVE_ENGINE_START2 value null");
						// Always tracks the first vehicle in the list, not the one selected.
						activity.showVehicleTracking(activity.loginData.vehicles.get(0).vinNumber);
					} else {
						l0.a.a.a("print VEHICLE_MOVE_ENGINE_START value null dashboard1");
						// The notification-bundle branches differ only in what they log. Each one
						// ends by showing the dashboard with an empty argument.
						if (activity.getIntent().hasExtra("notification_bundle")) {
							l0.a.a.a("notification_bundle1");
							Bundle extras = activity.getIntent().getExtras();
							Objects.requireNonNull(extras);
							if (extras.getBundle("notification_bundle") != null) {
								l0.a.a.a("notification_bundle2");
								Bundle bundle = activity.getIntent().getExtras().getBundle("notification_bundle");
								if (bundle != null) {
									if (bundle.getString("type") != null) {
										l0.a.a.a("notification_bundle7%s", bundle.getString("type"));
										activity.showDashboardFragment("");
									} else {
										l0.a.a.a("notification_bundle8");
										activity.showDashboardFragment("");
									}
								} else {
									l0.a.a.a("notification_bundle9");
									activity.showDashboardFragment("");
								}
							} else {
								l0.a.a.a("notification_bundle5");
								l0.a.a.b("print inside notification_bundle else 222 VEHICLE_MOVE_ENGINE_START value null dashboard1");
								l0.a.a.a("addDashboardFragment 3");
								activity.showDashboardFragment("");
							}
						} else {
							l0.a.a.a("notification_bundle6");
							l0.a.a.b("print inside notification_bundle else 333 VEHICLE_MOVE_ENGINE_START value null dashboard1");
							l0.a.a.a("addDashboardFragment 4");
							activity.showDashboardFragment("");
						}
					}
				} else {
					activity.showDashboardFragment("");
				}
			} else {
				l0.a.a.a("print VEHICLE_MOVE_ENGINE_START value null dashboard2");
				l0.a.a.a("addDashboardFragment 5");
				activity.showDashboardFragment("");
			}
		} else if (liveDashboardResponsePojo == null) {
			l0.a.a.a("print VEHICLE_MOVE_ENGINE_START value null dashboard3");
			l0.a.a.a("print liveDashboardResponsePojo value null");
			l0.a.a.a("addDashboardFragment 6");
			activity.showDashboardFragment("");
		}
	}
}
