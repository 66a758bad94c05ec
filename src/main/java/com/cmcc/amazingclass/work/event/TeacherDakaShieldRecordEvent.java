/*
 * Carries one punch student record id as an int, assigned by the constructor.
 */
package com.cmcc.amazingclass.work.event;

public class TeacherDakaShieldRecordEvent {
    public int punchStudentRecordId;

    public TeacherDakaShieldRecordEvent(int punchStudentRecordId){
        this.punchStudentRecordId = punchStudentRecordId;
    }
}
