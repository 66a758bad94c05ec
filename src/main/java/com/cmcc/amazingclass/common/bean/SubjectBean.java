/*
 * A subject's id and name; for StringUtils.IStringAppendBlank it hands over the name, not the id.
 */
package com.cmcc.amazingclass.common.bean;

import com.cmcc.amazingclass.common.utils.StringUtils;

import java.io.Serializable;

/**
 * A subject of the school.
 */
public class SubjectBean implements Serializable, StringUtils.IStringAppendBlank {
    private int id;
    private String subjectName;

    /**
     * Returns subjectName itself, so a null name is exactly what the interface receives.
     */
    @Override
    public Object getAppendBlank() {
        return subjectName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
