/*
 * Implements DashboardCallback only by storing the DashboardViewModel it is given, and defines no
 * methods of its own.
 */
package app.dashboard.dtcu;

import app.bundles.FirestoreListeners;

public final class DtcuCallbackAdapter implements FirestoreListeners.DashboardCallback {
    public final DashboardViewModel presenter;

    public DtcuCallbackAdapter(DashboardViewModel presenter) {
        this.presenter = presenter;
    }
}
