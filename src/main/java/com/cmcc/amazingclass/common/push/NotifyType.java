/*
 * Integer status codes for push messages, compared with NewMsgBean.getStatus(). JPushReceiver
 * routes taps with status 100 to a page jump and status 52 to parent punch-task screens.
 */
package com.cmcc.amazingclass.common.push;

public class NotifyType {
    /**
     * Kept apart from the small values below, so 100 cannot clash with the other message codes in
     * this class.
     */
    public static final int JPUSH_PAGE_DATA = 100;//新版页面数据接口
    //获取新校验消息
    public static final int JPUSH_CHECK_MSG = 1;
    //老师新公告
    public static final int TEACHER_MSG = 2;

    //新班级新邮件
    public static final int CLASS_MSG = 3;
    //登录
    public static final int JPUSH_LOGIN = 5;
    //加入新学校
    public static final int JPUSH_JOIN_SCHOOL = 6;
    //被移除出学校
    public static final int REMOVE_SCHOOL_MSG = 7;


    public static final int JPUSH_NOTICE_MSG = 40;//公告

    public static final int JPUSH_HOMEWORK_MSG = 41; //作业消息
    public static final int JPUSH_SCORE_MSG = 42;    //成绩消息
    public static final int JPUSH_DYNAMIC_MSG = 43;  //动态消息
    public static final int JPUSH_REPORT_MSG = 44;  //成绩报告单
    public static final int JPUSH_REPORT_TRANSCRIPT = 45;  //成绩单
    //家校互动
    public static final int JPUSH_PARENT_TERM_ERPORT_MSG = 47;  //家校互动 -- 期中考评报告
    public static final int JPUSH_PARENT_TERM_HONOUR = 48;  //家校互动 -- 宝贝小课堂点赞
    /**
     * Shares value 12 with JPUSH_PARENT_SCHOOL_NOTIFY. A status of 12 matches both constants, and
     * the two cannot be case labels in the same switch.
     */
    public static final int BIND_CHILD_VERIFY = 12;
    public static final int JPUSH_PARENT_DAKA = 52;  //家校互动 -- 接收打卡信息
//    家长接收的通知
    public static final int JPUSH_PARENT_SCHOOL_NOTIFY = 12;  //学校通知或班级通知
    public static final int JPUSH_JOIN_WEEK = 13;  //申请加入成功

    public static final int JPUSH_EXIT_WEEK = 14;  //成员退出周
    /**
     * Continues the 13 to 15 sequence of week-related codes.
     */
    public static final int JPUSH_WEEK_SCORE = 15;
    //被取消管理员
    public static final int SCHOOL_CLENA_MANAGER = 10;
    //被设置为管理员/超级管理员
    public static final int SCHOOL_SET_SUPER_MANAGER = 8;
    public static final int SCHOOL_SET_MANAGER = 9;
    //团队邮件
    public static final int REMOVE_SCHOOL_NEW_MAIL = 11;

}
