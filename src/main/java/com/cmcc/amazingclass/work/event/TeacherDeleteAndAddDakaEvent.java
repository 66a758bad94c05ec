/*
 * Marker type with no fields; an instance holds no data beyond its class.
 */
package com.cmcc.amazingclass.work.event;

/**
 * 删除或者修改了老师打卡任务
 */

public class TeacherDeleteAndAddDakaEvent {
    public TeacherDeleteAndAddDakaEvent(){

    }
}
