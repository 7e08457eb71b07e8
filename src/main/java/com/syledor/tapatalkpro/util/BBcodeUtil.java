package com.syledor.tapatalkpro.util;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Topic;

/** BBCode of short texts: emoji codes ([emoji12]) become the HTML images HtmlImageGetter draws. */
public final class BBcodeUtil {

    private BBcodeUtil() {
    }

    static String emojiToHtml(String text) {
        if (text == null) return "";
        return text.replaceAll("\\[(emoji\\d+)\\]", "<img src='$1.png'/>");
    }

    public static String parseAllShortContentEmoji(String text, ForumStatus forumStatus) {
        return emojiToHtml(text);
    }

    public static String parseEmojiForFeed(String text, Topic topic) {
        return emojiToHtml(text);
    }
}
