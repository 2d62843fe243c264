// Stand-in for the Firebase Realtime Database client: a reference is a path in the JSON file that
// FirebaseDatabase reads.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Adds a path below this one; a name holding '.', '#', '$', '[' or ']' is refused. */
    public DatabaseReference child(String pathString) {
        String joined = path;
        for (String segment : pathString.split("/")) {
            if (segment.matches(".*[.#$\\[\\]].*")) {
                throw new DatabaseException("Invalid Firebase Database path: " + pathString
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
            if (!segment.isEmpty()) {
                joined = joined.isEmpty() ? segment : joined + "/" + segment;
            }
        }
        return new DatabaseReference(joined);
    }

    /**
     * Reads the data at this path now and hands it to the listener later, on the main thread.
     * A file that cannot be read reaches the listener as onCancelled.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Runnable delivery;
        try {
            Object value = FirebaseDatabase.read();
            for (String segment : path.isEmpty() ? new String[0] : path.split("/")) {
                value = value instanceof java.util.Map ? ((java.util.Map<?, ?>) value).get(segment) : null;
            }
            final DataSnapshot snapshot = new DataSnapshot(value);
            delivery = () -> listener.onDataChange(snapshot);
        } catch (DatabaseException e) {
            final DatabaseError error = new DatabaseError(e.getMessage());
            delivery = () -> listener.onCancelled(error);
        }
        new Handler(Looper.getMainLooper()).post(delivery);
        return listener;
    }
}
