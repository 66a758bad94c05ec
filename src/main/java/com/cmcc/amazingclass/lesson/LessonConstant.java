/*
 * Collects shared constants for the lesson module: string keys, small integer codes and the level
 * badge images. Each string key equals its constant name in lower case, so the keys stay distinct
 * as long as the names do.
 */
package com.cmcc.amazingclass.lesson;

import com.cmcc.amazingclass.R;

/**
 * Desc ${课程模块常量}
 */
public class LessonConstant {
    public static final String KEY_STUDENT_LIST = "key_student_list";
    public static final String KEY_MEDAL_TYPE = "key_medal_type";
    public static final String KEY_CLASS_ID = "key_class_id";
    public static final String KEY_SORT_MODEL = "key_sort_model";
    public static final String KEY_GROUP_LIST = "key_group_list";
    public static final String KEY_GROUP_SCHEME_NAME = "key_group_scheme_name";
    public static final String KEY_GROUP_SCHEME_BEAN = "key_group_scheme_bean";
    public static final String KEY_CLASS_NAME = "key_class_name";
    public static final String KEY_CLASS_CODE = "key_class_code";
    public static final String KEY_CLASS_ICON = "key_class_icon";
    public static final String KEY_LIST_SORT_MODEL = "key_list_sort_model";
    public static final int IS_MASTER = 1;

    /**
     * These class-kind codes reuse the values 1 and 2 that TYPE_CLASS and TYPE_TITLE also use, so
     * codes from the two groups cannot be told apart by value alone.
     */
    public static final int CLASS_CONMENT = 1;
    public static final int CLASS_INTEREST = 2;

    public static final int TYPE_CLASS = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_CREATE_CLASS = 3;

    /**
     * Indexed by level, so entry i is ic_level_i; for example level 5 maps to ic_level_5. There
     * are 13 entries, 0 through 12, and any index outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] LEVEL_RES_IDS = new int[]{
            R.mipmap.ic_level_0,
            R.mipmap.ic_level_1,
            R.mipmap.ic_level_2,
            R.mipmap.ic_level_3,
            R.mipmap.ic_level_4,
            R.mipmap.ic_level_5,
            R.mipmap.ic_level_6,
            R.mipmap.ic_level_7,
            R.mipmap.ic_level_8,
            R.mipmap.ic_level_9,
            R.mipmap.ic_level_10,
            R.mipmap.ic_level_11,
            R.mipmap.ic_level_12,
    };
}
