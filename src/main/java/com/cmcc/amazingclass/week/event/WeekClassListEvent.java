/*
 * A data-less event type whose static post hands a new instance to EventBusTool.postEvent.
 */
package com.cmcc.amazingclass.week.event;

import com.cmcc.amazingclass.common.utils.EventBusTool;

public class WeekClassListEvent {

    public static void post() {
        EventBusTool.postEvent(new WeekClassListEvent());
    }
}
