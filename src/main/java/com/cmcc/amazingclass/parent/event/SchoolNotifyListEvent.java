/*
 * Has no fields, so the event's class is the only thing receivers can inspect.
 */
package com.cmcc.amazingclass.parent.event;

public class SchoolNotifyListEvent {
}
