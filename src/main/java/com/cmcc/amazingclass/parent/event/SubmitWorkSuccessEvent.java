/*
 * Empty event class whose type alone marks the occurrence, with no data attached.
 */
package com.cmcc.amazingclass.parent.event;

public class SubmitWorkSuccessEvent {
}
