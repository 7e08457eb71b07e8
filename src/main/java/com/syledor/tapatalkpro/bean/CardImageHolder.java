package com.syledor.tapatalkpro.bean;

import android.widget.ImageView;

/** One image slot of a card: its view and the URL shown in it. */
public class CardImageHolder {
    private ImageView imageView;
    private String url;

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
