/*
 * Holds no data, so the event's class alone is its whole message.
 */
package com.cmcc.amazingclass.parent.event;

public class EditSubmitEvent {
}
