package com.syledor.tapatalkpro.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable objects kept by key in files under the app's cache dir ("disk_cache"). A missing
 * or unreadable entry reads as null.
 */
public class DiskCache {

    private static DiskCache instance;
    private final File dir;

    private DiskCache(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        dir = new File(app.getCacheDir(), "disk_cache");
    }

    public static synchronized DiskCache getInstance(Context context) {
        if (instance == null || !instance.dir.getParentFile().equals(
                (context.getApplicationContext() != null ? context.getApplicationContext() : context).getCacheDir())) {
            instance = new DiskCache(context);
        }
        return instance;
    }

    private File file(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    public synchronized Object get(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(f));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void put(String key, Object value) throws IOException {
        if (value == null) {
            remove(key);
            return;
        }
        if (!(value instanceof Serializable)) throw new IOException("not serializable: " + value.getClass());
        dir.mkdirs();
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)));
        try {
            out.writeObject(value);
        } finally {
            out.close();
        }
    }

    public synchronized void remove(String key) {
        file(key).delete();
    }
}
