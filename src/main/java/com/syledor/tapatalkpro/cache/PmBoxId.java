package com.syledor.tapatalkpro.cache;

/**
 * The inbox and sent box ids of one forum (answer of get_box_info), kept so a message can be
 * opened without asking the server for the boxes again.
 */
public class PmBoxId implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private Integer forumId;
    private String inboxId;
    private String sentBoxId;

    public PmBoxId() {
    }

    public PmBoxId(Integer forumId, String inboxId, String sentBoxId) {
        this.forumId = forumId;
        this.inboxId = inboxId;
        this.sentBoxId = sentBoxId;
    }

    public Integer getForumId() {
        return forumId;
    }

    public void setForumId(Integer forumId) {
        this.forumId = forumId;
    }

    public String getInboxId() {
        return inboxId;
    }

    public void setInboxId(String inboxId) {
        this.inboxId = inboxId;
    }

    public String getSentBoxId() {
        return sentBoxId;
    }

    public void setSentBoxId(String sentBoxId) {
        this.sentBoxId = sentBoxId;
    }
}
