package com.cmcc.amazingclass.common.share;

/**
 * Holds int codes naming share actions, of which a single one is defined.
 */
public class ShareAction {
    /**
     * 添加老师,邀请老师
     */
    public static final int SHARE_INVITE_TEAHCER = 1;
}
