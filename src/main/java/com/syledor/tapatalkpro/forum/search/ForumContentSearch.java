/*
 * Runs one page of a keyword search against a forum through TapatalkEngine and turns the reply
 * into Topic objects. search builds the request parameters. Its listener checks the reply,
 * converts each entry with toTopic and keeps only those that pass matches, then calls the Callback
 * once for each response on every path. The thread and subforum filters are applied on the client,
 * after the page has arrived.
 */
package com.syledor.tapatalkpro.forum.search;

import android.content.Context;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tapatalkpro.util.AdvancesearchContrast;
import com.syledor.tools.net.forum.EngineResponseListener;
import com.syledor.tools.net.forum.TapatalkEngine;
import com.syledor.tools.net.forum.XmlRpcCodec;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Searches one forum for the contrast's keyword: "search_post" when it shows posts, else
 * "search_topic" (search_string, start_num, end_num). Hits outside the contrast's thread or
 * subforum, when it names one, are left out. Each hit is a Topic (with its post id for posts).
 */
public class ForumContentSearch {

    public interface Callback {
        /** hits: the results (empty when none); error: the forum's or the network's message, or null. */
        void onSearchResult(ArrayList<Topic> hits, String error);
    }

    /**
     * Hits requested per page; the end number is start plus 19, so the range is treated as
     * inclusive.
     */
    public static final int PAGE_SIZE = 20;

    private final Context context;
    private final ForumStatus forumStatus;

    public ForumContentSearch(Context context, ForumStatus forumStatus) {
        this.context = context;
        this.forumStatus = forumStatus;
    }

    public void search(final AdvancesearchContrast contrast, int page, final Callback callback) {
        ArrayList<Object> params = new ArrayList<Object>();
        // The keyword is sent as UTF-8 bytes, and a null keyword is sent as an empty byte array.
        params.add((contrast.KEYWORD == null ? "" : contrast.KEYWORD).getBytes(XmlRpcCodec.UTF8));
        // Page 0 asks for 0 to 19, and page 2 asks for 40 to 59.
        params.add(page * PAGE_SIZE);
        params.add(page * PAGE_SIZE + PAGE_SIZE - 1);
        new TapatalkEngine(new EngineResponseListener() {
            @Override
            public void onEngineResponse(EngineResponse response) {
                Object value = response.getResponse();
                Map<?, ?> map = value instanceof Map ? (Map<?, ?>) value : null;
                // A failed call, or an answer that is not a map, reports the engine's error
                // message together with an empty list.
                if (!response.isSuccess() || map == null) {
                    callback.onSearchResult(new ArrayList<Topic>(), response.getErrorMessage());
                    return;
                }
                // A map whose result is not TRUE means the forum refused the search, and its
                // result_text becomes the error.
                if (!Boolean.TRUE.equals(map.get("result"))) {
                    callback.onSearchResult(new ArrayList<Topic>(), text(map.get("result_text")));
                    return;
                }
                // Posts and topics come under different keys, chosen by the same flag that chose
                // the method name.
                Object list = map.get(contrast.SHOWPOSTS ? "posts" : "topics");
                ArrayList<Topic> hits = new ArrayList<Topic>();
                // A missing or non-array list, or entries that are not maps, yield no hits rather
                // than an error.
                if (list instanceof Object[]) {
                    for (Object o : (Object[]) list) {
                        if (o instanceof Map) {
                            Topic topic = toTopic((Map<?, ?>) o);
                            // Because filtering happens after the fetch, a page can return fewer
                            // than PAGE_SIZE hits, even none, while later pages still hold
                            // matches.
                            if (matches(contrast, topic)) {
                                hits.add(topic);
                            }
                        }
                    }
                }
                callback.onSearchResult(hits, null);
            }
        }, forumStatus, context).call(contrast.SHOWPOSTS ? "search_post" : "search_topic", params);
    }

    static boolean matches(AdvancesearchContrast contrast, Topic topic) {
        // A null or empty thread id lets every hit pass. Otherwise the hit's topic id must match
        // it exactly: thread 42 keeps only topic 42.
        if (contrast.THREADID != null && contrast.THREADID.length() > 0 && !contrast.THREADID.equals(topic.getId())) {
            return false;
        }
        // The subforum id, when given, must likewise equal the hit's forum_id, and a hit must pass
        // both filters.
        return contrast.FORUMID == null || contrast.FORUMID.length() == 0
                || contrast.FORUMID.equals(topic.getSubforumId());
    }

    Topic toTopic(Map<?, ?> map) {
        Topic topic = new Topic();
        topic.setId(text(map.get("topic_id")));
        topic.setTitle(text(map.get("topic_title")));
        topic.setSubforumId(text(map.get("forum_id")));
        topic.setSubforumName(text(map.get("forum_name")));
        topic.setShortContent(text(map.get("short_content")));
        // Post hits carry a post_id and take the post's author; topic hits take the topic's
        // author.
        if (map.containsKey("post_id")) {
            topic.setPostId(text(map.get("post_id")));
            topic.setAuthorId(text(map.get("post_author_id")));
            topic.setDisplayUsername(text(map.get("post_author_name")));
        } else {
            topic.setAuthorId(text(map.get("topic_author_id")));
            topic.setDisplayUsername(text(map.get("topic_author_name")));
        }
        // Posts supply post_time and topics last_reply_time; a value that is not a Date leaves the
        // timestamp unset.
        Object time = map.containsKey("post_time") ? map.get("post_time") : map.get("last_reply_time");
        if (time instanceof Date) {
            // Converts milliseconds to seconds, dropping any remainder.
            topic.setTimeStamp(((Date) time).getTime() / 1000);
        }
        topic.setTapatalkForumId(forumStatus.getForumId());
        topic.setTapatalkForum(forumStatus.tapatalkForum);
        return topic;
    }

    /**
     * null gives an empty string, byte arrays are decoded as UTF-8, and anything else uses
     * toString, so numeric ids become their digits.
     */
    static String text(Object o) {
        if (o == null) {
            return "";
        }
        return o instanceof byte[] ? new String((byte[]) o, XmlRpcCodec.UTF8) : o.toString();
    }
}
