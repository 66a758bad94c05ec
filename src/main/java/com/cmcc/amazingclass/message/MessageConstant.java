/*
 * Constants for class messages: type codes 1 to 5 for the kinds of message rows, and a string key
 * that goes with a class message bean.
 */
package com.cmcc.amazingclass.message;

public class MessageConstant {

    public static final int CLASS_MSG_TYPE_COMMENT = 1;//评论
    public static final int CLASS_MSG_TYPE_GIVE = 2;//点赞
    public static final int CLASS_MSG_TYPE_RECOMMENT = 3;//推荐
    public static final int CLASS_MSG_TYPE_FOOTER = 4;
    public static final int CLASS_MSG_TYPE_CONTENT = 5;

    public static final String KEY_CLASS_MSG_BEAN = "key_class_msg_bean";
}
