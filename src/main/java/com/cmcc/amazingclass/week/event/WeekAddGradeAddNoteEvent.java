/*
 * An empty marker type with no fields or methods, so instances carry no data.
 */
package com.cmcc.amazingclass.week.event;

public class WeekAddGradeAddNoteEvent {
}
