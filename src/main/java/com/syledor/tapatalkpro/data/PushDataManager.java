/*
 * Stores pending push notifications in the SQLite table push_data, one row per type, forum id and
 * post id, with the bean serialized into the data column. add looks up that key and either merges
 * into the found row, adding counts and appending contents, or inserts a new row and gives the
 * bean its id; getByType reads rows back by id, and handlePush deletes by id. Null keys are stored
 * and looked up as "". Every public method is synchronized, so add's read and write are not
 * interleaved with other calls on the same manager.
 */
package com.syledor.tapatalkpro.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syledor.tapatalkpro.bean.PushDataBean;
import com.syledor.tapatalkpro.cache.DatabaseHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * The push notifications received and not opened yet, by type ("push_all", "pm", "sub", ...),
 * kept in the table "push_data". A record added with the type, forum and post of a stored one
 * adds to that one's count and contents. handlePush consumes a record (it was opened).
 */
public class PushDataManager {

    private final DatabaseHelper helper;

    public PushDataManager(Context context) {
        helper = DatabaseHelper.getInstance(context);
    }

    public synchronized void add(PushDataBean bean) {
        SQLiteDatabase db = helper.getWritableDatabase();
        PushDataBean stored = null;
        // value turns null keys into "", since Android rejects null bind arguments and the stored
        // key columns hold "" for them.
        Cursor c = db.rawQuery("select id, data from push_data where type = ? and fid = ? and pid = ?",
                new String[]{value(bean.getType()), value(bean.getFid()), value(bean.getPid())});
        try {
            if (c.moveToFirst()) {
                // A row whose data no longer deserializes counts as absent, so a new row is
                // inserted beside it.
                stored = read(c.getBlob(1));
                if (stored != null) stored.setId(c.getInt(0));
            }
        } finally {
            c.close();
        }
        if (stored != null) {
            // Counts add up, e.g. a stored 2 plus a new 3 gives 5; the new contents follow the
            // stored ones.
            stored.setCount(stored.getCount() + bean.getCount());
            stored.getPushContents().addAll(bean.getPushContents());
            ContentValues values = new ContentValues();
            values.put("data", write(stored));
            // Only data changes; the key columns already match.
            db.update("push_data", values, "id = ?", new String[]{String.valueOf(stored.getId())});
        } else {
            ContentValues values = new ContentValues();
            values.put("type", value(bean.getType()));
            values.put("fid", value(bean.getFid()));
            values.put("pid", value(bean.getPid()));
            values.put("data", write(bean));
            // insert returns -1 when it fails, and that becomes the bean's id.
            bean.setId((int) db.insert("push_data", null, values));
        }
    }

    /** The stored records of that type, oldest first. */
    public synchronized ArrayList<PushDataBean> getByType(String type) {
        ArrayList<PushDataBean> list = new ArrayList<PushDataBean>();
        Cursor c = helper.getReadableDatabase().rawQuery("select id, data from push_data where type = ? order by id",
                new String[]{value(type)});
        try {
            while (c.moveToNext()) {
                // Rows that fail to deserialize are skipped, so the result can be shorter than the
                // row count.
                PushDataBean bean = read(c.getBlob(1));
                if (bean != null) {
                    bean.setId(c.getInt(0));
                    list.add(bean);
                }
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** The record was opened: it is removed from the store. */
    public synchronized void handlePush(PushDataBean bean) {
        if (bean == null) return;
        // Matches only on id, so the bean must carry the id given by add or getByType.
        helper.getWritableDatabase().delete("push_data", "id = ?", new String[]{String.valueOf(bean.getId())});
    }

    private static String value(String s) {
        return s == null ? "" : s;
    }

    private static byte[] write(PushDataBean bean) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(bean);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            // A serialization failure surfaces as an unchecked exception, and add then writes
            // nothing.
            throw new IllegalStateException(e);
        }
    }

    private static PushDataBean read(byte[] data) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return (PushDataBean) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Any failure yields null, which add and getByType treat as a missing record.
            return null;
        }
    }
}
