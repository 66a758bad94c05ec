/*
 * Plain serializable bean for one class album post: who posted it (id, name, icon), its text,
 * address and creation time, its photos, comments and likes, and the names of the classes it was
 * posted to. Every getter returns the field exactly as stored and every setter replaces it, with
 * no checks or conversion.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A post of the class album with its photos, comments and likes. isUpVote is true when the
 * user has liked it.
 */
public class AlbumBean implements Serializable {
    private int dynamicId;
    private int userId;
    private String userName;
    private String iconUrl;
    private String content;
    private String address;
    private long createTime;
    /**
     * These lists stay null until their setters run, and the getters hand back the same list
     * objects, so callers must allow for null and any change made through a returned list changes
     * this post.
     */
    private List<PhotoBean> photos;
    private List<CommentsBean> comments;
    private List<UpVoteBean> upVote;
    private List<String> classNameList;
    /**
     * Written through setUpVote(boolean) and read through isUpVote(), kept apart from the upVote
     * list of likes.
     */
    private boolean isUpVote;

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<PhotoBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoBean> photos) {
        this.photos = photos;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public List<UpVoteBean> getUpVote() {
        return upVote;
    }

    public void setUpVote(List<UpVoteBean> upVote) {
        this.upVote = upVote;
    }

    public List<String> getClassNameList() {
        return classNameList;
    }

    public void setClassNameList(List<String> classNameList) {
        this.classNameList = classNameList;
    }

    /**
     * Shares its name with the list setter above; the argument type picks the target, so
     * setUpVote(true) sets this flag while setUpVote(list) replaces the likes.
     */
    public void setUpVote(boolean isUpVote) {
        this.isUpVote = isUpVote;
    }

    public boolean isUpVote() {
        return isUpVote;
    }
}
