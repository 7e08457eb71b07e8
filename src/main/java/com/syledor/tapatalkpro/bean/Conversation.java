/*
 * Holds one conversation's data as plain get/set pairs: id, title, subject, result flag and text,
 * message count, upload and delete flags, list-row state, a message array and two participant maps
 * keyed by string. Nothing here computes, copies or checks a value; each getter returns whatever
 * its setter last stored, and unset fields keep Java defaults (null, 0, false).
 */
package com.syledor.tapatalkpro.bean;

import java.util.HashMap;

/**
 * A conversation (a multi-user private message thread) with its messages and participants.
 */
public class Conversation implements java.io.Serializable {
    /**
     * Kept at 1L so that objects serialized earlier can still be read; changing it makes reading
     * them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String convId;
    private String convTitle;
    private String conv_subject;
    private String result_text;
    private int totalMessageNum;
    private boolean result;
    private boolean canUpload;
    private boolean is_delete;
    /** In a list row: the conversation has messages the user has not read. */
    private boolean newPost;
    /** In a list row: the time of the last message, in seconds. */
    private long lastTimestamp;
    /**
     * The element type is not fixed, so when a Conversation is serialized every element must be
     * Serializable or writeObject throws NotSerializableException.
     */
    private Object[] convList;
    /**
     * Starts as an empty map, so a fresh Conversation can be read without null checks;
     * setPartcipated can still replace it with null.
     */
    private HashMap<String,Participant> partcipated = new HashMap<String,Participant>();
    /**
     * A second map with the same key and value types as partcipated; nothing in this class keeps
     * the two in step.
     */
    private HashMap<String,Participant> hashMapPartciated = new HashMap<String,Participant>();

    public String getConvId() {
        return convId;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public String getConvTitle() {
        return convTitle;
    }

    public void setConvTitle(String convTitle) {
        this.convTitle = convTitle;
    }

    public String getConv_subject() {
        return conv_subject;
    }

    public void setConv_subject(String conv_subject) {
        this.conv_subject = conv_subject;
    }

    public String getResult_text() {
        return result_text;
    }

    public void setResult_text(String result_text) {
        this.result_text = result_text;
    }

    public int getTotalMessageNum() {
        return totalMessageNum;
    }

    public void setTotalMessageNum(int totalMessageNum) {
        this.totalMessageNum = totalMessageNum;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean isCanUpload() {
        return canUpload;
    }

    public void setCanUpload(boolean canUpload) {
        this.canUpload = canUpload;
    }

    public Object[] getConvList() {
        return convList;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through getConvList.
     */
    public void setConvList(Object[] convList) {
        this.convList = convList;
    }

    public HashMap<String,Participant> getPartcipated() {
        return partcipated;
    }

    public void setPartcipated(HashMap<String,Participant> partcipated) {
        this.partcipated = partcipated;
    }

    public HashMap<String,Participant> getHashMapPartciated() {
        return hashMapPartciated;
    }

    public void setHashMapPartciated(HashMap<String,Participant> hashMapPartciated) {
        this.hashMapPartciated = hashMapPartciated;
    }


    public boolean isIs_delete() {
        return is_delete;
    }

    public void setIs_delete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public boolean isNewPost() {
        return newPost;
    }

    public void setNewPost(boolean newPost) {
        this.newPost = newPost;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }
}
