package com.cmcc.amazingclass.classes.bean;

import java.io.Serializable;

/**
 * What the server answers when a class is created.
 */
public class CreateClassResult implements Serializable {
    private int classId;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }
}
