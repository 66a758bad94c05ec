/*
 * Holds one class-album message record as a plain serializable bean with a getter and setter for
 * each field. It plugs into the multi-item list adapter of the BaseRecyclerViewAdapterHelper
 * library through MultiItemEntity. The adapter asks getItemType for a view type, and this bean
 * answers with commentType, so that field alone picks the row layout; the separate type field
 * plays no part in it.
 */
package com.cmcc.amazingclass.message.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ClassAlbumMsgBean implements Serializable,MultiItemEntity {

    /**
     * Kept apart from commentRole below; both are plain ints with no checking, and the getter for
     * this one is spelled getCCommentRole.
     */
    private int cCommentRole;
    private String commentContent;
    private String commentIconUrl;
    private int commentId;
    private int commentRole;
    /**
     * Held as a long rather than an int like the other numeric fields, so it can carry values
     * above 2147483647.
     */
    private long commentTime;
    private int commentType;
    private int commentUserId;
    private String commentUserName;
    private int dynamicId;
    private String phoneUrl;
    /**
     * The three reComment fields form their own group; when they are not set they stay at the Java
     * defaults, 0 for the ids and null for the name, so callers must handle both.
     */
    private int reCommentId;
    private int reCommentUserId;
    private String reCommentUserName;
    private int status;
    private int type;

    public int getCCommentRole() {
        return cCommentRole;
    }

    public void setCCommentRole(int cCommentRole) {
        this.cCommentRole = cCommentRole;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentIconUrl() {
        return commentIconUrl;
    }

    public void setCommentIconUrl(String commentIconUrl) {
        this.commentIconUrl = commentIconUrl;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getCommentRole() {
        return commentRole;
    }

    public void setCommentRole(int commentRole) {
        this.commentRole = commentRole;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public int getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(int commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getPhoneUrl() {
        return phoneUrl;
    }

    public void setPhoneUrl(String phoneUrl) {
        this.phoneUrl = phoneUrl;
    }

    public int getReCommentId() {
        return reCommentId;
    }

    public void setReCommentId(int reCommentId) {
        this.reCommentId = reCommentId;
    }

    public int getReCommentUserId() {
        return reCommentUserId;
    }

    public void setReCommentUserId(int reCommentUserId) {
        this.reCommentUserId = reCommentUserId;
    }

    public String getReCommentUserName() {
        return reCommentUserName;
    }

    public void setReCommentUserName(String reCommentUserName) {
        this.reCommentUserName = reCommentUserName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        // Returns commentType as the adapter's view type, so rows are grouped by comment type; a
        // bean whose commentType was never set reports view type 0.
        return commentType;
    }
}
