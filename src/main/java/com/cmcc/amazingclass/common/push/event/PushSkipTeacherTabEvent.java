/*
 * Carries a tabIndex through EventBusTool; postEvent builds the event and posts it in a single
 * step.
 */
package com.cmcc.amazingclass.common.push.event;

import com.cmcc.amazingclass.common.utils.EventBusTool;

/**
 * 主要用途：推送消息 跳页面event
 */

public class PushSkipTeacherTabEvent {

    public int tabIndex;

    public PushSkipTeacherTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public static void postEvent(int tabIndex) {
        EventBusTool.postEvent(new PushSkipTeacherTabEvent(tabIndex));
    }
}
