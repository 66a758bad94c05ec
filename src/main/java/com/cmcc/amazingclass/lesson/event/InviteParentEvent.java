/*
 * Holds no data; receivers act on the event type alone.
 */
package com.cmcc.amazingclass.lesson.event;

public class InviteParentEvent {
}
