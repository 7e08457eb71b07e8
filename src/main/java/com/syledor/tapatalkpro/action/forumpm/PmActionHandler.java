package com.syledor.tapatalkpro.action.forumpm;

import android.app.Activity;
import android.content.Intent;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.PrivateMessage;
import com.syledor.tapatalkpro.bean.ProfilesCheckFollowBean;
import com.syledor.tapatalkpro.forum.pm.CreatePmActivity;
import com.syledor.tools.net.forum.ForumRequestCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The private-message calls of one forum (get_message, create_message, delete_message,
 * mark_pm_unread, report_pm, get_quote_pm) and the opening of the composer. Each answer goes to
 * the given callback; a null callback drops it.
 */
public class PmActionHandler {

    /** Composer actions (the "action" extra of CreatePmActivity). */
    public static final int COMPOSE_QUOTE = 1, COMPOSE_FORWARD = 2, COMPOSE_REPLY_ALL = 3, COMPOSE_REPLY = 4,
            COMPOSE_NEW = 6;

    private final Activity activity;
    private final ForumStatus forumStatus;

    public PmActionHandler(Activity activity, ForumStatus forumStatus) {
        this.activity = activity;
        this.forumStatus = forumStatus;
    }

    /** get_message(message_id, box_id, return_html): the message, which the server marks read. */
    public void getMessage(String msgId, String boxId, ForumRequestCallback callback) {
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(msgId);
        params.add(boxId == null ? "" : boxId);
        params.add(true);
        PmEngineCall.call(activity, forumStatus, "get_message", params, callback);
    }

    /** get_quote_pm(message_id): the reply subject and the quoted body. */
    public void getQuotePm(String msgId, ForumRequestCallback callback) {
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(msgId);
        PmEngineCall.call(activity, forumStatus, "get_quote_pm", params, callback);
    }

    /**
     * create_message(user_name[], subject, text_body, action, pm_id): sends body to the users named
     * in to (comma separated); action 1 (reply) or 2 (forward) also marks pm replied/forwarded.
     */
    public void sendMessage(String body, String subject, String to, int action, PrivateMessage pm,
                            ForumRequestCallback callback) {
        ArrayList<Object> names = new ArrayList<Object>();
        if (to != null) {
            for (String name : to.split(",")) {
                if (name.trim().length() > 0) {
                    names.add(bytes(name.trim()));
                }
            }
        }
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(names.toArray());
        params.add(bytes(subject == null ? "" : subject));
        params.add(bytes(body == null ? "" : body));
        if ((action == 1 || action == 2) && pm != null && pm.getMsgId() != null) {
            params.add(action);
            params.add(pm.getMsgId());
        }
        PmEngineCall.call(activity, forumStatus, "create_message", params, callback);
    }

    /** delete_message(message_id, box_id) */
    public void deleteMessage(String msgId, String boxId, ForumRequestCallback callback) {
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(msgId);
        params.add(boxId == null ? "" : boxId);
        PmEngineCall.call(activity, forumStatus, "delete_message", params, callback);
    }

    /** mark_pm_unread(message_id) */
    public void markUnread(String msgId, ForumRequestCallback callback) {
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(msgId);
        PmEngineCall.call(activity, forumStatus, "mark_pm_unread", params, callback);
    }

    /** report_pm(message_id, reason): params as the caller built them. */
    public void reportMessage(ArrayList<Object> params, ForumRequestCallback callback) {
        PmEngineCall.call(activity, forumStatus, "report_pm", params, callback);
    }

    /**
     * Opens CreatePmActivity for pm: 1 quote-reply, 2 forward, 3 reply to all, 4 reply, 6 new
     * message; text is put into the body.
     */
    public void startCompose(int action, String text, PrivateMessage pm, ProfilesCheckFollowBean followBean) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CreatePmActivity.class);
        intent.putExtra("tapatalk_forum_id", forumStatus.getId());
        intent.putExtra("action", action);
        if (pm != null) {
            intent.putExtra("pm", pm);
        }
        if (text != null) {
            intent.putExtra("text", text);
        }
        if (followBean != null) {
            intent.putExtra("followBean", followBean);
        }
        activity.startActivityForResult(intent, 40001);
    }

    /** Keeps the subject and quoted body of a get_quote_pm answer on pm, for the composer. */
    public static void updatePrivateMessage(HashMap<String, Object> map, PrivateMessage pm) {
        if (map == null || pm == null) {
            return;
        }
        String subject = text(map.get("msg_subject"));
        String body = text(map.get("text_body"));
        if (subject != null) {
            pm.setQuoteSubject(subject);
        }
        if (body != null) {
            pm.setQuoteText(body);
        }
    }

    static byte[] bytes(String s) {
        try {
            return s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s.getBytes();
        }
    }

    /** A string of the answer (texts come as byte[]). */
    static String text(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof byte[]) {
            try {
                return new String((byte[]) o, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return new String((byte[]) o);
            }
        }
        return String.valueOf(o);
    }

    static int number(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return o == null ? 0 : Integer.parseInt(text(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
