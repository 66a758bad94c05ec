package com.cmcc.amazingclass.report;

/**
 * Constants shared across the report module. They include sentinel subject ids, string keys for
 * passing values between screens, numeric codes for report mode, data type and score kind, and
 * keys for honor data.
 */
public class ReportConstant {

    /**
     * Both sentinels are negative and differ by one. Code comparing subject ids can tell them
     * apart from each other.
     */
    public static final int REPORT_SUBJECT_ID_ALL = -1000;
    public static final int REPORT_SUBJECT_ID_LESSON = -1001;


    //报告模块
    public static final String KEY_REPORT_BEAN = "key_report_bean";
    //报告模式
    public static final String KEY_REPORT_MODEL = "key_report_model";
    //学生id
    public static final String KEY_STUDENT_ID = "key_student_id";
    //学生名称
    public static final String KEY_STUDENT_NAME = "key_student_name";


    /**
     * Report mode codes 1, 2 and 3 are distinct. The value stored under KEY_REPORT_MODEL is
     * compared against these.
     */
    public static final int REPORT_MODEL_TEACHER_STUDENT = 1;

    public static final int REPORT_MODEL_TEACHER_CLASS = 2;
    public static final int REPORT_MODEL_PARENT_STUDENT = 3;


    /**
     * Only data types 1 and 4 are defined in this class. The other values are not named here.
     */
    public static final int DATA_TYPE_WEEKLY = 1;

    public static final String KEY_SUBJECT_TYPE = "key_subject_type";
    public static final String KEY_LESSON_TYPE = "key_lesson_type";

    public static final String KEY_DATE_TIME = "key_date_time";
    public static final String KEY_DATE_PATTERN = "key_date_pattern";
    public static final String KEY_LESSON_ID = "key_lesson_id";
    public static final String KEY_FAMILY_PERFORMANCE_ID = "key_family_performance_id";
    public static final String KEY_CONTENT = "key_content";



    /**
     * Score kinds: 1 for good and 2 for bad.
     */
    public static final int SCORE_GOOD = 1;
    public static final int SCORE_BAD = 2;


    public static final int DATA_TYPE_TERMINAL = 4;

    //荣誉类型
    public static final String KEY_SKILL_TYPE = "key_skill_type";
    //荣誉等级名称
    public static final String KEY_HONOR_LEVER_NAME = "key_honor_level_name";

    public static final String KEY_STU_HONOR_ID = "key_stu_honor_id";

}
