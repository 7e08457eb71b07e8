/*
 * Serializable holder of an attachment's id, type, name, links and size, with a getter and a
 * setter for each and no logic of its own.
 */
package com.syledor.tapatalkpro.bean;

/**
 * A file attached to a post or message.
 */
public class AttachmentBean implements java.io.Serializable {
    /**
     * Kept fixed so serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String attachmentId;
    private String contentType;
    private String filename;
    private String url;
    private String thumbnailUrl;
    /**
     * AttachmentViewBuilder reads this size as bytes: it rounds it up to whole kilobytes, and a
     * size of zero or less hides the size.
     */
    private int filesize;

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getFilesize() {
        return filesize;
    }

    public void setFilesize(int filesize) {
        this.filesize = filesize;
    }

}
