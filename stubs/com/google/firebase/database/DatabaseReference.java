// Stand-in for the Firebase Realtime Database client: a reference is a path in the JSON file that
// FirebaseDatabase reads.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    /** The listeners added and not yet removed. */
    private static final Set<ValueEventListener> ATTACHED = new HashSet<>();

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Adds a path below this one; a name holding '.', '#', '$', '[' or ']' is refused. */
    public DatabaseReference child(String pathString) {
        String joined = path;
        for (String segment : pathString.split("/")) {
            if (segment.matches(".*[.#$\\[\\]].*")) {
                throw new DatabaseException("A path name may not hold '.', '#', '$', '[' or ']': " + pathString);
            }
            if (!segment.isEmpty()) {
                joined = joined.isEmpty() ? segment : joined + "/" + segment;
            }
        }
        return new DatabaseReference(joined);
    }

    /**
     * Reads the data at this path now and hands it to the listener later, on the main thread.
     * A file that cannot be read reaches the listener as onCancelled. A listener removed before
     * then gets nothing.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Runnable delivery;
        try {
            DataSnapshot root = new DataSnapshot(FirebaseDatabase.read());
            final DataSnapshot snapshot = path.isEmpty() ? root : root.child(path);
            delivery = () -> listener.onDataChange(snapshot);
        } catch (DatabaseException e) {
            e.printStackTrace();
            delivery = () -> listener.onCancelled(new DatabaseError());
        }
        ATTACHED.add(listener);
        final Runnable attachedDelivery = delivery;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ATTACHED.contains(listener)) {
                attachedDelivery.run();
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        ATTACHED.remove(listener);
    }
}
