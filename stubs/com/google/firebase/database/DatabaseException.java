// Stand-in for the Firebase Realtime Database client: thrown for a path it refuses.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
