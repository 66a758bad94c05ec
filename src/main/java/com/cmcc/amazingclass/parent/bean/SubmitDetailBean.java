/*
 * Read-only holder of one homework submission. It carries the parent's part (text, photos and
 * voices) and the teacher's part (mark, text remark and voice remark), with getters only.
 */
package com.cmcc.amazingclass.parent.bean;

import com.cmcc.amazingclass.common.bean.PhotoBean;
import java.io.Serializable;
import java.util.List;

/**
 * What a parent handed in for a homework, with the teacher's mark and remarks.
 */
public class SubmitDetailBean implements Serializable {

    private int id;
    private String stuName;
    private String content;
    /**
     * photos and voices stay null when absent, and both getters return the held lists rather than
     * copies.
     */
    private List<PhotoBean> photos;
    /**
     * Each VoiceSecondBean pairs one voice with its own length, unlike the single remarkVoice and
     * remarkVoiceSecond pair below.
     */
    private List<VoiceSecondBean> voices;
    private long createTime;
    private int status;
    private int isComment;
    private int isRevise;
    /**
     * teacherMark is 0 when absent, and nothing here tells a zero mark apart from no mark.
     */
    private int teacherMark;
    private String markContent;
    private String remarkVoice;
    /**
     * remarkVoiceSecond is 0 when absent, as is every int field of this class.
     */
    private int remarkVoiceSecond;

    public int getId() {
        return id;
    }

    public String getStuName() {
        return stuName;
    }

    public String getContent() {
        return content;
    }

    public List<PhotoBean> getPhotos() {
        return photos;
    }

    public List<VoiceSecondBean> getVoices() {
        return voices;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsRevise() {
        return isRevise;
    }

    public int getTeacherMark() {
        return teacherMark;
    }

    public String getMarkContent() {
        return markContent;
    }

    public String getRemarkVoice() {
        return remarkVoice;
    }

    public int getRemarkVoiceSecond() {
        return remarkVoiceSecond;
    }
}
