/*
 * Carries one family performance id, assigned by the constructor into a public field.
 */
package com.cmcc.amazingclass.work.event;

public class FamilyShowShareClassDyEvent {
    public long familyPerformanceId;

    public FamilyShowShareClassDyEvent(long familyPerformanceId){
        this.familyPerformanceId = familyPerformanceId;
    }
}
