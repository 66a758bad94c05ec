/*
 * One item a teacher sent to a class, usable as a row of a multi-type list. getItemType returns
 * type, so the row layout follows the item's kind with no separate row-type field. It carries
 * text, class and subject names, a time stamp, feedback and punch state codes, an optional voice
 * clip with its length, a list of PhotoBean images and a WorkNoticeBean of counts.
 */
package com.cmcc.amazingclass.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Something a teacher sent to a class; type says what (1 homework, 2 notice, 3 scores, 4 check-in
 * task) and is also its row type in the list.
 */
public class WorkBean implements Serializable, MultiItemEntity {
    private int id;
    /**
     * Changing it with setType also changes getItemType, since both read this one field.
     */
    private int type;
    private String title;
    private String content;
    private String className;
    private String subjectName;
    private long createTime;
    private int feedBack;
    private int punchStatus;
    /**
     * voice and voiceSecond are set independently; the length is not read from the clip.
     */
    private String voice;
    private int voiceSecond;
    /**
     * PhotoBean entries; each hands its URL to the image grid as the thumbnail.
     */
    private List<PhotoBean> photos;
    /**
     * Counts for the item; stays null unless set, since nothing here creates one.
     */
    private WorkNoticeBean homeWorkNotice;

    /**
     * Returns type, e.g. 2 for a notice, so a type 2 item is drawn with the layout registered for
     * 2.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(int feedBack) {
        this.feedBack = feedBack;
    }

    public int getPunchStatus() {
        return punchStatus;
    }

    public void setPunchStatus(int punchStatus) {
        this.punchStatus = punchStatus;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getVoiceSecond() {
        return voiceSecond;
    }

    public void setVoiceSecond(int voiceSecond) {
        this.voiceSecond = voiceSecond;
    }

    public List<PhotoBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoBean> photos) {
        this.photos = photos;
    }

    public WorkNoticeBean getHomeWorkNotice() {
        return homeWorkNotice;
    }

    public void setHomeWorkNotice(WorkNoticeBean homeWorkNotice) {
        this.homeWorkNotice = homeWorkNotice;
    }
}
