// Stand-in for Cloud Firestore's DocumentReference (see FirebaseFirestore): reads and writes one
// document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.snapshot(this));
    }

    public Task<Void> set(Map<String, Object> data) {
        firestore.write(path, data);
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore) {
            DocumentSnapshot current = firestore.snapshot(this);
            if (!current.exists()) {
                return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path));
            }
            Map<String, Object> merged = new HashMap<>(current.getData());
            // Keys are merged at top level as written; Firestore reads a dotted key as a nested
            // field path, so "a.b" here becomes a top-level field.
            merged.putAll(data);
            firestore.write(path, merged);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(path, null);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(this, listener);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
