// Stand-in for Cloud Firestore (no Firestore client or server is served): documents are read from a local
// JSON store, the file named by the system property firestore.store (default
// stubs/firebase/data/space-events.json), whose keys are collection paths ("Space Events/2024/April") and
// whose values map each document id to the document's fields.
package com.google.firebase.firestore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseFirestore {

    public static final String STORE_PROPERTY = "firestore.store";

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /** The documents of the collection at path, by id; an empty object if the store has none there. */
    static JsonObject documents(String path) throws IOException {
        String store = Files.readString(Paths.get(System.getProperty(STORE_PROPERTY, "stubs/firebase/data/space-events.json")));
        JsonObject collection = JsonParser.parseString(store).getAsJsonObject().getAsJsonObject(path);
        return collection != null ? collection : new JsonObject();
    }
}
