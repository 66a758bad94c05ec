/*
 * Checks whether the logged-in user is the head teacher by comparing the cached user id with a
 * class creator id, given as text or read from a JoinClassBean.
 */
package com.cmcc.amazingclass.classes.utils;

import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;

/**
 * description: 老师相关帮助类
 */
public class TeacherIdentityUtils {

    /**
     * 判断是否是班主任
     *
     * @param createId 班主任id
     */
    public static boolean isMainTeacher(String createId) {
        // equals is called on the cached id, so a null cached id throws instead of returning
        // false.
        return UserCacheUtils.getUserId().equals(createId);
    }

    /**
     * 判断是否是班主任
     */
    public static boolean isMainTeacher(JoinClassBean joinClassBean) {
        return isMainTeacher(String.valueOf(joinClassBean.getCreateId()));
    }
}
