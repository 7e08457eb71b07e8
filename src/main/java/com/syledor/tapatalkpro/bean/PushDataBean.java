/*
 * Serializable push entry keyed by id, post id, forum id and type, carrying a count and a list of
 * PushContent items through plain accessors.
 */
package com.syledor.tapatalkpro.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PushDataBean implements Serializable{
	private static final long serialVersionUID = -895793828434876292L;
	private int id;
	private String pid;
	private String fid;
	private String type;
	/**
	 * Count starts at 1, not 0, so an entry that is never given a count reads as one.
	 */
	private int count = 1;
    /**
     * Starts as an empty list, so getPushContents() is non-null unless setPushContents(null) is
     * called. The getter returns the list itself, so adding to it changes this bean.
     */
    private ArrayList<PushContent> pushContents = new ArrayList<PushContent>();

	public int getCount() {
		return count;
	}
	public String getFid() {
		return fid;
	}
	public int getId() {
		return id;
	}
	public String getPid() {
		return pid;
	}
	public ArrayList<PushContent> getPushContents() {
        return pushContents;
    }
	public String getType() {
		return type;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setPushContents(ArrayList<PushContent> pushContents) {
        this.pushContents = pushContents;
    }
	public void setType(String type) {
		this.type = type;
	}
}
