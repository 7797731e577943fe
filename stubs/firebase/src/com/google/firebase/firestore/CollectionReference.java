// Stand-in for Firestore's CollectionReference: a collection path in the stand-in's local store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class CollectionReference {

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(path + "/" + documentPath);
    }

    /** Reads the collection's documents now; an unreadable store fails the task, as an unreachable server would. */
    public Task<QuerySnapshot> get() {
        try {
            return Tasks.forResult(new QuerySnapshot(FirebaseFirestore.documents(path)));
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
