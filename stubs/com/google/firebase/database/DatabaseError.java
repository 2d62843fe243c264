// Stand-in for the Firebase Realtime Database client: handed to onCancelled when a read fails.
package com.google.firebase.database;

public class DatabaseError {

    DatabaseError() {
    }
}
