/*
 * Event object carrying one show flag, fixed when the event is constructed.
 */
package com.cmcc.amazingclass.report.event;

public class ClassMainCancelEvent {

    public boolean show;

    public ClassMainCancelEvent(boolean show) {
        this.show = show;
    }
}
