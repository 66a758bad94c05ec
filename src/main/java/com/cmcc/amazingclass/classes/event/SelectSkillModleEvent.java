/*
 * Holds a selected model's name, id, type and position; post forwards the event to
 * EventBusTool.postEvent.
 */
package com.cmcc.amazingclass.classes.event;

import com.cmcc.amazingclass.common.utils.EventBusTool;

public class SelectSkillModleEvent {
    public String modelName;
    public int modelId;
    public int modelType;
    public int position;

    public static void post(SelectSkillModleEvent event) {
        EventBusTool.postEvent(event);
    }
}
