// Stand-in for the Firebase Realtime Database client: the server cannot be had here, so the
// database's content is a JSON file named by the system property "firebase.database".
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** The whole database as it stands in the file now: maps, Strings, Booleans, Longs, Doubles. */
    static Object read() {
        String file = System.getProperty("firebase.database");
        if (file == null) {
            throw new DatabaseException("No database file: set the system property firebase.database");
        }
        try {
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            return convert(new JSONTokener(text).nextValue());
        } catch (IOException | org.json.JSONException e) {
            throw new DatabaseException("Cannot read the database file " + file + ": " + e.getMessage());
        }
    }

    private static Object convert(Object json) throws org.json.JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            // The database keeps an array as a node whose keys are the indices.
            JSONArray array = (JSONArray) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (int i = 0; i < array.length(); i++) {
                map.put(String.valueOf(i), convert(array.get(i)));
            }
            return map;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        return json == JSONObject.NULL ? null : json;
    }
}
