// Stand-in for Firestore's QuerySnapshot: the documents of one collection of the stand-in's local store,
// in document id order as Firestore returns them.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class QuerySnapshot {

    private static final Gson GSON = new Gson();

    private final JsonObject documents;

    QuerySnapshot(JsonObject documents) {
        this.documents = documents;
    }

    /** Each document's fields set on a new instance of clazz, by field name. */
    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> objects = new ArrayList<>();
        new TreeMap<>(documents.asMap()).values().forEach(fields -> objects.add(GSON.fromJson(fields, clazz)));
        return objects;
    }
}
