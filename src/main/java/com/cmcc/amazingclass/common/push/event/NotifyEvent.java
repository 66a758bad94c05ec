/*
 * Wraps an int type and an optional NewMsgBean into one object for the EventBusTool bus; the
 * static postEvent builds the event and posts it in a single call, so subscribers receive both
 * values together.
 */
package com.cmcc.amazingclass.common.push.event;

import com.cmcc.amazingclass.common.push.bean.NewMsgBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;

public class NotifyEvent {

    private int type;
    private NewMsgBean jPushEntity;

    public static void postEvent(int type, NewMsgBean jPushEntity) {
        NotifyEvent event = new NotifyEvent(type, jPushEntity);
        EventBusTool.postEvent(event);
    }

    public NotifyEvent(int type, NewMsgBean jPushEntity) {
        this.type = type;
        this.jPushEntity = jPushEntity;
    }

    /**
     * Leaves jPushEntity null, so a subscriber must check for null before reading the entity from
     * an event built this way.
     */
    public NotifyEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public NewMsgBean getjPushEntity() {
        return jPushEntity;
    }

    public void setjPushEntity(NewMsgBean jPushEntity) {
        this.jPushEntity = jPushEntity;
    }
}
