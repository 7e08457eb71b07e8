/*
 * Serializable record of one push item: text, title, post and author ids, author, count and a long
 * dateline, held in public fields with no accessors.
 */
package com.syledor.tapatalkpro.bean;

import java.io.Serializable;

public class PushContent implements Serializable {

    private static final long serialVersionUID = -192997293317887714L;
    public String content;
    public String title;
    public String pid;
    public String authorid;
    public long dateline;
    public String author;
    public int count;
}
