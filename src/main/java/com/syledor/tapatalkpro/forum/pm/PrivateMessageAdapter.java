/*
 * Adapts a list of PrivateMessage objects to rows built in code. Each row is a vertical
 * LinearLayout of three TextViews, kept in a RowHolder tag so that recycled rows skip the build.
 * The inbox flag decides whether a row names the sender or the recipients. Highlighting comes from
 * the MessageSelectionCallback given to setSelectionCallback, which getView asks about each row.
 */
package com.syledor.tapatalkpro.forum.pm;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.bean.PrivateMessage;
import com.syledor.tapatalkpro.settings.TimeFormatSettings;
import com.syledor.tapatalkpro.util.StringUtil;

import java.util.ArrayList;

/**
 * Rows of a message box: the other party (the sender in the inbox, the recipients in the sent
 * box), the subject (bold while unread, state 1) and the time. The row selected in the action
 * mode is highlighted.
 */
public final class PrivateMessageAdapter extends BaseAdapter {

    private final Activity activity;
    private final boolean inbox;
    /**
     * The list is held by reference, not copied; changes to it appear once the adapter is
     * notified.
     */
    private final ArrayList<PrivateMessage> messages;
    private final ForumStatus forumStatus;
    private MessageSelectionCallback selectionCallback;

    public PrivateMessageAdapter(Activity activity, boolean inbox, ArrayList<PrivateMessage> messages, ForumStatus forumStatus) {
        this.activity = activity;
        this.inbox = inbox;
        this.messages = messages;
        this.forumStatus = forumStatus;
    }

    void setSelectionCallback(MessageSelectionCallback callback) {
        this.selectionCallback = callback;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public PrivateMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows a message's place in the list rather
        // than the message itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        // A row is built only when there is none to recycle; a recycled row's views come back from
        // its tag.
        if (convertView == null) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = StringUtil.dip2px(activity, 12);
            row.setPadding(pad, pad, pad, pad);
            holder = new RowHolder();
            holder.nameView = new TextView(activity);
            holder.subjectView = new TextView(activity);
            holder.subjectView.setSingleLine(true);
            holder.subjectView.setEllipsize(TextUtils.TruncateAt.END);
            holder.timeView = new TextView(activity);
            row.addView(holder.nameView);
            row.addView(holder.subjectView);
            row.addView(holder.timeView);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        PrivateMessage pm = getItem(position);
        // Inbox rows show the sender's display name. Sent rows join the recipients: [ann, bob]
        // gives ann, bob.
        holder.nameView.setText(inbox ? pm.getMsgFromDisplay() : TextUtils.join(", ", pm.getMsgTo()));
        holder.subjectView.setText(pm.getMsgSubject());
        // Both typefaces are set explicitly, because a recycled row may still carry the other one.
        holder.subjectView.setTypeface(null, pm.getMsgState() == 1 ? Typeface.BOLD : Typeface.NORMAL);
        // A timestamp of 0 shows no time; otherwise the user's time setting chooses smart or full
        // formatting.
        holder.timeView.setText(pm.getTimeStamp() == 0 ? "" : TimeFormatSettings.useSmartTime(activity)
                ? StringUtil.formatSmartTime(activity, pm.getTimeStamp())
                : StringUtil.formatFullTime(activity, pm.getTimeStamp()));
        // Selection and background are set on every call, which clears a highlight left on a
        // recycled row. A background of 0 is transparent.
        convertView.setSelected(selectionCallback != null && selectionCallback.isSelected(position));
        convertView.setBackgroundColor(selectionCallback != null && selectionCallback.isSelected(position) ? 0x3300a0e0 : 0);
        return convertView;
    }

    static final class RowHolder {
        TextView nameView;
        TextView subjectView;
        TextView timeView;
    }
}
