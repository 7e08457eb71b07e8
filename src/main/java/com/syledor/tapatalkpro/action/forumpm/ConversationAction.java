/*
 * Wraps each conversation request in its own engine call for the given forum and reads the answer
 * with three helpers. answer keeps only successful HashMap answers, ok checks their result flag,
 * and error picks the server's result_text or the engine's message. Names, subjects and bodies are
 * sent as UTF-8 bytes, while ids and numbers go as plain values. get_conversations and
 * get_conversation share the participants parser.
 */
package com.syledor.tapatalkpro.action.forumpm;

import android.content.Context;

import com.syledor.tapatalkpro.bean.Conversation;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Participant;
import com.syledor.tapatalkpro.net.ApiResponse;
import com.syledor.tapatalkpro.net.EngineResponse;
import com.syledor.tools.net.forum.ForumRequestCallback;
import com.syledor.tools.net.forum.TapatalkEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends a forum's conversation requests (get_conversations, get_conversation, new_conversation,
 * reply_conversation, delete_conversation, mark_conversation_unread) through TapatalkEngine and
 * hands the answers to the conversation listeners, on the main thread.
 */
public class ConversationAction {

    /** Receives a page of the user's conversations (get_conversations). */
    public interface ConversationListListener {
        void onConversationsLoaded(ArrayList<Conversation> conversations, int total, int unread);

        void onConversationsFailed(String error);
    }

    /** Receives the outcome of starting a conversation (new_conversation). */
    public interface NewConversationListener {
        void onConversationCreated(String convId);

        void onCreateFailed(String error);
    }

    private final ForumStatus forumStatus;
    private final Context context;

    public ConversationAction(Context context, ForumStatus forumStatus) {
        this.context = context;
        this.forumStatus = forumStatus;
    }

    /**
     * Each call builds its own engine, bound to this action's forum and context, with the given
     * callback.
     */
    private void call(String method, List<Object> params, ForumRequestCallback callback) {
        new TapatalkEngine(callback, forumStatus, context).call(method, params);
    }

    /**
     * Null becomes an empty array, and UTF-8 is named explicitly so the bytes do not depend on the
     * platform's default charset.
     */
    private static byte[] bytes(String s) {
        try {
            return (s == null ? "" : s).getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s.getBytes();
        }
    }

    /** The answer map of a call that went through, or null. */
    private static HashMap<String, Object> answer(EngineResponse response) {
        // Only a successful engine response whose payload is a HashMap counts. A failure or any
        // other payload type returns null, which callers treat as a failed request.
        if (response != null && response.isSuccess() && response.getResponse() instanceof HashMap) {
            //noinspection unchecked
            return (HashMap<String, Object>) response.getResponse();
        }
        return null;
    }

    /**
     * With an answer map the server's result_text is used, defaulting to ""; without one, the
     * engine's error message is used, or "" when it is missing, so listeners never get null.
     */
    private static String error(EngineResponse response, HashMap<String, Object> map) {
        if (map != null) {
            return new ApiResponse(map).getString("result_text", "");
        }
        return response == null || response.getErrorMessage() == null ? "" : response.getErrorMessage();
    }

    /**
     * A null map is never ok; otherwise the answer's result must match true.
     */
    private static boolean ok(HashMap<String, Object> map) {
        return map != null && new ApiResponse(map).matches("result", true);
    }

    /** get_conversations(start_num, end_num): both inclusive. */
    public void getConversations(int start, int end, final ConversationListListener listener) {
        List<Object> params = new ArrayList<Object>();
        // The range is inclusive at both ends, e.g. 0 and 19 ask for the first twenty
        // conversations.
        params.add(start);
        params.add(end);
        call("get_conversations", params, new ForumRequestCallback() {
            @Override
            public void onResponse(EngineResponse response) {
                HashMap<String, Object> map = answer(response);
                // A missing map and a map with a false result both go to onConversationsFailed.
                if (!ok(map)) {
                    listener.onConversationsFailed(error(response, map));
                    return;
                }
                ApiResponse r = new ApiResponse(map);
                ArrayList<Conversation> list = new ArrayList<Conversation>();
                Object rows = map.get("list");
                // A missing list, or one that is not an Object array, gives an empty page rather
                // than a failure, and rows that are not maps are skipped.
                if (rows instanceof Object[]) {
                    for (Object row : (Object[]) rows) {
                        if (row instanceof Map) {
                            list.add(listRow(new ApiResponse((Map) row)));
                        }
                    }
                }
                // The total falls back to the size of this page, and the unread count to 0, when
                // the server leaves them out.
                listener.onConversationsLoaded(list, r.getInt("conversation_count", list.size()), r.getInt("unread_count", 0));
            }
        });
    }

    /**
     * The subject fills both the subject and the title. The message count is reply_count plus the
     * opening message, e.g. 4 replies give 5. Each row is marked as a valid result.
     */
    private static Conversation listRow(ApiResponse row) {
        Conversation c = new Conversation();
        c.setConvId(row.getString("conv_id"));
        c.setConv_subject(row.getString("conv_subject"));
        c.setConvTitle(row.getString("conv_subject"));
        c.setTotalMessageNum(row.getInt("reply_count", 0) + 1);
        c.setNewPost(Boolean.TRUE.equals(row.getBoolean("new_post", false)));
        c.setLastTimestamp(ApiResponse.toLong(row.get("timestamp"), 0));
        c.setPartcipated(participants(row.get("participants")));
        c.setResult(true);
        return c;
    }

    /**
     * Participants arrive as a map whose values are user objects. The keys are ignored and each
     * participant is re-keyed by its user_id, so when two entries share a user_id only one of them
     * is kept.
     */
    private static HashMap<String, Participant> participants(Object value) {
        HashMap<String, Participant> map = new HashMap<String, Participant>();
        if (value instanceof Map) {
            for (Object o : ((Map) value).values()) {
                if (o instanceof Map) {
                    ApiResponse p = new ApiResponse((Map) o);
                    Participant participant = new Participant();
                    participant.setUserId(p.getString("user_id"));
                    participant.setUserName(p.getString("username"));
                    participant.setIcon_url(p.getString("icon_url"));
                    participant.setUser_type(p.getString("user_type"));
                    map.put(participant.getUserId(), participant);
                }
            }
        }
        return map;
    }

    /**
     * get_conversation(conversation_id, start_num, end_num): the listener gets the page as a
     * Conversation (isResult false with the server's text when it refused), or null when the request
     * failed.
     */
    public void getConversation(String convId, int start, int end, final ForumPmSendListener listener) {
        List<Object> params = new ArrayList<Object>();
        params.add(convId);
        params.add(start);
        params.add(end);
        call("get_conversation", params, new ForumRequestCallback() {
            @Override
            public void onResponse(EngineResponse response) {
                HashMap<String, Object> map = answer(response);
                // Only a failed request gives null; a refusal still builds a Conversation with
                // result false and the server's text.
                if (map == null) {
                    listener.onConversationLoaded(null);
                    return;
                }
                ApiResponse r = new ApiResponse(map);
                Conversation c = new Conversation();
                c.setResult(ok(map));
                c.setResult_text(r.getString("result_text", ""));
                c.setConvId(r.getString("conv_id"));
                c.setConvTitle(r.getString("conv_title"));
                c.setConv_subject(r.getString("conv_subject"));
                c.setTotalMessageNum(r.getInt("total_message_num", 0));
                c.setCanUpload(Boolean.TRUE.equals(r.getBoolean("can_upload", false)));
                // One parsed map is passed to both participant setters.
                HashMap<String, Participant> participants = participants(map.get("participants"));
                c.setPartcipated(participants);
                c.setHashMapPartciated(participants);
                Object list = map.get("list");
                // The message list is kept as a raw Object array for the listener to read, or null
                // when it is absent or of another type.
                c.setConvList(list instanceof Object[] ? (Object[]) list : null);
                listener.onConversationLoaded(c);
            }
        });
    }

    /** new_conversation(user_name[], subject, text_body). */
    public void newConversation(List<String> userNames, String subject, String body, final NewConversationListener listener) {
        List<Object> names = new ArrayList<Object>();
        // userNames must be non-null, since the loop reads it directly; each name becomes a UTF-8
        // byte array.
        for (String name : userNames) {
            names.add(bytes(name));
        }
        List<Object> params = new ArrayList<Object>();
        // The names travel as a single array argument, not as one argument per name.
        params.add(names.toArray());
        params.add(bytes(subject));
        params.add(bytes(body));
        call("new_conversation", params, new ForumRequestCallback() {
            @Override
            public void onResponse(EngineResponse response) {
                HashMap<String, Object> map = answer(response);
                // conv_id is read only when result is true; otherwise the listener gets the
                // server's text or the engine's message.
                if (ok(map)) {
                    listener.onConversationCreated(new ApiResponse(map).getString("conv_id"));
                } else {
                    listener.onCreateFailed(error(response, map));
                }
            }
        });
    }

    /**
     * reply_conversation(conversation_id, text_body): the listener gets the server's answer map
     * (its "result" says whether the reply was taken), or onReplyError when the request failed.
     */
    public void reply(String convId, String body, final ForumPmReplyListener listener) {
        List<Object> params = new ArrayList<Object>();
        params.add(convId);
        params.add(bytes(body));
        call("reply_conversation", params, new ForumRequestCallback() {
            @Override
            public void onResponse(EngineResponse response) {
                HashMap<String, Object> map = answer(response);
                // Unlike the other calls, any answer map goes to onReplyResult even when its
                // result is false. Only a missing map reaches onReplyError, with the engine's
                // message, because error is given no map.
                if (map != null) {
                    listener.onReplyResult(map);
                } else {
                    listener.onReplyError(error(response, null));
                }
            }
        });
    }

    /** delete_conversation(conversation_id, mode): the user leaves; the last one out deletes it. */
    public void delete(String convId, int mode, final ForumPmDeleteListener listener) {
        List<Object> params = new ArrayList<Object>();
        params.add(convId);
        params.add(mode);
        call("delete_conversation", params, new ForumRequestCallback() {
            @Override
            public void onResponse(EngineResponse response) {
                HashMap<String, Object> map = answer(response);
                if (ok(map)) {
                    // On success the listener also gets the server's result_text, or "" when it
                    // has none.
                    listener.onDeleted(true, error(response, map));
                } else {
                    listener.onError(error(response, map));
                }
            }
        });
    }

    /** mark_conversation_unread(conversation_id). */
    public void markUnread(String convId, final ForumPmMarkUnreadListener listener) {
        List<Object> params = new ArrayList<Object>();
        params.add(convId);
        call("mark_conversation_unread", params, new ForumRequestCallback() {
            @Override
            public void onResponse(EngineResponse response) {
                HashMap<String, Object> map = answer(response);
                // A missing map and a false result both go to onMarkUnreadError.
                if (ok(map)) {
                    listener.onMarkedUnread();
                } else {
                    listener.onMarkUnreadError(error(response, map));
                }
            }
        });
    }
}
