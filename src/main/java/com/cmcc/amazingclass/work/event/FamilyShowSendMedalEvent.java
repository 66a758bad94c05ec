/*
 * Holds one family performance id, set once by the constructor into a public field.
 */
package com.cmcc.amazingclass.work.event;

public class FamilyShowSendMedalEvent {
    public long familyPerformanceId;

    public FamilyShowSendMedalEvent(long familyPerformanceId){
        this.familyPerformanceId = familyPerformanceId;
    }


}
