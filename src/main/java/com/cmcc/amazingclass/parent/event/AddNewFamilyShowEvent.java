/*
 * Empty type with no fields, so receivers can tell this event apart only by its class.
 */
package com.cmcc.amazingclass.parent.event;

public class AddNewFamilyShowEvent {
}
