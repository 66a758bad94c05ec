/*
 * Holds one string of grade ids, which can be read and replaced through the getter and setter. The
 * static post wraps the given ids in a new instance and passes it to EventBusTool.postEvent.
 */
package com.cmcc.amazingclass.week.event;

import com.cmcc.amazingclass.common.utils.EventBusTool;

public class WeekGradeEvent {

    private String gradeIds;

    public WeekGradeEvent(String gradeIds) {
        this.gradeIds = gradeIds;
    }

    public String getGradeIds() {
        return gradeIds;
    }

    public void setGradeIds(String gradeIds) {
        this.gradeIds = gradeIds;
    }

    public static void post(String gradeIds) {
        EventBusTool.postEvent(new WeekGradeEvent(gradeIds));
    }
}
