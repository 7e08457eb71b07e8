/*
 * ConversationDataParser builds one ConversationData per map-shaped message of a conversation and
 * returns them in message order. For each message, parse fills the ids, times and author, then
 * splitContent and addText fill the posts list with trimmed text and image parts in body order.
 * Attachments come after the body: image attachments are added both to the inline list and to the
 * end of posts, and any other attachment goes to the bottom list. A null conversation or message
 * array gives an empty list.
 */
package com.syledor.tapatalkpro.bean.parser;

import android.content.Context;

import com.syledor.tapatalkpro.bean.AttachmentBean;
import com.syledor.tapatalkpro.bean.Conversation;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.ImageBean;
import com.syledor.tapatalkpro.bean.Participant;
import com.syledor.tapatalkpro.forum.conversation.ConversationData;
import com.syledor.tapatalkpro.net.ApiResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the messages of a get_conversation page (conversation.getConvList(), one map per message)
 * into ConversationData rows: the author is looked up among the conversation's participants, the
 * body is split into text parts and [img] images, and attachments go inline (images) or to the
 * bottom (other files).
 */
public final class ConversationDataParser {

    /**
     * Non-greedy, so two tags in one body match separately. DOTALL lets a URL span line breaks,
     * and CASE_INSENSITIVE also accepts [IMG]. For example, "hi[img] u [/img]bye" gives "hi", an
     * image "u", then "bye".
     */
    private static final Pattern IMG = Pattern.compile("\\[img\\](.*?)\\[/img\\]", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * Private so the class is used only through its static methods.
     */
    private ConversationDataParser() {
    }

    public static ArrayList<ConversationData> parse(Conversation conversation, ForumStatus forumStatus, Context context) {
        ArrayList<ConversationData> list = new ArrayList<ConversationData>();
        Object[] messages = conversation == null ? null : conversation.getConvList();
        if (messages == null) {
            return list;
        }
        for (Object o : messages) {
            // Entries that are not maps are skipped, so the result can be shorter than the message
            // array.
            if (!(o instanceof Map)) {
                continue;
            }
            ApiResponse msg = new ApiResponse((Map) o);
            ConversationData data = new ConversationData();
            data.setMsgId(msg.getString("msg_id"));
            String authorId = msg.getString("msg_author_id");
            data.setAuthorId(authorId);
            // An author id missing from the participant map leaves the participant null.
            Participant author = authorId == null ? null : conversation.getPartcipated().get(authorId);
            data.setParticipant(author);
            data.setUserIdentity(identity(conversation, authorId));
            // The timestamp is parsed as long with 0 as the fallback, then cast to int.
            data.setTimestamp((int) ApiResponse.toLong(msg.get("timestamp"), 0));
            Object time = msg.get("post_time");
            // A Date post_time is stored as its epoch milliseconds in text; any other value goes
            // through asString.
            data.setPost_time(time instanceof Date ? String.valueOf(((Date) time).getTime()) : ApiResponse.asString(time));
            data.setShowMode(Boolean.TRUE.equals(msg.getBoolean("new_post", false)));
            // Defaults to "" so splitContent always gets a non-null body.
            String body = msg.getString("msg_content", "");
            data.setContent(body);
            splitContent(body, data);
            Object attachments = msg.get("attachments");
            if (attachments instanceof Object[]) {
                for (Object a : (Object[]) attachments) {
                    if (a instanceof Map) {
                        addAttachment(new ApiResponse((Map) a), data);
                    }
                }
            }
            list.add(data);
        }
        return list;
    }

    /** 2 for an administrator, 1 for a moderator, 0 otherwise (participants' user_type). */
    private static int identity(Conversation conversation, String authorId) {
        // Repeats the participant lookup that parse made. A missing author or user_type gives 0;
        // for example, user_type "Moderator" gives 1.
        Participant p = authorId == null ? null : conversation.getPartcipated().get(authorId);
        String type = p == null ? null : p.getUser_type();
        if ("admin".equalsIgnoreCase(type)) {
            return 2;
        }
        if ("mod".equalsIgnoreCase(type) || "moderator".equalsIgnoreCase(type)) {
            return 1;
        }
        return 0;
    }

    private static void splitContent(String body, ConversationData data) {
        Matcher m = IMG.matcher(body);
        int last = 0;
        // Each match first adds the text since the previous match, then the image, so posts keeps
        // the body's order.
        while (m.find()) {
            addText(body.substring(last, m.start()), data);
            ImageBean image = new ImageBean();
            // The URL between the tags is trimmed; an empty pair of tags still adds an image with
            // an empty URL.
            image.setImageUrl(m.group(1).trim());
            data.getPosts().add(image);
            last = m.end();
        }
        // Adds the text after the last tag, or the whole body when no tag matched.
        addText(body.substring(last), data);
    }

    private static void addText(String text, ConversationData data) {
        // Text made only of whitespace adds nothing, and what is added is trimmed.
        if (text.trim().length() > 0) {
            data.getPosts().add(text.trim());
        }
    }

    private static void addAttachment(ApiResponse a, ConversationData data) {
        AttachmentBean bean = new AttachmentBean();
        bean.setAttachmentId(a.getString("attachment_id"));
        bean.setContentType(a.getString("content_type", ""));
        bean.setFilename(a.getString("filename"));
        bean.setUrl(a.getString("url"));
        bean.setThumbnailUrl(a.getString("thumbnail_url"));
        bean.setFilesize(a.getInt("filesize", 0));
        // Only a content_type equal to "image", ignoring case, counts as inline. The "" default
        // and any other value go to the bottom list.
        if ("image".equalsIgnoreCase(bean.getContentType())) {
            data.getInLineAttachments().add(bean);
            ImageBean image = new ImageBean();
            image.setImageUrl(bean.getUrl());
            // The image is added after all body parts, so inline attachments show after the
            // message text.
            data.getPosts().add(image);
        } else {
            data.getBottomAttachments().add(bean);
        }
    }
}
