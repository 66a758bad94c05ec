package com.cmcc.amazingclass.common.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts events on the default EventBus. A null event is dropped, as EventBus would throw on it.
 */
public class EventBusTool {

    private EventBusTool() {
    }

    public static void postEvent(Object event) {
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }
}
