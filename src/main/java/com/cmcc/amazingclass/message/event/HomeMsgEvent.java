/*
 * Empty marker type; its class alone carries meaning to whoever receives it.
 */
package com.cmcc.amazingclass.message.event;

public class HomeMsgEvent {
}
