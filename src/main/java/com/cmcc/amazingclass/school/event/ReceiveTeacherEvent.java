/*
 * Event with no fields, so its type is all it carries.
 */
package com.cmcc.amazingclass.school.event;

public class ReceiveTeacherEvent {
}
