/*
 * Holds one private message as a serializable value. createPMBean fills it from a decoded
 * get_message map, turning raw XML-RPC values into strings, times into epoch milliseconds and the
 * sender role into a number. The setters let callers fill or change any field later, such as the
 * quote fields once a reply or forward is prepared. The two lists start empty, not null, so
 * callers can add to them directly.
 */
package com.syledor.tapatalkpro.bean;

import android.content.Context;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * One private message, built from the forum engines get_message answer.
 */
public class PrivateMessage implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String msgId;
    private String boxId;
    private boolean inbox;
    private String msgFrom;
    private String msgFromDisplay;
    private String msgFromId;
    private String msgSubject;
    private String textBody;
    private String iconUrl;
    private String cookies;
    /**
     * Epoch milliseconds; it stays 0 when the map has neither a sent_date nor a timestamp that
     * parses.
     */
    private long timeStamp;
    private int msgState;
    /**
     * 1 for admin, 2 for mod, 0 for anything else, as set by createPMBean.
     */
    private int userIndentity;
    private ArrayList<String> msgTo = new ArrayList<String>();
    private ArrayList<ImageBean> imageBeansFinished = new ArrayList<ImageBean>();
    /** Subject and quoted body for a reply or forward (get_quote_pm), null until fetched. */
    private String quoteSubject;
    private String quoteText;

    public String getQuoteSubject() {
        return quoteSubject;
    }

    public void setQuoteSubject(String quoteSubject) {
        this.quoteSubject = quoteSubject;
    }

    public String getQuoteText() {
        return quoteText;
    }

    public void setQuoteText(String quoteText) {
        this.quoteText = quoteText;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgid(String msgId) {
        this.msgId = msgId;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public boolean isInbox() {
        return inbox;
    }

    public void setInbox(boolean inbox) {
        this.inbox = inbox;
    }

    public String getMsgFrom() {
        return msgFrom;
    }

    public void setMsgFrom(String msgFrom) {
        this.msgFrom = msgFrom;
    }

    public String getMsgFromDisplay() {
        return msgFromDisplay;
    }

    public void setMsgFromDisplay(String msgFromDisplay) {
        this.msgFromDisplay = msgFromDisplay;
    }

    public String getMsgFromId() {
        return msgFromId;
    }

    public void setMsgFromId(String msgFromId) {
        this.msgFromId = msgFromId;
    }

    public String getMsgSubject() {
        return msgSubject;
    }

    public void setMsgSubject(String msgSubject) {
        this.msgSubject = msgSubject;
    }

    public String getTextBody() {
        return textBody;
    }

    public void setTextBody(String textBody) {
        this.textBody = textBody;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getMsgState() {
        return msgState;
    }

    public void setMsgState(int msgState) {
        this.msgState = msgState;
    }

    public int getUserIndentity() {
        return userIndentity;
    }

    public void setUserIndentity(int userIndentity) {
        this.userIndentity = userIndentity;
    }

    public ArrayList<String> getMsgTo() {
        return msgTo;
    }

    public void setMsgTo(ArrayList<String> msgTo) {
        this.msgTo = msgTo;
    }

    public ArrayList<ImageBean> getImageBeansFinished() {
        return imageBeansFinished;
    }

    public void setImageBeansFinished(ArrayList<ImageBean> imageBeansFinished) {
        this.imageBeansFinished = imageBeansFinished;
    }

    /**
     * Builds the message from a get_message map: strings come as byte[] (base64 on the wire) or
     * String, "msg_to" is an Object[] of maps with "username", "sent_date" a Date.
     */
    public static PrivateMessage createPMBean(HashMap<String, Object> map, Context context, String boxId, boolean isInbox) {
        // boxId and inbox are set before the null check, so even a null map gives a message tied
        // to its box, with every other field at its default.
        PrivateMessage pm = new PrivateMessage();
        pm.boxId = boxId;
        pm.inbox = isInbox;
        if (map == null) {
            return pm;
        }
        pm.msgId = str(map.get("msg_id"));
        pm.msgFrom = str(map.get("msg_from"));
        pm.msgFromDisplay = str(map.get("msg_from_display_name"));
        // Falls back to the login name when the display name is missing or empty.
        if (pm.msgFromDisplay == null || pm.msgFromDisplay.length() == 0) {
            pm.msgFromDisplay = pm.msgFrom;
        }
        pm.msgFromId = str(map.get("msg_from_id"));
        pm.msgSubject = str(map.get("msg_subject"));
        pm.textBody = str(map.get("text_body"));
        pm.iconUrl = str(map.get("icon_url"));
        // A missing or non-numeric msg_state leaves the default 0.
        Object state = map.get("msg_state");
        if (state instanceof Number) {
            pm.msgState = ((Number) state).intValue();
        }
        Object date = map.get("sent_date");
        if (date instanceof Date) {
            pm.timeStamp = ((Date) date).getTime();
        }
        // timestamp is read after sent_date and wins when it parses. It is in seconds and is
        // scaled to milliseconds, so "1500000000" gives 1500000000000. A value that does not parse
        // keeps the sent_date time.
        Object timestamp = map.get("timestamp");
        if (timestamp != null) {
            try {
                pm.timeStamp = Long.parseLong(str(timestamp)) * 1000L;
            } catch (NumberFormatException ignored) {
            }
        }
        Object identity = map.get("user_type");
        String type = str(identity);
        // The comparison ignores case, so "Admin" also maps to 1; a missing or different type
        // leaves 0.
        if ("admin".equalsIgnoreCase(type)) {
            pm.userIndentity = 1;
        } else if ("mod".equalsIgnoreCase(type)) {
            pm.userIndentity = 2;
        }
        // Entries that are not HashMaps, or that have no username, are skipped, and the msg_to
        // order is kept.
        Object to = map.get("msg_to");
        if (to instanceof Object[]) {
            for (Object o : (Object[]) to) {
                if (o instanceof HashMap) {
                    String name = str(((HashMap<?, ?>) o).get("username"));
                    if (name != null) {
                        pm.msgTo.add(name);
                    }
                }
            }
        }
        return pm;
    }

    /**
     * Unlike PostData.text, null stays null here, and the display-name fallback and the msg_to
     * filter rely on that. The catch branch uses the platform charset and is reached only if UTF-8
     * is reported as unsupported.
     */
    private static String str(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof byte[]) {
            try {
                return new String((byte[]) o, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                return new String((byte[]) o);
            }
        }
        return String.valueOf(o);
    }

}
