package com.cmcc.amazingclass.report.bean;

import java.io.Serializable;

/**
 * A subject a report can be filtered by. Besides the subjects the backend lists there are two
 * local entries: all subjects (id -1000) and this lesson (id -1001); the presenters translate them
 * before sending.
 */
public class ReportSubjectBean implements Serializable {

    private static final int ID_ALL = -1000;
    private static final int ID_LESSON = -1001;

    private int id;
    private String subjectName;

    public ReportSubjectBean() {
    }

    private ReportSubjectBean(int id, String subjectName) {
        this.id = id;
        this.subjectName = subjectName;
    }

    public static ReportSubjectBean getAllReportSubjectBean() {
        return new ReportSubjectBean(ID_ALL, "全部");
    }

    public static ReportSubjectBean getLessonReportSubjectBean() {
        return new ReportSubjectBean(ID_LESSON, "本课程");
    }

    public int getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
