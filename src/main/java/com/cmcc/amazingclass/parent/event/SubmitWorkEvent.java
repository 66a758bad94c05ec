/*
 * Event carrying one public, mutable workId string that the constructor sets and receivers read
 * directly.
 */
package com.cmcc.amazingclass.parent.event;

public class SubmitWorkEvent {
    public SubmitWorkEvent(String workId) {
        this.workId = workId;
    }

    public String workId;
}
