// Stand-in for Cloud Firestore's FirebaseFirestore: an in-memory document store. A document
// changed through DocumentReference.set/update/delete or the static put(path, data) (for tests
// and the backend stand-in) notifies its snapshot listeners on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** Stores data (or removes the document when data is null) and notifies its listeners. */
    public static void put(String path, Map<String, Object> data) {
        INSTANCE.write(path, data);
    }

    /**
     * No path check here; Firestore throws IllegalArgumentException when a collection path has an
     * even number of segments or a document path an odd one.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    synchronized DocumentSnapshot snapshot(DocumentReference reference) {
        Map<String, Object> data = documents.get(reference.getPath());
        return new DocumentSnapshot(reference, data == null ? null : new HashMap<>(data));
    }

    void write(String path, Map<String, Object> data) {
        synchronized (this) {
            if (data == null) {
                documents.remove(path);
            } else {
                documents.put(path, new HashMap<>(data));
            }
        }
        notifyListeners(path);
    }

    ListenerRegistration listen(DocumentReference reference, EventListener<DocumentSnapshot> listener) {
        String path = reference.getPath();
        synchronized (this) {
            List<EventListener<DocumentSnapshot>> list = listeners.get(path);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(path, list);
            }
            list.add(listener);
        }
        deliver(reference, listener);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                List<EventListener<DocumentSnapshot>> list = listeners.get(path);
                if (list != null) {
                    list.remove(listener);
                }
            }
        };
    }

    private void notifyListeners(String path) {
        List<EventListener<DocumentSnapshot>> list;
        synchronized (this) {
            list = listeners.get(path);
            list = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        DocumentReference reference = document(path);
        for (EventListener<DocumentSnapshot> listener : list) {
            deliver(reference, listener);
        }
    }

    private void deliver(DocumentReference reference, EventListener<DocumentSnapshot> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean registered;
            synchronized (FirebaseFirestore.this) {
                List<EventListener<DocumentSnapshot>> list = listeners.get(reference.getPath());
                registered = list != null && list.contains(listener);
            }
            if (registered) {
                listener.onEvent(snapshot(reference), null);
            }
        });
    }
}
