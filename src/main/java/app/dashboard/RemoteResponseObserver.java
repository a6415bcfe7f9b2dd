/*
 * A single stateless instance serves every subscription; each emission is cast to
 * RemoteApiResponse and the selected vehicle index is read.
 */
package app.dashboard;

import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiResponse;

public final class RemoteResponseObserver implements androidx.lifecycle.Observer {
	public static final RemoteResponseObserver INSTANCE = new RemoteResponseObserver();

	@Override
	public final void onChanged(Object object) {
		// A value of any other type fails this cast with a ClassCastException.
		RemoteApiResponse remoteApiResponse = (RemoteApiResponse) object;
		int index = DashboardFlags.selectedVinPosition;
	}
}
