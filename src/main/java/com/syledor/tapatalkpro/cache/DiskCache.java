/*
 * Each key is hashed to a file name inside a "disk_cache" folder, and values are written and read
 * back with Java serialization. Every read and write is synchronized on the one shared instance. A
 * file that fails to read is deleted, as is the target file when a write fails, so a broken entry
 * later behaves like a miss.
 */
package com.syledor.tapatalkpro.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.MessageDigest;

/**
 * Serializable values kept in files under the app's cache directory, one file per key (the file
 * name is the key's SHA-1).
 */
public class DiskCache {

    private static DiskCache instance;
    private final File dir;

    private DiskCache(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "disk_cache");
        dir.mkdirs();
    }

    public static synchronized DiskCache getInstance(Context context) {
        // The instance is rebuilt when the application cache directory is not the parent of the
        // current folder.
        if (instance == null || !instance.dir.getParentFile().equals(context.getApplicationContext().getCacheDir())) {
            instance = new DiskCache(context);
        }
        return instance;
    }

    /** The value stored under key, or null. */
    public synchronized Object get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream fileIn = new FileInputStream(file); ObjectInputStream in = new ObjectInputStream(fileIn)) {
            return in.readObject();
        } catch (Exception e) {
            // An unreadable or incompatible file is removed, so later gets return null without
            // retrying the read.
            file.delete();
            return null;
        }
    }

    public synchronized void put(String key, Serializable value) {
        // Storing null is the same as calling remove(key).
        if (value == null) {
            remove(key);
            return;
        }
        // Recreates the folder in case it vanished since construction; without it,
        // FileOutputStream would throw.
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // The target file is deleted when the write fails, so get never finds a partly written
            // value.
            file(key).delete();
        }
    }

    public synchronized void remove(String key) {
        file(key).delete();
    }

    /** Drops every stored value (sign-out). */
    public synchronized void clear() {
        // Only files directly in the folder are deleted; the folder itself stays, ready for later
        // puts.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private File file(String key) {
        try {
            // String.valueOf turns a null key into "null", so a null key and the string "null"
            // share one file.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(String.valueOf(key).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return new File(dir, sb.toString());
        } catch (Exception e) {
            // This fallback name is used when SHA-1 or UTF-8 is unavailable; distinct keys can
            // then share a file.
            return new File(dir, String.valueOf(key.hashCode()));
        }
    }
}
