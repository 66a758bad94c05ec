package com.cmcc.amazingclass.classes.bean;

import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.work.bean.ChooseClassStuBean;

import java.io.Serializable;
import java.util.List;

/**
 * A class of the current user. The public fields are filled in by the work screens that pick
 * classes and students.
 */
public class UserClassBean implements Serializable, StringUtils.IStringAppendComma {
    private int id;
    private String className;

    public boolean isCheck;
    public int checkStuNumber;
    public int totalStuNumber;
    public int punchTaskNum;
    public List<ChooseClassStuBean> studentList;

    /** Joined into the classIdList parameter. */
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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
