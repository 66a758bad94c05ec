/*
 * Plain holder for a student group, with a getter and setter per field. It implements
 * StringUtils.IStringAppendComma by returning its id.
 */
package com.cmcc.amazingclass.common.bean;

import com.cmcc.amazingclass.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * A group of students in a grouping scheme, with its own score and its students' total.
 */
public class GroupBean implements Serializable, StringUtils.IStringAppendComma {
    private int id;
    private String groupName;
    /**
     * Both scores are stored as given. allStuScore is not summed from list here, so it can
     * disagree with the students' own scores.
     */
    private int score;
    private int allStuScore;
    /**
     * Null until set, not empty.
     */
    private List<StudentBean> list;

    /**
     * Returns the boxed id, so a group contributes its id, not its name, wherever the interface is
     * used.
     */
    @Override
    public Object getAppendComma() {
        return id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getAllStuScore() {
        return allStuScore;
    }

    public void setAllStuScore(int allStuScore) {
        this.allStuScore = allStuScore;
    }

    public List<StudentBean> getList() {
        return list;
    }

    public void setList(List<StudentBean> list) {
        this.list = list;
    }
}
