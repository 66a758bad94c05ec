/*
 * Collects the inputs of a study plan: photos as strings, the chosen classes, text, two feedback
 * and visibility flags, duration and voice.
 */
package com.cmcc.amazingclass.work.bean;

import com.cmcc.amazingclass.classes.bean.UserClassBean;

import java.util.List;

public class SaveStudyPlanBean {

    public List<String> photos;
    public List<UserClassBean> chooseClass;
    public String content;
    public int isParentFeedback;
    public int isParentVisible;
    public String duration;
    public String voice;
}
