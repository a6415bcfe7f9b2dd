/*
 * Holds app-wide Firestore state as mutable static fields and declares the callback interfaces
 * through which this package's listener classes deliver document data. Any caller can read or
 * replace the DocumentReference and ListenerRegistration fields. @JvmField exposes them to Java as
 * plain static fields rather than through getters and setters.
 */
package app.bundles

import app.devicetoken.LoginPresenter

object FirestoreListeners {
    @JvmField
    var snapshotCallback: com.google.firebase.firestore.DocumentReference? = null
    @JvmField
    var dashboardCallback: com.google.firebase.firestore.DocumentReference? = null
    @JvmField
    var successCallback: com.google.firebase.firestore.DocumentReference? = null
    @JvmField
    var warningLampsCallback: com.google.firebase.firestore.DocumentReference? = null
    /**
     * A ListenerRegistration is what Firestore returns when a listener is added, and calling
     * remove() on it stops that listener.
     */
    @JvmField
    var moveCallback: com.google.firebase.firestore.ListenerRegistration? = null
    @JvmField
    var mapCallback: com.google.firebase.firestore.ListenerRegistration? = null
    @JvmField
    var fetchCallback: com.google.firebase.firestore.ListenerRegistration? = null
    @JvmField
    var dataCallback: com.google.firebase.firestore.ListenerRegistration? = null
    @JvmField
    var dashboardEventCallback: LoginPresenter? = null
    // The stolen-vehicle tracking document and its listener.
    @JvmField
    var documentReference: com.google.firebase.firestore.DocumentReference? = null
    @JvmField
    var listenerRegistration: com.google.firebase.firestore.ListenerRegistration? = null

    interface SuccessCallback {
        fun svt_success(data: MutableMap<String, Any>);
    }

    interface MapCallback {
        fun onSuccess(data: MutableMap<String, Any>);
    }

    interface DataCallback {
        fun onSuccess(data: MutableMap<String, Any>);
    }

    /**
     * DashboardCallback declares no members. WarningLampsListener casts it to DtcuCallbackAdapter
     * to reach that adapter's presenter.
     */
    interface DashboardCallback
    interface MoveCallback {
        fun onLiveDataReceived(mapValue: Map<*, *>?)
    }


}
