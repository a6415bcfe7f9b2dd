/*
 * Forwards each update of an existing Firestore document to SuccessCallback.svt_success, logging
 * the field map first. Errors are logged and dropped, and absent documents produce no call.
 */
package app.bundles

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

class SnapshotListener<T>(val callback: FirestoreListeners.SuccessCallback) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        val snapshot = value
        when {
            error != null -> {
                timber.log.Timber.i("ERROR${error.message}")
            }
            snapshot != null && snapshot.exists() -> {
                // data is non-null here because exists() returned true.
                timber.log.Timber.i("Fire store Data --> ${snapshot.data!!.toString()}")
                callback.svt_success(snapshot.data!!)
            }
        }
    }

}
