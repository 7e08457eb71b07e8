// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry
// serves here: one in-memory tree of values, addressed by slash paths, online or offline.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final Map<String, Object> values = new HashMap<String, Object>();
    private boolean online;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    public synchronized void goOnline() {
        online = true;
    }

    public synchronized void goOffline() {
        online = false;
    }

    public synchronized boolean isOnline() {
        return online;
    }
}
