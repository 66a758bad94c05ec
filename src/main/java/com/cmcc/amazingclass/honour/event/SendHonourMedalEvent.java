/*
 * Event object carrying one public, mutable long id set by its constructor.
 */
package com.cmcc.amazingclass.honour.event;

public class SendHonourMedalEvent {
    public long id ;

    public SendHonourMedalEvent(long id){
        this.id= id;
    }

}
