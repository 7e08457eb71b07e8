package com.syledor.tapatalkpro.chat.plugin;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * The chat's meta data on the realtime database: users' records under "users/&lt;id&gt;"
 * (e.g. meta/image, the avatar) and the connection to the database.
 */
public class ChatMetaRequest {

    private static ChatMetaRequest instance;

    private final Connection connection = new Connection();

    /** Brings the realtime database online or offline. */
    public static class Connection {
        public void connect() {
            FirebaseDatabase.getInstance().goOnline();
        }

        public void disconnect() {
            FirebaseDatabase.getInstance().goOffline();
        }

        public boolean isConnected() {
            return FirebaseDatabase.getInstance().isOnline();
        }
    }

    public static synchronized ChatMetaRequest getInstance() {
        if (instance == null) {
            instance = new ChatMetaRequest();
        }
        return instance;
    }

    public Connection getConnection() {
        return connection;
    }

    /** The record of one chat user. */
    public static DatabaseReference forUser(String userId) {
        return FirebaseDatabase.getInstance().getReference("users").child(userId);
    }
}
