/*
 * A single process-wide SQLite helper creates both tables on first open and stores string pairs in
 * "info" through put and get. Both tables are created with "if not exists".
 */
package com.syledor.tapatalkpro.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database. Table "info" keeps per-account key/value records (cleared on
 * sign-out); table "push_data" keeps the push notifications not yet opened (PushDataManager).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "tapatalk.db";
    static final int DATABASE_VERSION = 1;

    /**
     * The shared instance is created lazily under the class lock in getInstance.
     */
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is preferred, so the singleton does not hold on to an
            // activity. The given context is used only when getApplicationContext returns null.
            instance = new DatabaseHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists info (key text primary key, value text)");
        db.execSQL("create table if not exists push_data (id integer primary key autoincrement, type text, fid text, pid text, data blob)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rerunning the creation statements adds any missing table and keeps existing rows, but it
        // never alters the columns of a table that already exists.
        onCreate(db);
    }

    public void put(String key, String value) {
        // "insert or replace" on the primary key means a second put for the same key overwrites
        // the earlier value instead of failing.
        getWritableDatabase().execSQL("insert or replace into info (key, value) values (?, ?)", new Object[]{key, value});
    }

    public String get(String key) {
        android.database.Cursor c = getReadableDatabase().rawQuery("select value from info where key = ?", new String[]{key});
        try {
            // Returns null when no row has the key; the finally block closes the cursor even if
            // reading throws.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }
}
