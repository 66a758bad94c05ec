/*
 * Holds class, user and continuity status returned by getClassMultipleOpenState.
 */
package com.cmcc.amazingclass.skill.bean;

public class ClassMultipleScoreStateBean {

    public int classId;
    public int userId;
    public int continuityStatus;
}
