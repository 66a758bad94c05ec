/*
 * Event carrying a message-send id in a public, mutable field.
 */
package com.cmcc.amazingclass.school.event;

public class VerifyMailEvent {
    public int schoolMessageSendId;

    public VerifyMailEvent(int schoolMessageSendId) {
        this.schoolMessageSendId = schoolMessageSendId;
    }
}
