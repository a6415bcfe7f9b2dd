package app.pelravik;

import app.data.local.CustomerLastLogin;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;

import java.util.List;

/**
 * On the first emitted last-login record, stores its user id and name on the activity and opens
 * the dashboard screen.
 */
public final class DashboardNavigationObserver implements c0.o.s {
    public final PelraVikActivity activity;

    public DashboardNavigationObserver(PelraVikActivity activity) { this.activity = activity; }

    @Override
    public final void onChanged(Object it) {
        List list = (List) it;
        // A null or empty list does nothing, so no screen is launched.
        if (list != null && list.size() > 0) {
            activity.lastUserId = ((CustomerLastLogin) list.get(0)).userId;
            activity.lastUserName = ((CustomerLastLogin) list.get(0)).userName;
            SessionUtils.launchScreen(activity, activity.lastUserName, activity.lastUserId, activity.loginMode, "Dashboard", null, null);
        }
    }

}
