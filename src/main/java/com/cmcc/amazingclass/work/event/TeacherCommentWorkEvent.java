/*
 * Event type with no fields, so its class is the only information it carries.
 */
package com.cmcc.amazingclass.work.event;

public class TeacherCommentWorkEvent {

    public TeacherCommentWorkEvent(){}
}
