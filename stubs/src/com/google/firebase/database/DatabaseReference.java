// Stand-in for Firebase Realtime Database's DatabaseReference (no registry serves it here): a
// path into the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    public String getPath() {
        return path;
    }

    public void setValue(Object value) {
        synchronized (database) {
            if (value == null) {
                database.values.remove(path);
            } else {
                database.values.put(path, value);
            }
        }
    }

    /** The value stored at this path, or null. */
    public Object getValue() {
        synchronized (database) {
            return database.values.get(path);
        }
    }
}
