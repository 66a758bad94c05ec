/*
 * Stores the logged-in user's profile fields in the default SPUtils preferences, one key per
 * field, and each getter returns a default when its key is absent. cacheUserData writes the
 * profile from a UserBean, and cleanUserInfo removes those keys together with the last class id.
 * String getters default to an empty string, the password flag defaults to 0, and the other int
 * getters default to -1.
 */
package com.cmcc.amazingclass.login.utils;

import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.common.bean.UserBean;

public class UserCacheUtils {

    /**
     * 用户token
     */
    public static final String KEY_TOKEN = "key_token";
    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_USER_NAME = "key_user_name";
    public static final String KEY_LESSON_ID = "key_lesson_id";
    public static final String KEY_USER_HEAD_PHOTO = "key_user_head_photo";
    public static final String KEY_USER_IS_PASSWORD_EXIST = "key_user_is_password_exist";
    /**
     * The stored value differs from SaveUserPhone's key, so the phone typed on the login form is a
     * separate entry that cleanUserInfo leaves in place.
     */
    public static final String KEY_USER_PHONE = "KEY_USER_PHONE";
    public static final String KEY_USER_PARENT_ID = "key_user_parent_id";
    public static final String KEY_USER_SUBJECT_NAME = "key_user_subject_name";
    public static final String KEY_USER_SUBJECT_ID = "key_user_subject_id";
    /**
     * This key is written only by cachSchoolId, and cleanUserInfo does not remove it.
     */
    public static final String KEY_SCHOOL_ID = "key_school_id";
    public static final String KEY_USER_SCHOOL_STATUS = "key_user_school_status";


    /**
     * LoginTurnManager treats 1 as teacher, 2 as parent and 0 as identity selection; the getter
     * returns -1 when nothing is stored.
     */
    public static final String KEY_USER_LAST_LOGIN_TYPE = "key_user_last_login_type";


    public static void cacheToken(String token) {
        SPUtils.getInstance().put(KEY_TOKEN, token);
    }

    public static String getToken() {
        return SPUtils.getInstance().getString(KEY_TOKEN, "");
    }

    public static void cacheUserId(String id) {
        SPUtils.getInstance().put(KEY_USER_ID, id);
    }

    public static String getUserId() {
        return SPUtils.getInstance().getString(KEY_USER_ID, "");
    }

    public static void cacheUserName(String name) {
        SPUtils.getInstance().put(KEY_USER_NAME, name);
    }

    /**
     * The name is taken from the bean's type: type 1 stores getUserName and type 2 stores
     * getParentName. Any other type, such as 0, writes nothing and leaves any earlier name in
     * place.
     */
    public static void cacheUserName(UserBean userBean) {
        switch (userBean.getLastLoginType()) {
            case 1://老师
                cacheUserName(userBean.getUserName());
                break;
            case 2://家长
                cacheUserName(userBean.getParentName());
                break;
        }
    }

    public static String getUserName() {
        return SPUtils.getInstance().getString(KEY_USER_NAME, "");
    }

    public static void cacheUserHeadPhoto(String userHeadPhoto) {
        SPUtils.getInstance().put(KEY_USER_HEAD_PHOTO, userHeadPhoto);
    }

    public static String getUserHeadPhoto() {
        return SPUtils.getInstance().getString(KEY_USER_HEAD_PHOTO, "");
    }

    /**
     * Stored as an int exactly as given; isUserPwdExist returns 0 when it is absent.
     */
    public static void cacheIsUserPwdExist(int userPwdExist) {
        SPUtils.getInstance().put(KEY_USER_IS_PASSWORD_EXIST, userPwdExist);
    }

    public static int isUserPwdExist() {
        return SPUtils.getInstance().getInt(KEY_USER_IS_PASSWORD_EXIST, 0);
    }

    public static void cacheUserPhone(String userPhone) {
        SPUtils.getInstance().put(KEY_USER_PHONE, userPhone);
    }

    public static String getUserPhone() {
        return SPUtils.getInstance().getString(KEY_USER_PHONE, "");
    }

    public static void cacheUserSubjectName(String subject) {
        SPUtils.getInstance().put(KEY_USER_SUBJECT_NAME, subject);
    }

    public static String getUserSubjectName() {
        return SPUtils.getInstance().getString(KEY_USER_SUBJECT_NAME, "");
    }

    public static void cacheUserSubjectId(int subjectId) {
        SPUtils.getInstance().put(KEY_USER_SUBJECT_ID, subjectId);
    }

    /**
     * Returns -1 when no subject has been cached.
     */
    public static int getUserSubjectId() {
        return SPUtils.getInstance().getInt(KEY_USER_SUBJECT_ID, -1);
    }

    public static void cacheUserSchoolStauts(int status) {
        SPUtils.getInstance().put(KEY_USER_SCHOOL_STATUS, status);
    }

    public static void cacheUserLastLoginType(int type) {
        SPUtils.getInstance().put(KEY_USER_LAST_LOGIN_TYPE, type);
    }

    public static int getUserLastLoginType() {
        return SPUtils.getInstance().getInt(KEY_USER_LAST_LOGIN_TYPE, -1);
    }

    public static int getUserSchoolStauts() {
        return SPUtils.getInstance().getInt(KEY_USER_SCHOOL_STATUS, -1);
    }


    /**
     * The id is saved as text, so caching 42 gives back "42", and an empty string when nothing is
     * stored.
     */
    public static String getParentId() {
        return SPUtils.getInstance().getString(KEY_USER_PARENT_ID, "");
    }

    public static void cacheParentId(int parentId) {
        SPUtils.getInstance().put(KEY_USER_PARENT_ID, String.valueOf(parentId));
    }


    /**
     * Each field is written straight from the bean. The user id is converted to text, so 1234 is
     * stored as "1234". Only the name depends on the login type, and that type is read from the
     * bean, not from the cache, so the order of these writes does not matter.
     */
    public static void cacheUserData(UserBean userBean) {
        cacheToken(userBean.getJwtToken());
        cacheUserId(String.valueOf(userBean.getUserId()));
        cacheUserName(userBean);
        cacheUserHeadPhoto(userBean.getIconUrl());
        cacheIsUserPwdExist(userBean.getHasPassword());
        cacheUserPhone(userBean.getPhone());
        cacheParentId(userBean.getParentId());
        cacheUserSubjectName(userBean.getSubjectName());
        cacheUserSubjectId(userBean.getSubjectId());
        cacheUserSchoolStauts(userBean.getStatus());
        cacheUserLastLoginType(userBean.getLastLoginType());
    }

    /**
     * Removes every key that cacheUserData writes, plus the last class id; the school id key is
     * kept.
     */
    public static void cleanUserInfo() {
        SPUtils.getInstance().remove(KEY_TOKEN);
        SPUtils.getInstance().remove(KEY_USER_ID);
        SPUtils.getInstance().remove(KEY_USER_NAME);
        SPUtils.getInstance().remove(KEY_LESSON_ID);
        SPUtils.getInstance().remove(KEY_USER_HEAD_PHOTO);
        SPUtils.getInstance().remove(KEY_USER_IS_PASSWORD_EXIST);
        SPUtils.getInstance().remove(KEY_USER_PHONE);
        SPUtils.getInstance().remove(KEY_USER_PARENT_ID);
        SPUtils.getInstance().remove(KEY_USER_SUBJECT_NAME);
        SPUtils.getInstance().remove(KEY_USER_SUBJECT_ID);
        SPUtils.getInstance().remove(KEY_USER_SCHOOL_STATUS);
        SPUtils.getInstance().remove(KEY_USER_LAST_LOGIN_TYPE);
    }


    /**
     * The last class id uses KEY_LESSON_ID, so getLastClassId returns -1 after cleanUserInfo.
     */
    public static void cacheLastClassId(int id) {
        SPUtils.getInstance().put(KEY_LESSON_ID, id);
    }

    public static int getLastClassId() {
        return SPUtils.getInstance().getInt(KEY_LESSON_ID, -1);
    }

    /**
     * Unlike the profile fields, this value is not set by cacheUserData and not removed by
     * cleanUserInfo.
     */
    public static void cachSchoolId(int id){
        SPUtils.getInstance().put(KEY_SCHOOL_ID, id);

    }

    public static int getSchoolId(){
        return SPUtils.getInstance().getInt(KEY_SCHOOL_ID, -1);
    }

}
