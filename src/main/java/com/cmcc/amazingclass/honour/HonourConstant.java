/*
 * Holds constants for the honour module: string keys, codes for the list tabs and review states,
 * and a photo limit of 9. The class has no methods, and every value is a compile-time constant, so
 * Java copies it into each class that uses it.
 */
package com.cmcc.amazingclass.honour;

/**
 * 收获相关的常量
 */

public class HonourConstant {
    public static final String KEU_HONOUR_DATA_STATE="keu_honour_data_type";
    public static final String DATA_TYPE_MY_UP="0";
    public static final String DATA_TYPE_UNVERIFY="1";
    public static final String DATA_TYPE_VERIFY="2";
    public static final String KEY_CLASS_ID = "key_class_id";
    public static final String KEY_LESSON_BEAN = "key_lesson_bean";
    public static final String KEY_STUDENT_BEAN = "key_student_bean";
    public static final String KEY_STUDENT_ID = "key_student_id"; //进入详情时,需要从外部传入这个参数
    public static final String KEY_STUDENT_DATE = "key_student_date"; //进入详情时,需要从外部传入这个参数


    /**
     * The int states 1 to 3 use the same numbers as the string codes DATA_STATE_VERIFYING to
     * DATA_STATE_VERIFY_SUCCESS, so Integer.parseInt("2") equals HONOUR_STATE_VERIFY_FAIL;
     * DATA_STATE_ALL "0" has no int counterpart.
     */
    public static final  int HONOUR_STATE_VERIFYING =1;
    public static final  int HONOUR_STATE_VERIFY_FAIL =2;
    public static final  int HONOUR_STATE_VERIFY_SUCCESS =3;
    //服务器返回的,未审核 审核失败  审核成功字符串
    public static final String DATA_STATE_ALL="0";
    public static final String DATA_STATE_VERIFYING="1";
    public static final String DATA_STATE_VERIFY_FAIL="2";
    public static final String DATA_STATE_VERIFY_SUCCESS="3";

    public static final int MAX_PHOTO_NUM=9;

    public static final String KEY_HONOUR_TYPE = "key_honour_type";
    public static final String KEY_HONOUR_DATE = "key_honour_date";
    public static final String KEY_HONOUR_ID = "key_honour_id";

    //教师端使用
    public static final String KEY_IS_MASTER= "key_is_master";
}
