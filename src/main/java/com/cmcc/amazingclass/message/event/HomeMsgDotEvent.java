/*
 * Event object carrying a new-message count given to the constructor; the public field stays
 * writable.
 */
package com.cmcc.amazingclass.message.event;

public class HomeMsgDotEvent {

    public int newMsgNum = 0;

    public HomeMsgDotEvent(int newMsgNum){
        this.newMsgNum = newMsgNum;
    }

}
