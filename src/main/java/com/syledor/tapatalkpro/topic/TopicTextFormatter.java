package com.syledor.tapatalkpro.topic;

import com.syledor.tapatalkpro.bean.Topic;
import com.syledor.tapatalkpro.util.StringUtil;

/** Display texts of a topic card. */
public final class TopicTextFormatter {

    private TopicTextFormatter() {
    }

    /** The author shown on a card that came without a display name: the author's id, or "". */
    public static String buildDisplayUsername(Topic topic) {
        if (topic == null || StringUtil.isEmpty(topic.getAuthorId())) return "";
        return topic.getAuthorId();
    }

    public static String formatViewCount(int count) {
        return StringUtil.formatCount(count);
    }

    public static String formatReplyCount(int count) {
        return StringUtil.formatCount(count);
    }
}
