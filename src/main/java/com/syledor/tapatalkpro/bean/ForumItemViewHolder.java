package com.syledor.tapatalkpro.bean;

import android.widget.ImageView;

import com.syledor.tapatalkpro.view.TtfTypeTextView;
import com.syledor.tools.roundedimageview.RoundedImageView;

/** The views of one layout_forum_item row, kept as the row's tag (PublicProfilesForum.getView). */
class ForumItemViewHolder {
    RoundedImageView icon;
    TtfTypeTextView name;
    TtfTypeTextView url;
    ImageView arrow;
}
