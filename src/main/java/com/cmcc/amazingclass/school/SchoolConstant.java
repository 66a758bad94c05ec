/*
 * Holds the string keys used to pass school, teacher, subject and mail data, plus integer codes
 * for school authentication and for mail check and confirm states.
 */
package com.cmcc.amazingclass.school;

public class SchoolConstant {
    public static final String KEY_SCHOOL_BEAN = "key_school_bean";
    public static final String KEY_SCHOOL_ID = "key_school_id";
    public static final String KEY_USER_ROLE = "key_user_role";
    public static final String KEY_TEACHER_ROLE = "key_teacher_role";
    public static final String KEY_SCHOOL_POIINFO = "key_school_poiinfo";
    public static final String KEY_SCHOOL_NAME = "key_school_name";
    public static final String KEY_SCHOOL_ADDRESS = "key_school_address";
    public static final String KEY_LONGITUDE = "key_longitude";
    public static final String KEY_LATITUDE = "key_latitude";
    public static final String KEY_CITY = "key_city";

    public static final String KEY_TEACHER_BEAN = "key_teacher_bean";
    public static final String KEY_SUBJECT_LIST = "key_subject_list";
    public static final String KEY_GRAFE_LIST = "key_grafe_list";
    public static final String KEY_SUBJECT_ID = "key_subject_id";

    public static final String KEY_MAIL_BEAN = "key_mail_bean";

    /**
     * The stored value is "key_notify_id", so code that reads this entry must use this constant
     * rather than a literal built from its name.
     */
    public static final String KEY_MAIL_ID = "key_notify_id";

    //0-未认证  1-已认证
    public static final int SCHOOL_AUTHENTICATION = 1;
    //0-未验证 1-已验证
    public static final int SCHOOL_MAIL_TYPE_UNCHECK= 0;
    /**
     * Mail check state uses 0 for unchecked and 1 for checked, and the confirmed pair below reuses
     * the same two numbers, so the field a value comes from decides what it means.
     */
    public static final int SCHOOL_MAIL_TYPE_CHECK= 1;
    //0-未确认 1-已确认
    public static final int SCHOOL_MAIL_TYPE_UNCONFIRMED= 0;
    public static final int SCHOOL_MAIL_TYPE_CONFIRMED= 1;
}
