/*
 * Conversation data with images that also exposes its attachments as two lists, one inline and one
 * at the bottom.
 */
package com.syledor.tapatalkpro.forum;

import com.syledor.tapatalkpro.bean.AttachmentBean;
import com.syledor.tapatalkpro.bean.ConversationDataWithImages;

import java.util.List;

public interface AttachmentsHolder extends ConversationDataWithImages {
    List<AttachmentBean> getInLineAttachments();
    List<AttachmentBean> getBottomAttachments();
}
