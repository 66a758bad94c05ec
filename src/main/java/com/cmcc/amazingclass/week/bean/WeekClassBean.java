package com.cmcc.amazingclass.week.bean;

import com.cmcc.amazingclass.common.utils.StringUtils;
import java.io.Serializable;

/**
 * A class in the week rating with its score and level; joined by id when sent.
 */
public class WeekClassBean implements Serializable, StringUtils.IStringAppendComma {

    private int id;
    private String className;
    private String icon;
    private int level;
    private int score;

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public String getIcon() {
        return icon;
    }

    public int getLevel() {
        return level;
    }

    public int getScore() {
        return score;
    }

    @Override
    public Object getAppendComma() {
        return id;
    }
}
