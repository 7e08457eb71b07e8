package com.syledor.tapatalkpro.adapter.post;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.ConversationDataWithImages;
import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.ImageBean;
import com.syledor.tools.imagedownload.ImageDownloadItem;

import java.util.List;

/**
 * Builds the views of a post's content parts: a TextView for each text part and an ImageView for
 * each ImageBean. Each image gets its download item and is added to the holder's finished images,
 * from where the list loads them.
 */
public class PostViewBuilder {
    private final Activity activity;
    private final View.OnClickListener imageClickListener;
    private final ForumStatus forumStatus;

    /** imageClickListener may be null: the images are then not clickable. */
    public PostViewBuilder(Activity activity, View.OnClickListener imageClickListener, ForumStatus forumStatus) {
        this.activity = activity;
        this.imageClickListener = imageClickListener;
        this.forumStatus = forumStatus;
    }

    /**
     * One view per part (null for a part of unknown type). position is the row's index, stored as
     * the image views' tag; selectable makes the text selectable.
     */
    @SuppressWarnings("unchecked")
    public View[] buildViews(List<Object> parts, ConversationDataWithImages holder, int position, boolean selectable) {
        if (parts == null) {
            return new View[0];
        }
        View[] views = new View[parts.size()];
        for (int i = 0; i < parts.size(); i++) {
            Object part = parts.get(i);
            if (part instanceof CharSequence) {
                TextView text = new TextView(activity);
                text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                text.setText((CharSequence) part);
                text.setTextIsSelectable(selectable);
                views[i] = text;
            } else if (part instanceof ImageBean) {
                ImageBean image = (ImageBean) part;
                ImageView imageView = new ImageView(activity);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setAdjustViewBounds(true);
                imageView.setTag(position);
                if (imageClickListener != null) {
                    imageView.setOnClickListener(imageClickListener);
                }
                image.downloadItem = new ImageDownloadItem(image.getImageUrl(), imageView);
                if (holder != null) {
                    holder.getImageBeansFinished().add(image);
                }
                views[i] = imageView;
            }
        }
        return views;
    }
}
