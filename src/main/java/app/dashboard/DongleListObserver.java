/*
 * A LiveData observer that copies the customer id from the first CustomerLastLogin entry onto the
 * screen.
 */
package app.dashboard;

import app.data.local.CustomerLastLogin;

import java.util.List;

public final class DongleListObserver implements androidx.lifecycle.Observer {
    public final DashboardFlags screen;

    public DongleListObserver(DashboardFlags dashboardFlags) {
        this.screen = dashboardFlags;
    }

    @Override
    public final void onChanged(Object value) {
        DashboardFlags dashboardFlags = this.screen;
        List list = (List) value;
        // A null or empty list leaves the current customerId unchanged. Entries after the first
        // are ignored.
        if (list != null && list.size() > 0) {
            dashboardFlags.customerId = ((CustomerLastLogin) list.get(0)).customerId;
        }
    }
}
