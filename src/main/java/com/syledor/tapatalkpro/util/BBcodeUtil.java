package com.syledor.tapatalkpro.util;

import android.text.TextUtils;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.Topic;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Forum BBCode: turned into the HTML the content views show, and emoji written as [emojiXXXX]
 * codes (the code point in hex) for forums that keep emoji that way.
 */
public final class BBcodeUtil {

    private static final Pattern EMOJI_CODE = Pattern.compile("\\[emoji([0-9a-fA-F]{4,6})\\]");

    private BBcodeUtil() {
    }

    /**
     * The HTML of a BBCode text: [b] [i] [u] [s], [url] and [url=..], [img] (as &lt;img src&gt;),
     * [quote] and [quote=name] (as blockquote), [emojiXXXX], line breaks; other text is escaped.
     * showImages false writes an image as its link.
     */
    public static String process(String text, ForumStatus forumStatus, boolean showImages, boolean unused1,
                                 boolean unused2, int level, Object extra) {
        if (text == null) {
            return "";
        }
        String html = TextUtils.htmlEncode(text);
        html = replace(html, "(?is)\\[b\\](.*?)\\[/b\\]", "<b>$1</b>");
        html = replace(html, "(?is)\\[i\\](.*?)\\[/i\\]", "<i>$1</i>");
        html = replace(html, "(?is)\\[u\\](.*?)\\[/u\\]", "<u>$1</u>");
        html = replace(html, "(?is)\\[s\\](.*?)\\[/s\\]", "<strike>$1</strike>");
        html = replace(html, "(?is)\\[img\\](.*?)\\[/img\\]", showImages ? "<img src=\"$1\"/>" : "<a href=\"$1\">$1</a>");
        html = replace(html, "(?is)\\[url=(.*?)\\](.*?)\\[/url\\]", "<a href=\"$1\">$2</a>");
        html = replace(html, "(?is)\\[url\\](.*?)\\[/url\\]", "<a href=\"$1\">$1</a>");
        html = replace(html, "(?is)\\[quote=(.*?)\\]", "<blockquote><b>$1:</b><br/>");
        html = replace(html, "(?is)\\[quote\\]", "<blockquote>");
        html = replace(html, "(?is)\\[/quote\\]", "</blockquote>");
        html = parseEmojiCodes(html);
        return html.replace("\r\n", "\n").replace("\n", "<br/>");
    }

    /** Writes each emoji character of text as its [emojiXXXX] code. */
    public static String parseAllForumPublicSmileToEmojiBBCode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            if (isEmoji(cp)) {
                sb.append("[emoji").append(Integer.toHexString(cp)).append(']');
            } else {
                sb.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /** Turns [emojiXXXX] codes back into their characters. */
    public static String parseEmojiCodes(String text) {
        Matcher m = EMOJI_CODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int cp = Integer.parseInt(m.group(1), 16);
            m.appendReplacement(sb, Matcher.quoteReplacement(Character.isValidCodePoint(cp) ? new String(Character.toChars(cp)) : m.group(0)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static boolean isEmoji(int cp) {
        return (cp >= 0x1F300 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF);
    }

    private static String replace(String text, String regex, String replacement) {
        return text.replaceAll(regex, replacement);
    }

    /** A card's short content: its emoji codes as characters. */
    public static String parseAllShortContentEmoji(String text, ForumStatus forumStatus) {
        return text == null ? "" : parseEmojiCodes(text);
    }

    /** A feed card's title or short content: its emoji codes as characters. */
    public static String parseEmojiForFeed(String text, Topic topic) {
        return text == null ? "" : parseEmojiCodes(text);
    }
}
