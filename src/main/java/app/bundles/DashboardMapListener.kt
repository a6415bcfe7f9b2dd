/*
 * Relays a Firestore document's live updates to a MapCallback. Errors are only logged, and each
 * update for an existing document passes its field map to onSuccess after logging it.
 */
package app.bundles

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

class DashboardMapListener<T>(val callback: FirestoreListeners.MapCallback) : EventListener<DocumentSnapshot> {

    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        val snapshot = value
        when {
            error != null -> {
                timber.log.Timber.i("ERROR${error.message}")
            }
            // A null snapshot or an absent document matches no branch, so the callback is not
            // called.
            snapshot != null && snapshot.exists() -> {
                timber.log.Timber.d("Print live fire store database %s", snapshot.data!!.toString())
                callback.onSuccess(snapshot.data!!)
            }
        }
    }

}
