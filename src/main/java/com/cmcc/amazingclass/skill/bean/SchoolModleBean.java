package com.cmcc.amazingclass.skill.bean;

import java.io.Serializable;

/**
 * A skill template shared in the school, with who made it and how often it was imported.
 */
public class SchoolModleBean implements Serializable {

    private int modelId;
    private String modelName;
    private String modelIcon;
    private String content;
    private String teacherName;
    private String teacherIconUrl;
    private int usecount;

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelIcon() {
        return modelIcon;
    }

    public String getContent() {
        return content;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherIconUrl() {
        return teacherIconUrl;
    }

    public int getUsecount() {
        return usecount;
    }
}
