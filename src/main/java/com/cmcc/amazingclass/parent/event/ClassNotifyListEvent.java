/*
 * Field-less event; its static post() builds a fresh instance and passes it to
 * EventBusTool.postEvent.
 */
package com.cmcc.amazingclass.parent.event;

import com.cmcc.amazingclass.common.utils.EventBusTool;

public class ClassNotifyListEvent {
    public static void post() {
        EventBusTool.postEvent(new ClassNotifyListEvent());
    }
}
