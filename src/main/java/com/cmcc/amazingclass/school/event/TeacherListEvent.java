/*
 * Event that asks for a teacher-list refresh. Its flag is false unless the one-argument
 * constructor or the setter sets it.
 */
package com.cmcc.amazingclass.school.event;

/**
 * Description:刷新老师列表的事件
 */
public class TeacherListEvent {
    private boolean isRemoveSuperManager = false;
    public TeacherListEvent() {

    }

    public TeacherListEvent(boolean isRemoveSuperManager) {
        this.isRemoveSuperManager = isRemoveSuperManager;
    }

    public boolean isRemoveSuperManager() {
        return isRemoveSuperManager;
    }

    public void setRemoveSuperManager(boolean removeSuperManager) {
        isRemoveSuperManager = removeSuperManager;
    }
}
