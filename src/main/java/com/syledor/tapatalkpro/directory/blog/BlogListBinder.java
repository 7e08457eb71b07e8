/*
 * Copies one BlogListItem into a BlogListItemHolder's views; each view is touched only when the
 * holder found it, so a layout lacking one still binds.
 */
package com.syledor.tapatalkpro.directory.blog;

import android.app.Activity;
import android.view.View;

import com.syledor.tapatalkpro.bean.BlogListItem;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.ImageUtils;
import com.tapatalk.chalkbucketcomforums.R;

/** Fills a blog entry card: the blog's name and logo, the title, the author and the preview image. */
public class BlogListBinder {

    private final Activity activity;

    public BlogListBinder(Activity activity) {
        this.activity = activity;
    }

    public void bind(BlogListItemHolder holder, BlogListItem item) {
        if (holder == null || item == null) return;
        // The theme picks which default forum icon is passed as the logo's fallback.
        boolean light = ThemeSettings.isLightTheme(activity);
        if (holder.forumName != null) holder.forumName.setText(item.getForumName());
        if (holder.forumIcon != null) {
            ImageUtils.displayImageWithFallback(activity, item.getForumLogo(), holder.forumIcon,
                    light ? R.drawable.forum_defaulticon : R.drawable.forum_defaulticon_dark);
        }
        if (holder.title != null) holder.title.setText(item.getBlogTitle());
        if (holder.author != null) holder.author.setText(item.getUserName());
        if (holder.photo != null) {
            // An empty preview hides the photo; VISIBLE is set again because a recycled holder may
            // come from an item whose photo was hidden.
            if (StringUtil.isEmpty(item.getPreviewImage())) {
                holder.photo.setVisibility(View.GONE);
            } else {
                holder.photo.setVisibility(View.VISIBLE);
                ImageUtils.displayImage(item.getPreviewImage(), holder.photo);
            }
        }
    }
}
