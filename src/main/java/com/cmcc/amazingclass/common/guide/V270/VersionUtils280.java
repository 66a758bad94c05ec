/*
 * Keeps four one-way "new" markers in preferences through SPUtils. Each has a key, a getter that
 * returns the marker while it has not been cleared, and a setter that clears it. The two title
 * markers are strings and the two icon markers are booleans. Each setter only ever writes the
 * cleared value, so no method here turns a marker back on.
 */
package com.cmcc.amazingclass.common.guide.V270;

import com.blankj.utilcode.util.SPUtils;

public class VersionUtils280 {
    public static final String KEY_PARENT_QUESTION_NEW_TITLE = "key_parent_question_new_title";

    /**
     * Returns "NEW" until setParentQuestionNewTitleState has run. After that it returns the stored
     * empty string, so the caller can show the text as is.
     */
    public static String getShowParentQuestionNewTitle() {
        return SPUtils.getInstance().getString(KEY_PARENT_QUESTION_NEW_TITLE, "NEW");
    }

    public static void setParentQuestionNewTitleState() {
        SPUtils.getInstance().put(KEY_PARENT_QUESTION_NEW_TITLE, "");
    }


    public static final String KEY_TEACHER_QUESTION_NEW = "key_teacher_question_new";

    /**
     * Returns true until setTeacherQuestionNewIconState stores false.
     */
    public static boolean isShowTeacherQuestionNewIcon() {
        return SPUtils.getInstance().getBoolean(KEY_TEACHER_QUESTION_NEW, true);
    }

    public static void setTeacherQuestionNewIconState() {
        SPUtils.getInstance().put(KEY_TEACHER_QUESTION_NEW, false);
    }



    public static final String KEY_TEACHER_DAKA_NEW = "key_teacher_daka_new";

    /**
     * Follows the same pattern as the question icon, under its own key: true until cleared.
     */
    public static boolean isShowTeacherDakaNewIcon() {
        return SPUtils.getInstance().getBoolean(KEY_TEACHER_DAKA_NEW, true);
    }

    public static void setTeacherDakaNewIconState() {
        SPUtils.getInstance().put(KEY_TEACHER_DAKA_NEW, false);
    }


    public static final String KEY_PARENT_DAKA_NEW_TITLE = "key_parent_daka_new_title";

    /**
     * Follows the same pattern as the parent question title: "NEW" by default, and the stored
     * empty string once setParentDakaNewTitleState has run.
     */
    public static String getShowParentDakaNewTitle() {
        return SPUtils.getInstance().getString(KEY_PARENT_DAKA_NEW_TITLE, "NEW");
    }

    public static void setParentDakaNewTitleState() {
        SPUtils.getInstance().put(KEY_PARENT_DAKA_NEW_TITLE, "");
    }
}
