package com.syledor.tapatalkpro.forum.thread;

/** The size of a thread as the forum last reported it, and its paging. */
public class ThreadData {

    private int countPerPage = 10;
    private int totalPost;
    private boolean needNotifyDataSetChanged;

    public int getCountPerPage() {
        return countPerPage;
    }

    public void setCountPerPage(int countPerPage) {
        this.countPerPage = countPerPage;
    }

    public int getTotalPost() {
        return totalPost;
    }

    /** A new total that changes the page count asks the pager to be refreshed. */
    public void setTotalPost(int totalPost) {
        if (getPageCount(totalPost) != getPageCount(this.totalPost)) {
            needNotifyDataSetChanged = true;
        }
        this.totalPost = totalPost;
    }

    public int getPageCount() {
        return getPageCount(totalPost);
    }

    private int getPageCount(int total) {
        return Math.max(1, (total + countPerPage - 1) / countPerPage);
    }

    public boolean isNeedNotifyDataSetChanged() {
        return needNotifyDataSetChanged;
    }

    public void setNeedNotifyDataSetChanged(boolean needNotifyDataSetChanged) {
        this.needNotifyDataSetChanged = needNotifyDataSetChanged;
    }
}
