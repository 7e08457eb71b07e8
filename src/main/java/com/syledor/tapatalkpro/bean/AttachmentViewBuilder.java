/*
 * Turns one attachment into a full-width TextView labelled with its name and rounded-up size,
 * which opens the attachment URL in another app when tapped.
 */
package com.syledor.tapatalkpro.bean;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.forum.AttachmentsHolder;

/**
 * Builds the row of one attachment listed below a post: its file name (and size); a click opens the
 * attachment's url.
 */
public class AttachmentViewBuilder {

    public View buildView(final Activity activity, ForumStatus forumStatus, final AttachmentBean attachment, AttachmentsHolder holder) {
        TextView view = new TextView(activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Without a file name, the URL is shown instead.
        String name = attachment.getFilename() != null ? attachment.getFilename() : attachment.getUrl();
        if (attachment.getFilesize() > 0) {
            // Integer division that rounds up: 1500 bytes gives (1500 + 1023) / 1024 = 2 KB, and
            // 1024 bytes gives exactly 1 KB.
            name = name + " (" + (attachment.getFilesize() + 1023) / 1024 + " KB)";
        }
        view.setText(name);
        if (attachment.getUrl() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // startActivity throws when no app can handle the URL; the error is only
                    // logged, so the tap does nothing.
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attachment.getUrl())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return view;
    }
}
