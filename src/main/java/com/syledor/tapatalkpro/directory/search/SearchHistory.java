package com.syledor.tapatalkpro.directory.search;

import android.content.Context;
import android.content.Intent;

import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.util.PreferenceUtil;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The recent searches, newest first and at most 10, kept as a JSON list of tag texts in the
 * default preferences ("search_history"). Opening a search records it and shows its results.
 */
public final class SearchHistory {

    static final String KEY = "search_history";
    static final int MAX = 10;

    private SearchHistory() {
    }

    public static ArrayList<InterestTag> getRecentSearches(Context context) {
        ArrayList<InterestTag> tags = new ArrayList<InterestTag>();
        for (String text : load(context)) {
            tags.add(InterestTag.getTag(context, text));
        }
        return tags;
    }

    public static void add(Context context, InterestTag tag) {
        if (tag == null || tag.getTag() == null || tag.getTag().length() == 0) return;
        ArrayList<String> list = load(context);
        list.remove(tag.getTag());
        list.add(0, tag.getTag());
        while (list.size() > MAX) list.remove(list.size() - 1);
        save(context, list);
    }

    public static void remove(Context context, InterestTag tag) {
        if (tag == null) return;
        ArrayList<String> list = load(context);
        if (list.remove(tag.getTag())) save(context, list);
    }

    public static void clearHistory(Context context) {
        PreferenceUtil.getPreferences(context).edit().remove(KEY).apply();
    }

    /**
     * Records the search and opens the tag's results page. flags are added to the intent's flags.
     */
    public static void openSearch(Context context, InterestTag tag, int flags) {
        if (tag == null) return;
        add(context, tag);
        Intent intent = new Intent(context, TKSearchContainerActivity.class);
        intent.putExtra(TKSearchContainerActivity.EXTRA_TAG, tag);
        intent.addFlags(flags);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static ArrayList<String> load(Context context) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            JSONArray array = new JSONArray(PreferenceUtil.getPreferences(context).getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (JSONException e) {
            // an unreadable history counts as empty
        }
        return list;
    }

    private static void save(Context context, ArrayList<String> list) {
        PreferenceUtil.getPreferences(context).edit().putString(KEY, new JSONArray(list).toString()).apply();
    }
}
