package com.syledor.tapatalkpro.bean;

/**
 * An image found in a post or message.
 */
public class ImageBean implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String imageUrl;
    /** The download of this image (not kept when the bean is serialized). */
    public transient com.syledor.tools.imagedownload.ImageDownloadItem downloadItem;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
