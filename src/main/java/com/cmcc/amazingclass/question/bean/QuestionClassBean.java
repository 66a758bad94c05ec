package com.cmcc.amazingclass.question.bean;

import com.cmcc.amazingclass.common.utils.StringUtils;
import java.io.Serializable;

/**
 * A class a questionnaire can be released to; joined by name when listed.
 */
public class QuestionClassBean implements Serializable, StringUtils.IStringAppendComma {

    private int id;
    private String className;

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public Object getAppendComma() {
        return className;
    }
}
