/*
 * Compound view for a reply bar. It inflates a layout into itself that holds a text field, two
 * icon buttons and a progress bar, sets the icon and bar backgrounds, and forwards icon clicks to
 * a ConversationLoadCallback. The expand icon calls onLoadEnd and the send icon calls onLoadStart
 * on that callback, so setOnConversationDetailReplyListener must be called before either icon can
 * be tapped. Getters expose the inner views so the owner can read the typed text or show progress.
 */
package com.syledor.tapatalkpro.forum.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.syledor.tapatalkpro.util.ThemeUtil;
import com.tapatalk.chalkbucketcomforums.R;

public class ConversationDetailReplyView extends RelativeLayout implements
        View.OnClickListener {
    /**
     * Set at the end of the three-argument constructor once every child view has been found;
     * getEditText checks it before touching editContent.
     */
    private boolean inflated = false;
    private ImageView replyIcon;
    private ImageView showAllIcon;
    private EditText editContent;
    private LayoutInflater inflater;
    private View rootView;
    private ProgressBar progressBar;
    private ConversationLoadCallback callback;
    private Context context;
    private RelativeLayout quickBar;

    /**
     * Both shorter constructors chain to the three-argument one, so all setup happens in one
     * place.
     */
    public ConversationDetailReplyView(Context context) {
        this(context, null);
    }

    public ConversationDetailReplyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ConversationDetailReplyView(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        if (!inflated) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with this as root attaches the layout to this view and returns this, so
            // rootView.findViewById and the plain findViewById below search the same tree.
            rootView = inflater.inflate(
                    R.layout.conversationdetailreplyview, this);

            editContent = (EditText) rootView.findViewById(R.id.quickqeply);
            quickBar = (RelativeLayout) findViewById(R.id.quickbar);
            showAllIcon = (ImageView) rootView.findViewById(R.id.sendimage_icon);
            showAllIcon.setOnClickListener(this);
            replyIcon = (ImageView) rootView.findViewById(R.id.reply);
            replyIcon.setOnClickListener(this);
            progressBar = (ProgressBar) rootView.findViewById(R.id.loading);
            // For each background, ThemeUtil.getResourceId picks one of the two drawables passed
            // to it.
            showAllIcon.setBackgroundResource(ThemeUtil.getResourceId(this.context,
                    R.drawable.menu_expand, R.drawable.menu_expand_dark));
            replyIcon.setBackgroundResource(ThemeUtil.getResourceId(this.context,
                    R.drawable.menu_send, R.drawable.menu_send_dark));
            quickBar.setBackgroundResource(ThemeUtil.getResourceId(this.context, R.drawable.thread_bottom_background, R.drawable.thread_bottom_background_dark));
            inflated = true;
        }
    }

    public EditText getEditContent() {
        return editContent;
    }

    /**
     * Returns an empty string instead of null, so callers can test the text without a null check.
     */
    public String getEditText() {
        if (!inflated) {
            return "";
        }
        String text = editContent.getText().toString();
        if (text == null)
            return "";
        return text;

    }

    public ImageView getIvReply() {
        return replyIcon;
    }

    public ConversationLoadCallback getOnConversationDetailReplyListener() {
        return callback;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public ImageView getShowAll() {
        return showAllIcon;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, and clicks from any other view are ignored; callback must be
        // non-null by the time either icon is clicked.
        switch (v.getId()) {
            case R.id.sendimage_icon:
                callback.onLoadEnd();
                break;
            case R.id.reply:
                callback.onLoadStart();
                break;
            default:
                break;
        }
    }

    /**
     * Setters only swap the stored reference: the replacement is not added to the layout and gets
     * no click listener, while the view already on screen keeps its listener.
     */
    public void setEditContent(EditText editContent) {
        this.editContent = editContent;
    }

    public void setIvReply(ImageView ivReply) {
        this.replyIcon = ivReply;
    }

    public void setOnConversationDetailReplyListener(
            ConversationLoadCallback callback) {
        this.callback = callback;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setShowAll(ImageView showAll) {
        this.showAllIcon = showAll;
    }

}
