/*
 * Turns one Gson-parsed message into the app's comment or up-vote model. Both getComment and
 * getUpVote read data.commentType and take disjoint cases: types 1 and 3 give a CommentsBean, type
 * 2 gives an UpVoteBean. So for one message at most one of them returns an object, and any other
 * type makes both return null. Both require data to be non-null, since they dereference it without
 * a check.
 */
package com.cmcc.amazingclass.common.mqtt.bean;

import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RefreshAlbumBean {

    /**
     * key : commentAdd
     */

    private DataBean data;
    private String key;

    public static RefreshAlbumBean objectFromData(String str) {

        return new Gson().fromJson(str, RefreshAlbumBean.class);
    }

    //转化评论bean
    public CommentsBean getComment() {
        // Types 1 and 3 both map here; a payload with commentType 3 yields a CommentsBean whose
        // commentType is also 3, so callers can still tell the two apart.
        if (data.getCommentType() == 3 || data.getCommentType() == 1) {
            CommentsBean commentsBean = new CommentsBean();
            // dynamicId, reCommentId and reCommentUserId are ints here but Strings in
            // CommentsBean; String.valueOf turns an absent field's 0 into the string "0", not
            // null.
            commentsBean.setDynamicId(String.valueOf(data.getDynamicId()));
            commentsBean.setCommentId(data.getCommentId());
            commentsBean.setCommentContent(data.getCommentContent());
            commentsBean.setReCommentId(String.valueOf(data.getReCommentId()));
            commentsBean.setReCommentUserId(String.valueOf(data.getReCommentUserId()));
            commentsBean.setReCommentUserName(data.getReCommentUserName());
            commentsBean.setCommentUserId(data.getCommentUserId());
            commentsBean.setCommentUserName(data.getCommentUserName());
            commentsBean.setCommentType(data.getCommentType());
            return commentsBean;
        } else {
            return null;
        }
    }

    /**
     * The up-vote reuses the comment fields: the commenter's id and name become the voter's,
     * commentId becomes upVoteId, and type 2 is copied as the type.
     */
    public UpVoteBean getUpVote() {
        if (data.getCommentType() == 2) {
            UpVoteBean upVoteBean = new UpVoteBean();
            upVoteBean.setUpVoteUserName(data.getCommentUserName());
            upVoteBean.setType(data.getCommentType());
            upVoteBean.setUpVoteId(data.getCommentId());
            upVoteBean.setUpVoteUserId(data.getCommentUserId());
            return upVoteBean;
        } else {
            return null;
        }
    }


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Flat mirror of the message's data object; Gson fills fields by matching JSON names, so int
     * fields missing from the payload read 0 and String fields read null.
     */
    public static class DataBean {

        private int classId;
        private String commentContent;
        private int commentId;
        /**
         * Kept as long so values above 2147483647 still parse; Gson rejects such values for the
         * int fields.
         */
        private long commentTime;
        /**
         * Selects which converter in the outer class returns a value: 1 and 3 for comments, 2 for
         * up-votes.
         */
        private int commentType;
        private int commentUserId;
        private String commentUserName;
        private int dynamicId;
        private int reCommentId;
        private int reCommentUserId;
        private String reCommentUserName;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Reads a JSON array of data objects; the TypeToken keeps the element type so Gson does
         * not fall back to maps.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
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
    }
}
