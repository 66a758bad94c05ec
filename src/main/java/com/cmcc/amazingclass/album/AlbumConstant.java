/*
 * Gathers fixed values for the class album feature. These are numeric limits on photos, content
 * lines, liker names and comments, and integer codes for comment kinds. It also holds string keys
 * and an authority string that other code uses to look values up.
 */
package com.cmcc.amazingclass.album;

/**
 * 班级相册常量
 */

public class AlbumConstant {
    /**
     * Highest photo count, 99, kept as a plain int for callers to compare against.
     */
    public static final int MAX_ALBUM_PHOTO_NUM = 99;
    /**
     * 班级相册可见性
     */
    public static final String KEY_ALBUM_VISIBLE = "key_album_visible";
    /**
     * 班级相册列表 每项
     */
    public static final String KEY_ALBUM_BEAN = "key_album_bean";
    /**
     * 班级相册列表 每项 选中的position
     */
    public static final String KEY_ALBUM_POSITION = "key_album_position";
    /**
     * 班级相册列表 每项 内容最多显示3行
     */
    public static final int MAX_CONTENT_LINE = 3;
    /**
     * 班级相册列表 点赞最多显示名字数量
     */
    public static final int MAX_UP_GIVE_NAME_NUM = 3;
    /**
     * 班级相册列表 每项评论最多显示数量
     */
    public static final int MAX_COMMENT_NUM = 5;
    /**
     * 班级相册列表 评论类型
     */
    public static final int COMMENT_TYPE_COMMENT = 1;
    /**
     * The comment kind codes run 1, 2 and 3, starting with COMMENT_TYPE_COMMENT above, so each new
     * code needs a distinct value.
     */
    public static final int COMMENT_TYPE_UP_VOTE = 2;
    public static final int COMMENT_TYPE_RECOMMENT = 3;
    public static final String KEY_STUDENT_ID = "key_student_id";
    /**
     * This name starts with a lowercase prefix, unlike its neighbours, so refer to it by this
     * exact spelling.
     */
    public static final String key_CHILD_BEAN = "key_child_bean";
    public static final String KEY_USER_STATUS = "key_user_status";
    /**
     * 地理位置所在城市
     */
    public static final String KEY_LOCATION_CITY = "key_location_city";
    /**
     * 发送照片
     */
    public static final String KEY_PHOTO_LIST = "key_photo_list";
    public static final String DATA_ALBUM_AUTHORITY = "com.cmcc.amazingclass.fileprovider";
    public static final String KEY_POI_INFO = "key_poi_info";

    /**
     * 课程返回map中的key
     */
    public static final String KEY_LESSON_BEAN = "key_lesson_bean";
    /**
     * 是否滚动到评论位置的标识
     */
    public static final String KEY_IS_SCROLL_TO_COMMENT = "key_is_scroll_to_comment";
    public static final String KEY_ALBUM_ID = "key_album_id";
}
