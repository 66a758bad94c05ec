/*
 * Carries one Daka template returned by getTeacherDakaModelList. Its public fields are filled
 * directly by the response parser and it has no logic of its own. It is Serializable, so it can be
 * written with Java serialization as a whole.
 */
package com.cmcc.amazingclass.work.bean;

import com.cmcc.amazingclass.skill.bean.SkillTagBean;

import java.io.Serializable;
import java.util.List;

public class ChooseDakaModalBean implements Serializable{

    public String title;
    public String frequencyNameMyLocal;

    public int skillValue;
    public int skillPropertyId;
    public String skillPropertyName;

    public int subjectId;
    public String subjectName;

    public String skillIconUrl;

    public int startNum;

    public String frequencyName;

    public int isExist;//是否有标题名 0无 1有

    public int periodIndex;
    public int frequencyType;// 天2 自定义0 周期1 默认天
    public int defaultNum;
    public int endNum;

    public String voiceUrl;
    public String content;

    public int isBonusPoint;//是否奖励成长点
    public int reminderTimeIndex;


    public String skillName;
    public String icon;

    public String period;
    public String photosUrl;

    /**
     * Holds full SkillTagBean objects rather than ids, despite the field name. Serializing this
     * bean only works if SkillTagBean is Serializable as well.
     */
    public List<SkillTagBean> tagIds;

    public int reminderTime;

    public long startTime;
}
