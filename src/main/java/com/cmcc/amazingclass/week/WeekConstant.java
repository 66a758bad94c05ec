/*
 * Shared string constants for the weekly class evaluation code. Most are key names whose values
 * equal their lowercased identifiers; MY_APPRAISE and ALL_APPRAISE are Chinese display labels for
 * the appraise choice.
 */
package com.cmcc.amazingclass.week;

public class WeekConstant {


    //用户角色
    public static final String KEY_USER_ROLE = "key_user_role";

    //技能列表的key
    public static final String KEY_SKILL_LIST = "key_skill_list";
    public static final String KEY_REPORT_DATE = "key_report_date";

    //班级id
    public static final String KEY_CLASS_ID = "key_class_id";
    public static final String KEY_CLASS_LIST = "key_class_list";
    public static final String KEY_CLASS_NAME = "key_class_name";

    //技能id
    public static final String KEY_SKILL_TYPE = "key_skill_type";
    //dialog描述
    public static final String KEY_SKILL_DIALOG_TITLE = "key_skill_dialog_title";
    //技能对应分数列表类别
    public static final String KEY_SKILL_TYPE_BEAN = "key_skill_type_bean";
    //年级
    public static final String KEY_SKILL_GRADE_BEAN = "key_skill_grade_bean";

    //点评
    public static final String KEY_APPRAISE = "key_appraise";

    public static final String KEY_IS_OPEN = "key_is_open";


    //所有点评 我的点评
    public static final String MY_APPRAISE = "我的点评";
    /**
     * WeekAppraiseBean.getAppraiseBean uses this label, with type 0, for the default appraise
     * entry it builds, so changing the text changes that default's label.
     */
    public static final String ALL_APPRAISE = "所有点评";

    public static final String KEY_DATE_TIME = "key_date_time";
    public static final String KEY_DATE_PATTERN = "key_date_pattern";
}
