package com.syledor.tapatalkpro.bean;

/** The row a thread page shows while its posts load, or with the message of a failed load. */
public class ThreadLoadMoreItem {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
