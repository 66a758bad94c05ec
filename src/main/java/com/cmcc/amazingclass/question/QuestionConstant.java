/*
 * Holds the question module's shared constants: string keys under which values are passed, int
 * codes for appraisal and suggestion types, option, bind, status, read, require and rubric types,
 * and one time pattern. Codes are compared as plain ints, so constants that share a value cannot
 * be told apart once stored. For example, QUESTION_STATUS_EXECUTING and QUESTION_STATUS_UNSUNMIT
 * are both 0, as are the unread, undone and unbind codes.
 */
package com.cmcc.amazingclass.question;

public class QuestionConstant {
    /**
     * Each key is matched by exact string, so the code that stores a value and the code that reads
     * it must use the same constant.
     */
    public static final String KEY_LESSON_BEAN="key_lesson_bean";
    public static final String KEY_QUESTION_ID="key_question_template_id";
    public static final String KEY_QUESTION_BEAN="key_question_bean";
    public static final String KEY_CLASS_ID="key_class_id";
    public static final String KEY_STUDENT_ID="key_student_id";

    /**
     * 学生个评类型
     */
    public static final int QUESTION_STUDENT_APPRAISE=2;
    /**
     * 老师个评类型
     */
    public static final int QUESTION_MY_APPRAISE=1;
    /**
     * 家长个评类型
     */
    public static final int QUESTION_PARENT_APPRAISE=3;
    /**
     * 学生建议
     */
    public static final int QUESTION_STUDENT_SUGGEST=16;
    /**
     * 老师建议
     */
    public static final int QUESTION_MY_SUGGEST=14;
    /**
     * 家长建议
     */
    public static final int QUESTION_PARENT_SUGGEST=15;

    /**
     * 通用题型
     */
    public static final int QUESTION_OPTION_TYPE_COMMON=1;

    /**
     * 个评交流类型
     */
    public static final int QUESTION_OPTION_TYPE_OTHER=2;

    /**
     * 学生家长绑定
     */
    public static final int STUDENT_PARENT_BIND=1;
    /**
     * 学生家长解绑
     */
    public static final int STUDENT_PARENT_UNBIND=0;
    /**
     * 执行中
     */
    public static final int QUESTION_STATUS_EXECUTING=0;
    /**
     * 未提交
     */
    public static final int QUESTION_STATUS_UNSUNMIT=0;
    /**
     * 已提交
     */
    public static final int QUESTION_STATUS_SUNMIT=1;
    /**
     * 关闭
     */
    public static final int QUESTION_STATUS_CLOSE=2;
    /**
     * 未读
     */
    public static final int QUESTION_UNREAD=0;
    /**
     * 已读
     */
    public static final int QUESTION_READ=1;
    /**
     * 未提交
     */
    public static final int QUESTION_RESULT_STATUS_UNDONE=0;
    /**
     * 已提交
     */
    public static final int QUESTION_RESULT_STATUS_DONE=1;
    /**
     * 必填
     */
    public static final int QUESTION_REQUIRE_MUST=1;
    /**
     * 单选
     */
    public static final int QUESTION_RUBRIC_TYPE_SINGLE_SELECTION=1;
    /**
     * （多选）
     */
    public static final int QUESTION_RUBRIC_TYPE_MULTIPLE_SELECTION=2;
    /**
     * 对话
     */
    public static final int QUESTION_RUBRIC_TYPE_DIALOGUE=3;
    /**
     * 特殊（选择）
     */
    public static final int QUESTION_RUBRIC_TYPE_SPECIAL_SELECTION=4;
    /**
     * 特殊（对话）
     */
    public static final int QUESTION_RUBRIC_TYPE_SPECIAL_DIALOGUE=5;
    /**
     * Date-time pattern with minute precision: HH is the 24-hour field, so two in the afternoon
     * renders as 14:00, and seconds are not included.
     */
    public static final String QUESTION_TIME_FORM = "yyyy-MM-dd HH:mm";

}
