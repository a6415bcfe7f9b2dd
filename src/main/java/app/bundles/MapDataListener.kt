/*
 * Passes each update of an existing Firestore document, as its field map, to
 * DataCallback.onSuccess. An error is logged at info level and nothing is delivered.
 */
package app.bundles

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

class MapDataListener<T>(val callback: FirestoreListeners.DataCallback) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        val snapshot = value
        when {
            error != null -> {
                timber.log.Timber.i("ERROR : ${error.message}")
            }
            // When the snapshot is null or the document is absent, no branch runs.
            snapshot != null && snapshot.exists() -> {
                callback.onSuccess(snapshot.data!!)
            }
        }
    }

}
