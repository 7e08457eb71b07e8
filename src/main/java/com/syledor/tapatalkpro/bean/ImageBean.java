package com.syledor.tapatalkpro.bean;

/**
 * An image found in a post or message.
 */
public class ImageBean implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String imageUrl;
    /** The pending load of this image into its view (set when the view is built). */
    public transient com.syledor.tools.imagedownload.ImageDownloadItem downloadItem;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
