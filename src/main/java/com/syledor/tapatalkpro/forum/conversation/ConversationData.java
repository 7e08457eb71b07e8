package com.syledor.tapatalkpro.forum.conversation;

import android.widget.LinearLayout;

import com.syledor.tapatalkpro.bean.AttachmentBean;
import com.syledor.tapatalkpro.bean.ImageBean;
import com.syledor.tapatalkpro.bean.Participant;
import com.syledor.tapatalkpro.forum.AttachmentsHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One message of a conversation as the list shows it: its author, time, content parts (text and
 * images, see getPosts), attachments split into inline and bottom ones, and the views built for it
 * once (postContent, attach), which the adapter moves between recycled rows.
 */
public class ConversationData implements AttachmentsHolder {
    private String msgId;
    private String authorId;
    private String content;
    private int timestamp;
    private String post_time;
    private Participant participant;
    /** 0 member, 1 moderator, 2 administrator. */
    private int userIdentity;
    /** An unread message, shown highlighted. */
    private boolean showMode;
    /** Content parts in order: a String for text, an ImageBean for an image. */
    private final ArrayList<Object> posts = new ArrayList<Object>();
    private final ArrayList<AttachmentBean> inLineAttachments = new ArrayList<AttachmentBean>();
    private final ArrayList<AttachmentBean> bottomAttachments = new ArrayList<AttachmentBean>();
    /** Images whose views are built and ready to be loaded. */
    private final ArrayList<ImageBean> imageBeansFinished = new ArrayList<ImageBean>();
    private LinearLayout postContent;
    private LinearLayout attach;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getPost_time() {
        return post_time;
    }

    public void setPost_time(String post_time) {
        this.post_time = post_time;
    }

    public Participant getParticipant() {
        return participant;
    }

    public void setParticipant(Participant participant) {
        this.participant = participant;
    }

    public int getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(int userIdentity) {
        this.userIdentity = userIdentity;
    }

    public boolean isShowMode() {
        return showMode;
    }

    public void setShowMode(boolean showMode) {
        this.showMode = showMode;
    }

    public ArrayList<Object> getPosts() {
        return posts;
    }

    @Override
    public List<AttachmentBean> getInLineAttachments() {
        return inLineAttachments;
    }

    @Override
    public List<AttachmentBean> getBottomAttachments() {
        return bottomAttachments;
    }

    @Override
    public List<ImageBean> getImageBeansFinished() {
        return imageBeansFinished;
    }

    public LinearLayout getPostContent() {
        return postContent;
    }

    public void setPostContent(LinearLayout postContent) {
        this.postContent = postContent;
    }

    public LinearLayout getAttach() {
        return attach;
    }

    public void setAttachLay(LinearLayout attach) {
        this.attach = attach;
    }
}
