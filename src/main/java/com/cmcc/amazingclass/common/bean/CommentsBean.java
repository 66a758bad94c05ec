/*
 * Holds one comment on a dynamic as a serializable record with plain getters and setters. Two
 * instances count as the same comment when their commentId values match, and equals and hashCode
 * both follow that rule, so lists, sets and map keys treat beans with one id as one entry whatever
 * their other fields hold. getItemType returns commentType, which lets a multi-item list adapter
 * pick a row layout for each comment from its type.
 */
package com.cmcc.amazingclass.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CommentsBean implements Serializable ,MultiItemEntity {
    /**
     * commentId : 0
     * commentContent : string
     * dynamicId : string
     * reCommentId : string
     * reCommentUserId : string
     * reCommentUserName : string
     * commentUserId : 0
     * commentUserName : string
     * commentType : 0
     * classId : 0
     * status : {}
     * commentTime : 0
     * cCommentRole : {}
     */

    private int commentId;
    private String commentContent;
    private String dynamicId;
    /**
     * The reply fields are strings while commentUserId is an int, so comparing reCommentUserId
     * with commentUserId needs a conversion first.
     */
    private String reCommentId;
    private String reCommentUserId;
    private String reCommentUserName;
    private int commentUserId;
    private String commentUserName;
    private int commentType;
    private int classId;
    /**
     * Typed as Object so any JSON structure in this slot can be stored; callers must check the
     * runtime type before using it.
     */
    private Object status;
    private long commentTime;
    /**
     * Also a plain Object; the accessors below keep the lowercase c in their names
     * (getcCommentRole), so code that finds properties through accessors depends on that spelling.
     */
    private Object cCommentRole;
    private String commentIconUrl;
    private String phoneUrl;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getReCommentId() {
        return reCommentId;
    }

    public void setReCommentId(String reCommentId) {
        this.reCommentId = reCommentId;
    }

    public String getReCommentUserId() {
        return reCommentUserId;
    }

    public void setReCommentUserId(String reCommentUserId) {
        this.reCommentUserId = reCommentUserId;
    }

    public String getReCommentUserName() {
        return reCommentUserName;
    }

    public void setReCommentUserName(String reCommentUserName) {
        this.reCommentUserName = reCommentUserName;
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

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public Object getcCommentRole() {
        return cCommentRole;
    }

    public void setcCommentRole(Object cCommentRole) {
        this.cCommentRole = cCommentRole;
    }

    public String getCommentIconUrl() {
        return commentIconUrl;
    }

    public void setCommentIconUrl(String commentIconUrl) {
        this.commentIconUrl = commentIconUrl;
    }

    public String getPhoneUrl() {
        return phoneUrl;
    }

    public void setPhoneUrl(String phoneUrl) {
        this.phoneUrl = phoneUrl;
    }


    //用于快速比较两个对象是否相等
    public boolean equals(Object obj){
        if(obj==null){
            return false;
        }
        if(!(obj instanceof CommentsBean)){
            return false;
        }
        CommentsBean mini= (CommentsBean) obj;
        // Only the id is compared, so a comment with id 5 whose text has changed still equals the
        // older bean with id 5, and remove or contains calls will match it.
        return mini.getCommentId() == this.commentId;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals: equal beans share an id and
        // therefore a hash, for example id 42 hashes to 42.
        return commentId;
    }

    @Override
    public int getItemType() {
        // The adapter reads this value to choose the row layout, so a comment with commentType 1
        // gets a different row layout from one with commentType 0.
        return getCommentType();
    }
}
