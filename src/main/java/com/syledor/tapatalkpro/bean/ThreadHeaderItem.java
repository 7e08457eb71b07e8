package com.syledor.tapatalkpro.bean;

/** The first row of a thread's first page: the topic title. */
public class ThreadHeaderItem {

    private final String title;

    public ThreadHeaderItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
