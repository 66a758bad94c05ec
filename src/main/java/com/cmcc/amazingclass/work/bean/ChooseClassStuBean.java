/*
 * Holds one student in a selectable list. getAppendComma hands stuId to the StringUtils comma
 * joining, so the joined text lists student ids.
 */
package com.cmcc.amazingclass.work.bean;

import com.cmcc.amazingclass.common.utils.StringUtils;

import java.io.Serializable;

public class ChooseClassStuBean implements Serializable, StringUtils.IStringAppendComma {
    public String stuName;
    public long stuId;
    public boolean isCheck;
    public int isBind;// 0正常（已绑定），1未绑定，2被拉黑

    @Override
    public Object getAppendComma() {
        return stuId;
    }

}
