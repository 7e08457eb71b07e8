package com.syledor.tapatalkpro.bean;

import android.view.View;
import android.widget.ImageView;

import com.syledor.tapatalkpro.view.TtfTypeTextView;
import com.syledor.tools.roundedimageview.RoundedImageView;

/** The views of one layout_person_item row, kept as the row's tag (PublicProfilesForumAccount.getView). */
class PersonItemViewHolder {
    RoundedImageView avatar;
    TtfTypeTextView forumName;
    TtfTypeTextView username;
    ImageView followIcon;
    ImageView vipIcon;
    View divider;
    View moderatorLogo;
    View adminLogo;
}
