/*
 * Carries a pushSetId through EventBusTool; postEvent builds the event and posts it in a single
 * step.
 */
package com.cmcc.amazingclass.common.push.event;

import com.cmcc.amazingclass.common.utils.EventBusTool;

/**
 * 主要用途：推送消息 跳页面event
 */

public class PushSkipPageEvent {

    public int pushSetId;

    public PushSkipPageEvent(int pushSetId) {
        this.pushSetId = pushSetId;
    }

    public static void postEvent(int pushSetId) {
        EventBusTool.postEvent(new PushSkipPageEvent(pushSetId));
    }
}
