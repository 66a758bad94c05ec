/*
 * Holds a class message as it arrives, mostly read-only. Nearly every field has only a getter, so
 * outside code can change just four values after an instance exists: feedBackNumber, verify,
 * verifyNumber and isRevise. Every list and String field stays null and every number field stays 0
 * unless it is filled.
 */
package com.cmcc.amazingclass.parent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A class message sent to the parent: homework, notice, comment or album post, as the backend sends it.
 * type: 1 homework, 2 notice. verify: 2 once the parent has confirmed. isRevise: 1 sent back, 2 revised.
 */
public class ParentDataBean implements Serializable {

    private int hmId;
    private int stuId;
    private String stuName;
    private String stuIconUrl;
    private int classId;
    private String className;
    private String classIcon;
    private int classType;
    private String userName;
    private String iconUrl;
    /**
     * icon_url and iconUrl are separate fields with separate getters, and getIconUrl never falls
     * back to icon_url when it is null.
     */
    private String icon_url;
    private String subjectName;
    private int type;
    private String content;
    /**
     * photos stays null unless it is filled; the getter returns the held list itself, so changes
     * made to it show up in this bean.
     */
    private List<String> photos;
    private String voice;
    /**
     * voiceSecond holds the voice length and is 0 when it was never set.
     */
    private int voiceSecond;
    private long createTime;
    private int feedBack;
    private int feedBackNumber;
    private int checkNumber;
    private int verify;
    /**
     * verifyNumber is independent of verify, so setting one leaves the other unchanged and callers
     * must update both.
     */
    private int verifyNumber;
    private int visibleType;
    private int isComment;
    /**
     * isRevise keeps 0 when it was never set, a value the class note does not list.
     */
    private int isRevise;
    private String linkUrl;
    private String commentUserName;
    private long commentTime;

    public int getHmId() {
        return hmId;
    }

    public int getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getStuIconUrl() {
        return stuIconUrl;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getClassIcon() {
        return classIcon;
    }

    public int getClassType() {
        return classType;
    }

    public String getUserName() {
        return userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoiceSecond() {
        return voiceSecond;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFeedBack() {
        return feedBack;
    }

    public int getFeedBackNumber() {
        return feedBackNumber;
    }

    /**
     * Stores the value as given; the bean does no incrementing and no range check.
     */
    public void setFeedBackNumber(int feedBackNumber) {
        this.feedBackNumber = feedBackNumber;
    }

    public int getCheckNumber() {
        return checkNumber;
    }

    public int getVerify() {
        return verify;
    }

    /**
     * Any int is accepted; only 2 has a meaning in the class note.
     */
    public void setVerify(int verify) {
        this.verify = verify;
    }

    public int getVerifyNumber() {
        return verifyNumber;
    }

    public void setVerifyNumber(int verifyNumber) {
        this.verifyNumber = verifyNumber;
    }

    public int getVisibleType() {
        return visibleType;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsRevise() {
        return isRevise;
    }

    /**
     * Any int is accepted; the class note lists 1 and 2.
     */
    public void setIsRevise(int isRevise) {
        this.isRevise = isRevise;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public long getCommentTime() {
        return commentTime;
    }
}
