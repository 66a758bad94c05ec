/*
 * Empty type that carries no payload, so receivers know only that it was raised.
 */
package com.cmcc.amazingclass.parent.event;

public class ParentReleaseOrUpdateDakaEvent {
}
