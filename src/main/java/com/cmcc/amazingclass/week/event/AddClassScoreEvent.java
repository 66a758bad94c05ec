/*
 * Carries a score amount, a string of class ids and a frequency in public fields set by the
 * constructor.
 */
package com.cmcc.amazingclass.week.event;

public class AddClassScoreEvent {
     public int addScore;
     public String classIds;
     public int frequency;

    public AddClassScoreEvent(int score, String classIds, int frequency) {
        this.addScore = score;
        this.classIds = classIds;
        this.frequency = frequency;
    }
}
