/*
 * Event carrying a school name, which stays null until the setter runs.
 */
package com.cmcc.amazingclass.school.event;

public class SchoolDataEvent {
    String schoolName;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
