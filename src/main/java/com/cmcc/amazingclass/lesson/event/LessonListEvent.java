/*
 * Empty event; its type alone is the signal to receivers.
 */
package com.cmcc.amazingclass.lesson.event;

public class LessonListEvent {
}
