/*
 * Drives the contextual action mode for one long-pressed message in a box list. onCreateActionMode
 * builds the menu from the forum's permissions and the message state. onActionItemClicked passes
 * the chosen item to the MessageActionListener, with the message or its position.
 * onDestroyActionMode resets the shared flag and the selection, then refreshes the list.
 * isSelected reports only the position given at construction, and the list adapter uses it to
 * highlight the row.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.app.Activity;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.PrivateMessage;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * The action mode of a long-pressed message in a box list: reply, forward (when the forum lets
 * the user send messages), mark unread (inbox, when the forum supports it), delete and the
 * sender's profile. Each item closes the mode.
 */
final class MessageSelectionCallback implements ActionMode.Callback {

    /**
     * Ids of the menu items added in onCreateActionMode and switched on in onActionItemClicked.
     */
    static final int ITEM_REPLY = 1, ITEM_FORWARD = 2, ITEM_MARK_UNREAD = 3, ITEM_DELETE = 4, ITEM_PROFILE = 5;

    private final Activity activity;
    final PrivateMessage message;
    private final ForumStatus forumStatus;
    final int position;
    private final MessageActionListener actionListener;
    private final ListView listView;
    private final boolean inbox;
    private SelectionListener selectionListener;
    ActionMode actionMode;

    MessageSelectionCallback(Activity activity, PrivateMessage message, ForumStatus forumStatus, int position,
                             MessageActionListener actionListener, ListView listView, boolean inbox) {
        this.activity = activity;
        this.message = message;
        this.forumStatus = forumStatus;
        this.position = position;
        this.actionListener = actionListener;
        this.listView = listView;
        this.inbox = inbox;
    }

    void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    void setActionMode(ActionMode mode) {
        this.actionMode = mode;
    }

    /**
     * Only the long-pressed position counts as selected, so at most one row is highlighted.
     */
    boolean isSelected(int index) {
        return index == position;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        if (forumStatus.isCanSendPm()) {
            menu.add(0, ITEM_REPLY, 0, activity.getString(R.string.forumnavigateactivity_menu_reply_pm));
            menu.add(0, ITEM_FORWARD, 1, activity.getString(R.string.forumnavigateactivity_menu_forward_pm));
        }
        // Mark unread is offered only in the inbox, only when the forum supports it, and only for
        // a message that is not already unread (state 1).
        if (inbox && forumStatus.isMarkPmUnread() && message.getMsgState() != 1) {
            menu.add(0, ITEM_MARK_UNREAD, 2, activity.getString(R.string.forumnavigateactivity_dlg_item_mark_unread));
        }
        // Delete and the sender's profile are offered in every case.
        menu.add(0, ITEM_DELETE, 3, activity.getString(R.string.forumnavigateactivity_dlg_item_delete));
        menu.add(0, ITEM_PROFILE, 4, activity.getString(R.string.pm_sender_profile));
        mode.setTitle(message.getMsgSubject());
        if (selectionListener != null) {
            selectionListener.setSelectionMode(true);
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The menu is built once in onCreateActionMode and never changes, so there is nothing to
        // update here.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case ITEM_REPLY:
                actionListener.replyToMessage(message);
                break;
            case ITEM_FORWARD:
                actionListener.forwardMessage(message);
                break;
            case ITEM_MARK_UNREAD:
                actionListener.markPositionUnread(position);
                break;
            case ITEM_DELETE:
                actionListener.deleteMessage(message);
                break;
            case ITEM_PROFILE:
                actionListener.openMessage(message);
                break;
            default:
                // Unknown ids are left unhandled, and the mode stays open.
                return false;
        }
        // Every handled item ends the mode, which leads to onDestroyActionMode.
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Resets the shared static flag, so the pager sees that no action mode is open.
        PmPagerFragment.isActionModeActive = false;
        if (selectionListener != null) {
            selectionListener.setSelectionMode(false);
            selectionListener.clearSelection();
        }
        if (listView != null) {
            listView.clearChoices();
        }
        // The refresh comes last, after the selection listener and list choices have been cleared,
        // so the rows redraw from the cleared state.
        actionListener.refreshList();
    }
}
