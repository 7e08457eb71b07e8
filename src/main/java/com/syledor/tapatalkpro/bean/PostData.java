/*
 * Turns one post map into a serializable value, then derives display forms from its BBCode body:
 * an ordered list of image links, an HTML string with the images stripped, and a popup menu that
 * copies or shares the raw text. fromMap is the only code shown that fills the fields, since the
 * class has no setters. getImageUrls and getHtmlContent share the IMG pattern, so both agree on
 * what counts as an image.
 */
package com.syledor.tapatalkpro.bean;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.syledor.tools.net.forum.XmlRpcCodec;
import com.tapatalk.chalkbucketcomforums.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One post of a thread ("get_thread" posts): id, title, BBCode body, author, time. The body is
 * turned into HTML for display, and its [img] links into the image list the adapter loads.
 */
public class PostData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String postId;
    private String title;
    private String content;
    private String authorId;
    private String authorName;
    private String iconUrl;
    private Date postTime;
    private boolean online;
    /** The position of the post in the whole thread, from 0. */
    private int floor;

    /**
     * Missing keys become empty strings through text, not null. post_time is kept only when it is
     * already a Date, and is_online counts only when it is exactly Boolean.TRUE, so a string "1"
     * reads as offline.
     */
    public static PostData fromMap(Map<?, ?> map, int floor) {
        PostData post = new PostData();
        post.postId = text(map.get("post_id"));
        post.title = text(map.get("post_title"));
        post.content = text(map.get("post_content"));
        post.authorId = text(map.get("post_author_id"));
        post.authorName = text(map.get("post_author_name"));
        post.iconUrl = text(map.get("icon_url"));
        post.postTime = map.get("post_time") instanceof Date ? (Date) map.get("post_time") : null;
        post.online = Boolean.TRUE.equals(map.get("is_online"));
        post.floor = floor;
        return post;
    }

    /**
     * XML-RPC base64 values arrive as byte[] and are decoded as UTF-8; any other value uses its
     * toString, and null gives "".
     */
    static String text(Object o) {
        if (o == null) {
            return "";
        }
        return o instanceof byte[] ? new String((byte[]) o, XmlRpcCodec.UTF8) : o.toString();
    }

    public String getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Date getPostTime() {
        return postTime;
    }

    public boolean isOnline() {
        return online;
    }

    public int getFloor() {
        return floor;
    }

    /**
     * The lazy .*? stops at the first closing tag, so two images on one line give two matches.
     * DOTALL lets a link span line breaks, and [IMG] matches too.
     */
    private static final Pattern IMG = Pattern.compile("\\[img\\](.*?)\\[/img\\]", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** The image links of the body ([img]...[/img]), in order. */
    public ArrayList<String> getImageUrls() {
        ArrayList<String> urls = new ArrayList<String>();
        Matcher m = IMG.matcher(content == null ? "" : content);
        while (m.find()) {
            // Whitespace around each link is trimmed; an empty [img][/img] still adds an empty
            // string.
            urls.add(m.group(1).trim());
        }
        return urls;
    }

    /**
     * The body as HTML: text escaped, line breaks kept, [b] [i] [u] [url] [quote] turned into tags,
     * images left out (they are shown as images below the text).
     */
    public String getHtmlContent() {
        String s = content == null ? "" : content;
        s = IMG.matcher(s).replaceAll("");
        // & is replaced first, or the & of each &lt; made next would turn into &amp;lt;. Example:
        // a<b&c becomes a&lt;b&amp;c.
        s = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        // Tags are matched case-insensitively and lazily across lines, so [B]hi[/b] becomes
        // <b>hi</b>.
        s = s.replaceAll("(?is)\\[b\\](.*?)\\[/b\\]", "<b>$1</b>");
        s = s.replaceAll("(?is)\\[i\\](.*?)\\[/i\\]", "<i>$1</i>");
        s = s.replaceAll("(?is)\\[u\\](.*?)\\[/u\\]", "<u>$1</u>");
        // href and link text come from the already escaped body, so an & in a link shows as &amp;
        // inside the attribute.
        s = s.replaceAll("(?is)\\[url=([^\\]]+)\\](.*?)\\[/url\\]", "<a href=\"$1\">$2</a>");
        s = s.replaceAll("(?is)\\[url\\](.*?)\\[/url\\]", "<a href=\"$1\">$1</a>");
        // Both [quote] and [quote=name] become a blockquote; the name after = is dropped.
        s = s.replaceAll("(?is)\\[quote(?:=[^\\]]*)?\\](.*?)\\[/quote\\]", "<blockquote>$1</blockquote>");
        // Trimming comes before newlines turn into <br/>, so leading and trailing blank lines add
        // no breaks.
        return s.trim().replace("\n", "<br/>");
    }

    /** The post's actions in a menu at anchor: copy the text, share it. */
    public void showQuickAction(final View anchor, int position) {
        // Without an anchor there is no context to build the menu, so the call does nothing;
        // position is not read.
        if (anchor == null) {
            return;
        }
        final Context context = anchor.getContext();
        PopupMenu menu = new PopupMenu(context, anchor);
        menu.getMenu().add(0, 1, 0, R.string.post_action_copy);
        menu.getMenu().add(0, 2, 1, R.string.share);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Ids 1 and 2 are the items added above: 1 copies and any other id shares.
                if (item.getItemId() == 1) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the raw BBCode body, not the HTML, with the title as the clip label.
                    clipboard.setPrimaryClip(ClipData.newPlainText(title, content));
                    Toast.makeText(context, R.string.post_action_copied, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, content);
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
                }
                return true;
            }
        });
        menu.show();
    }
}
