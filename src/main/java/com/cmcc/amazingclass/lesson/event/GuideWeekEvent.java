/*
 * Carries a single show-or-hide flag to the event's receivers.
 */
package com.cmcc.amazingclass.lesson.event;

public class GuideWeekEvent {
    public boolean isShow;

    public GuideWeekEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
