/*
 * Holds compile-time constants for the parent module: route strings, message type codes, string
 * keys and two kind codes that other classes read directly.
 */
package com.cmcc.amazingclass.parent;

public class ParentConstant {
    public static final String PARENT_DAKA_LIST = "magicclass://parent/PunchTasks";
    public static final String PARENT_DAKA_DETAIL = "magicclass://parent/PunchTask/detail";
    public static final String PARENT_DAKA_DETAIL_MSG = "magicclass://parent/PunchTask/detail/messages";

    //消息类型：1：作业，2：通告，3：成绩报告，4：相册评论，5：相册，6：系统，8：成绩单 9:成绩对比波动统计表 10:学生荣誉排行 11:校园学生提问消息
    //12：校园发放通知 13：学生勋章 14：打卡 15：兴趣班
    public static final int MST_TPYE_WORK = 1;
    /**
     * These codes follow the list above, and no constant takes the value 7. Int compile-time
     * constants are inlined into the classes that use them, so changing a value means recompiling
     * those classes.
     */
    public static final int MST_TPYE_NOTIFY = 2;
    public static final int MST_TPYE_SCORE = 3;
    public static final int MST_TPYE_ALBUM_COMMENT = 4;
    public static final int MST_TPYE_ALBUM = 5;
    public static final int MST_TPYE_SYSTEM = 6;
    public static final int MST_TPYE_TRANSCRIPT = 8;
    public static final int MST_TPYE_ERPORT = 9;
    public static final int MST_TPYE_HONOUR = 10;
    public static final int MST_TPYE_QUESTION = 11;
    public static final int MST_TPYE_SCHOOL_TYPE = 12;
    public static final int MST_TPYE_MEDAL_TYPE = 13;
    public static final int MST_TPYE_DAKA_TYPE = 14;
    public static final int MST_TPYE_INTREST_CLASS = 15;
    /**
     * Each key is a distinct string, so a value stored under one constant must be read back under
     * that same constant. Only KEY_LIST_POSITION uses upper-case text.
     */
    public static final String KEY_CHILD_NAME = "key_child_name";
    public static final String KEY_CLASS_NAME = "key_class_name";
    public static final String KEY_CLASS_ID = "key_class_id";
    public static final String KEY_CLASS_STUDENT_ID = "key_class_student_id";
    public static final String KEY_CLASS_CODE = "key_class_code";
    public static final String KEY_SUBMIT_DETAIL_BEAN = "key_submit_detail_bean";
    public static final String KEY_PLAN_ID = "key_plan_id";
    public static final int SUBMIT_WORK_SECOND_MAX_NUM = 5;
    public static final String KEY_PARENT_DATA = "key_parent_data";
    public static final String KEY_SCHOOL_NOTIFY_ID = "key_school_notify_id";
    public static final String KEY_LIST_POSITION = "KEY_LIST_POSITION";
    public static final String KEY_CHILD_BEANS = "key_child_beans";

    //1 成长勋章，2家庭分享
    public static final int GROW_UP_MEDAL = 1;
    /**
     * These are codes 1 and 2 from the list just above.
     */
    public static final int GROW_UP_FAMILY_SHOW = 2;
}
