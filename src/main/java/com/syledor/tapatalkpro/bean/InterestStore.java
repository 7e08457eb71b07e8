/*
 * Stores two lists of InterestTag, followed and saved, as JSON array strings in the default
 * SharedPreferences. Every change rereads the whole list through read, edits it in memory and
 * writes it back through write. The static synchronized methods lock the class, so these
 * read-edit-write steps don't interleave within the process. Membership and removal use
 * InterestTag.equals, which matches tag names case-insensitively. A null Context reads as an empty
 * list and makes writes do nothing.
 */
package com.syledor.tapatalkpro.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The interests (tags) the user follows and the searches the user saved, each kept as a JSON
 * list in the default preferences ("followed_interests", "saved_interests").
 */
public class InterestStore {
    private static final String FOLLOWED = "followed_interests";
    private static final String SAVED = "saved_interests";

    /**
     * Builds new tag objects from the stored JSON. A missing key gives an empty list, and a JSON
     * error discards everything parsed so far, so a corrupt entry reads as empty rather than
     * partial.
     */
    private static ArrayList<InterestTag> read(Context context, String key) {
        ArrayList<InterestTag> tags = new ArrayList<InterestTag>();
        if (context == null) {
            return tags;
        }
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        if (json == null) {
            return tags;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                InterestTag tag = new InterestTag();
                tag.setId(o.optString("id", null));
                tag.setTag(o.optString("tag", null));
                tag.setTagDisplay(o.optString("display", null));
                tag.setImgUrl(o.optString("img", null));
                // A missing "feed" reads as true, matching InterestTag's default.
                tag.setIsShowInFeed(o.optBoolean("feed", true));
                tags.add(tag);
            }
        } catch (JSONException e) {
            tags.clear();
        }
        return tags;
    }

    /**
     * Writes each tag with the same keys that read expects and replaces the whole stored string.
     * apply() saves to disk later, but the in-memory preferences change at once, so the next read
     * sees the new list.
     */
    private static void write(Context context, String key, ArrayList<InterestTag> tags) {
        if (context == null) {
            return;
        }
        JSONArray array = new JSONArray();
        try {
            for (InterestTag tag : tags) {
                JSONObject o = new JSONObject();
                // A null field is left out of the JSON object, and read's optString turns it back
                // into null.
                o.put("id", tag.getId());
                o.put("tag", tag.getTag());
                o.put("display", tag.getTagDisplay());
                o.put("img", tag.getImgUrl());
                o.put("feed", tag.isShowInFeed());
                array.put(o);
            }
        } catch (JSONException e) {
            // On a JSON error nothing is written, so the stored list stays as it was.
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, array.toString()).apply();
    }

    public static synchronized ArrayList<InterestTag> getFollowedInterests(Context context) {
        return read(context, FOLLOWED);
    }

    public static ArrayList<InterestTag> loadInterests(Context context) {
        return getFollowedInterests(context);
    }

    /** The followed tag with this name, or null. */
    public static synchronized InterestTag getFollowedInterest(Context context, String tagName) {
        for (InterestTag tag : read(context, FOLLOWED)) {
            // A null tagName never matches, since equalsIgnoreCase(null) is false.
            if (tag.getTag() != null && tag.getTag().equalsIgnoreCase(tagName)) {
                return tag;
            }
        }
        return null;
    }

    public static boolean isFollowingTag(Context context, InterestTag tag) {
        return tag != null && getFollowedInterest(context, tag.getTag()) != null;
    }

    public static synchronized void addTag(Context context, InterestTag tag) {
        if (tag == null) {
            return;
        }
        ArrayList<InterestTag> tags = read(context, FOLLOWED);
        // Duplicates are found by case-insensitive name: adding "Java" when "java" is already
        // followed does nothing. New follows go at the end.
        if (!tags.contains(tag)) {
            tags.add(tag);
            write(context, FOLLOWED, tags);
        }
    }

    public static synchronized void removeTag(Context context, InterestTag tag) {
        ArrayList<InterestTag> tags = read(context, FOLLOWED);
        if (tags.remove(tag)) {
            write(context, FOLLOWED, tags);
        }
    }

    public static void removeInterest(Context context, InterestTag tag) {
        removeTag(context, tag);
    }

    public static synchronized ArrayList<InterestTag> getSavedInterests(Context context) {
        return read(context, SAVED);
    }

    public static synchronized boolean contains(Context context, InterestTag tag) {
        // A null tag returns false without reading the preferences.
        return tag != null && read(context, SAVED).contains(tag);
    }

    public static synchronized void add(Context context, InterestTag tag) {
        if (tag == null) {
            return;
        }
        ArrayList<InterestTag> tags = read(context, SAVED);
        if (!tags.contains(tag)) {
            // Saved searches go to the front, so the newest comes first.
            tags.add(0, tag);
            write(context, SAVED, tags);
        }
    }

    public static synchronized void remove(Context context, InterestTag tag) {
        ArrayList<InterestTag> tags = read(context, SAVED);
        if (tags.remove(tag)) {
            write(context, SAVED, tags);
        }
    }

    /** Forgets the followed interests and the saved searches (logout). */
    public static synchronized void clear(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Both keys are removed in one edit.
        editor.remove(FOLLOWED).remove(SAVED).apply();
    }
}
