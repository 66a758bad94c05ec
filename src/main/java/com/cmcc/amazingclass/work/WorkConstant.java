/*
 * Holds the shared numeric limits, type codes and string keys used by the work screens.
 */
package com.cmcc.amazingclass.work;

public class WorkConstant {
    public static final int MAX_PHOTO_NUM = 9;
    /**
     * 60 * 1000 = 60000; divided by VERIFY_INTERVAL of 1000, this gives 60 countdown steps.
     */
    public static final int VERIFY_TIME_COUNT = 60 *1000;
    public static final int VERIFY_INTERVAL = 1000;

    /**
     * The data type codes 1 to 4 must stay distinct, since each value stands for one kind of item.
     */
    public static final int DATA_TYPE_WORK = 1;//作业
    public static final int DATA_TYPE_NOTIFY = 2;//通知
    public static final int DATA_TYPE_SHAPE = 3;
    public static final int DATA_TYPE_DAKA = 4;//打卡

    public static final String TOTAL_NUM = "total_num";
    public static final String SUBMITED_NUM = "submited_num";

    /**
     * 1 marks feedback as given and 0 as not given.
     */
    public static final int FEED_BACK_Y = 1;//已反馈
    public static final int FEED_BACK_N = 0;//未反馈

    public static final String KEY_LESSON_BEAN = "key_lesson_bean";
    public static final String KEY_WORK_BEAN = "key_work_bean";
    public static final String KEY_SUBJECT_ID = "key_subject_id";
    public static final String KEY_SUBJECT_NAME = "key_subject_name";
    public static final String KEY_DATA_TYPE = "key_data_type";


    public static final String KEY_PUNCH_TASK_TYPE = "key_punch_task_type";
    /**
     * Unlike most keys here, this value and KEY_PUNCH_STU_RECORD_ID lack the key_ prefix, so
     * readers should use these constants rather than retype the usual pattern.
     */
    public static final String KEY_PUNCH_TASK_ID = "punch_Task_Id";

    public static final String KEY_PUNCH_STU_RECORD_ID = "punch_stu_record_Id";
    public static final String KEY_SUBMIT_DATA = "key_submit_data";


}
