package com.syledor.tapatalkpro.directory.search;

import android.widget.ImageView;

/**
 * Actions on the rows of SearchForumAdapter. Every method does nothing unless overridden; a tap on
 * a row reaches onItemClick, which hands it to onCardClick by default (the tag results page
 * handles its cards there).
 */
public abstract class CardActionListener {

    /** "See more" or a section's "more" action, with the section's type. */
    public void onMoreClick(int type) {
    }

    /** The recent searches section's "clear" action. */
    public void onClearHistory(int type) {
    }

    /** The follow icon of a forum, blog or chat room row. */
    public void onFollowClick(Object item, ImageView followIcon, int position, int type) {
    }

    public void onItemLongClick(int groupPosition, int childPosition) {
    }

    /** The follow (or remove) icon of an interest row. */
    public void onInterestFollowClick(Object item) {
    }

    /** A tap on a row; type is the row's view type. */
    public void onItemClick(Object item, int type) {
        onCardClick(item, type);
    }

    public void onCardClick(Object item, int type) {
    }

    public void onGroupClick(int id) {
    }

    public void onItemSelected(Object item) {
    }

    public void onChildClick(int groupPosition, int childPosition) {
    }
}
