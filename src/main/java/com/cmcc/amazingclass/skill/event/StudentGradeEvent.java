/*
 * Event describing a grading action through id strings for grades, students and lesson, plus an
 * optional view reference that is set after construction.
 */
package com.cmcc.amazingclass.skill.event;

import android.view.View;

import java.io.Serializable;

public class StudentGradeEvent implements Serializable {

    private String gradeIds;//加分的个数
    private String studentIds;//加分的人
    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public View showViewUp;
    /**
     * Lesson id, kept as a string like the other ids.
     */
    private String lessonId;

    public StudentGradeEvent(String gradeIds, String studentIds,String lessonId) {
        this.gradeIds = gradeIds;
        this.studentIds = studentIds;
        this.lessonId = lessonId;
    }

    public String getGradeIds() {
        return gradeIds;
    }

    public void setGradeIds(String gradeIds) {
        this.gradeIds = gradeIds;
    }

    public String getStudentIds() {
        return studentIds;
    }

    public void setStudentIds(String studentIds) {
        this.studentIds = studentIds;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }
}
