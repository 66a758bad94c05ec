/*
 * Carries a score increment and the affected student ids as one string.
 */
package com.cmcc.amazingclass.lesson.event;

public class AddStudentScoreEvent {


    public AddStudentScoreEvent(int addScore, String stuIds) {
        this.addScore = addScore;
        this.stuIds = stuIds;
    }

    public int addScore;
    public String stuIds;
}
