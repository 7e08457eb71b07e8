/*
 * Splits post or message HTML at each image tag into text and image views, keeping their order.
 * buildViews walks the image matches and hands each text run in between to addText. It creates an
 * ImageView and an ImageDownloadItem for each image, and when a message is given, findImage ties
 * each download to one of the message's image beans. Downloads start here only when asked.
 */
package com.syledor.tapatalkpro.adapter.content;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.ImageBean;
import com.syledor.tapatalkpro.bean.PrivateMessage;
import com.syledor.tools.imagedownload.ImageDownloadItem;
import com.syledor.tools.imagedownload.ImageDownloadManager;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds the views of a post or message body from its HTML (BBcodeUtil.process): text runs as
 * TextViews, each image as an ImageView whose download is registered on the message's image
 * beans (loaded later, when scrolling settles, or at once when asked).
 */
public class PostContentBuilder {

    /**
     * Matches only the exact form <img src="..."/>; the non-greedy group stops at the first
     * closing quote.
     */
    private static final Pattern IMG = Pattern.compile("<img src=\"(.*?)\"/>");

    private final Activity activity;
    private final Object post;
    private final ForumStatus forumStatus;
    private final boolean isPm;

    public PostContentBuilder(Activity activity, Object post, ForumStatus forumStatus, boolean isPm) {
        this.activity = activity;
        this.post = post;
        this.forumStatus = forumStatus;
        this.isPm = isPm;
    }

    /**
     * The views of html, in order; images are registered on pm's image beans, and with
     * loadImagesNow their downloads start at once.
     */
    public View[] buildViews(String html, PrivateMessage pm, boolean loadImagesNow) {
        ArrayList<View> views = new ArrayList<View>();
        ArrayList<ImageDownloadItem> downloads = new ArrayList<ImageDownloadItem>();
        // A null html is matched as empty text, so it yields no views.
        Matcher m = IMG.matcher(html == null ? "" : html);
        int last = 0;
        while (m.find()) {
            addText(views, html.substring(last, m.start()));
            // The src is HTML-escaped inside the markup; Html.fromHtml turns entities such as
            // &amp; back into characters to give the real URL.
            String url = Html.fromHtml(m.group(1)).toString();
            ImageView image = new ImageView(activity);
            image.setAdjustViewBounds(true);
            image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            image.setContentDescription(url);
            views.add(image);
            ImageDownloadItem download = new ImageDownloadItem(url, image);
            downloads.add(download);
            if (pm != null) {
                ImageBean bean = findImage(pm, url);
                bean.downloadItem = download;
            }
            last = m.end();
        }
        addText(views, html == null ? "" : html.substring(last));
        if (loadImagesNow) {
            ImageDownloadManager.loadImages(downloads, activity, false);
        }
        return views.toArray(new View[views.size()]);
    }

    /**
     * Returns the first bean with this URL that has no download yet, or else appends a new one.
     * For two images with the same URL, the first reuses the existing bean and the second gets a
     * fresh bean, so each download has its own bean.
     */
    private static ImageBean findImage(PrivateMessage pm, String url) {
        for (ImageBean bean : pm.getImageBeansFinished()) {
            if (url.equals(bean.getImageUrl()) && bean.downloadItem == null) {
                return bean;
            }
        }
        ImageBean bean = new ImageBean();
        bean.setImageUrl(url);
        pm.getImageBeansFinished().add(bean);
        return bean;
    }

    private void addText(ArrayList<View> views, String html) {
        // Drops runs of <br/> at both ends so that breaks around an image do not leave blank text
        // views; a run that is empty or only whitespace adds nothing.
        String trimmed = html.replaceAll("^(<br/>)+|(<br/>)+$", "");
        if (trimmed.trim().length() == 0) {
            return;
        }
        TextView text = new TextView(activity);
        text.setText(Html.fromHtml(trimmed));
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setTextIsSelectable(true);
        views.add(text);
    }
}
