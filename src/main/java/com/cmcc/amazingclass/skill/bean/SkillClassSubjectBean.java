/*
 * Describes one subject of a class, as returned in getClassSubjectList lists, and parses it from
 * JSON with Gson. Gson fills the private fields by matching their names to JSON keys, so the
 * setters are not needed for parsing.
 */
package com.cmcc.amazingclass.skill.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SkillClassSubjectBean implements Serializable {

    private int isChoose;
    private int skillLessonCount;
    private int subjectId;
    private String subjectName;

    /**
     * Parses a single JSON object; a null string gives null rather than an exception.
     */
    public static SkillClassSubjectBean objectFromData(String str) {

        return new Gson().fromJson(str, SkillClassSubjectBean.class);
    }

    public static List<SkillClassSubjectBean> arraySkillClassSubjectBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList element type that erasure would
        // drop, so Gson builds SkillClassSubjectBean items instead of generic maps.
        Type listType = new TypeToken<ArrayList<SkillClassSubjectBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public int getSkillLessonCount() {
        return skillLessonCount;
    }

    public void setSkillLessonCount(int skillLessonCount) {
        this.skillLessonCount = skillLessonCount;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
