/*
 * Shared keys and link-type codes: the bundle key that carries a content id to SplashActivity, and
 * the linkType values PushNotifyLeaper switches on.
 */
package com.cmcc.amazingclass.common.push;

public class PushConstant {

    public static final String KEY_PUSH_SETID = "key_push_setid";

    /**
     * 点击跳转类型：1-内部链接
     */
    public static final int LINK_TYPE_INTERIOR = 1;
    /**
     * 点击跳转类型：2-外部链接
     */
    public static final int LINK_TYPE_EXTERIOR = 2;
}
