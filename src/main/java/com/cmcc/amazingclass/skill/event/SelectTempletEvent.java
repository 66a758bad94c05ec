/*
 * Event carrying a chosen template's id, name and type; postEvent builds one and hands it to
 * EventBusTool so its subscribers receive all three values.
 */
package com.cmcc.amazingclass.skill.event;

import com.cmcc.amazingclass.common.utils.EventBusTool;

public class SelectTempletEvent {
    public int templetId;
    public String templetName;
    public int type;

    public SelectTempletEvent(int templetId, String templetName, int type) {
        this.templetId = templetId;
        this.templetName = templetName;
        this.type = type;
    }

    public static void postEvent(int templetId, String templetName, int type) {
        EventBusTool.postEvent(new SelectTempletEvent(templetId, templetName, type));
    }
}
