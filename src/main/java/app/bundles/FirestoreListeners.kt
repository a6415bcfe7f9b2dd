package app.bundles

import app.devicetoken.LoginPresenter

/**
 * Process-wide holder of listener callbacks; every field starts null and stays null until some
 * caller assigns it, so readers must null-check.
 */
object FirestoreListeners {
    var snapshotCallback: b.f.c.t.d? = null
    var dashboardCallback: b.f.c.t.d? = null
    var successCallback: b.f.c.t.d? = null
    var warningLampsCallback: b.f.c.t.d? = null
    var moveCallback: b.f.c.t.k? = null
    var mapCallback: b.f.c.t.k? = null
    var fetchCallback: b.f.c.t.k? = null
    var dataCallback: b.f.c.t.k? = null
    var dashboardEventCallback: LoginPresenter? = null

    interface SuccessCallback {
        fun svt_success(data: MutableMap<String, Any>);
    }

    interface MapCallback {
        fun onSuccess(data: MutableMap<String, Any>);
    }

    interface DataCallback {
        fun onSuccess(data: MutableMap<String, Any>);
    }

    interface DashboardCallback
    interface MoveCallback


}
