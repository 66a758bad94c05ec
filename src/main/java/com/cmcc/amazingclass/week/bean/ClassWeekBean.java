/*
 * Plain getter and setter holder for a class's weekly evaluation name and its open flag, which is
 * an int and not a boolean, as the sample value 0 shows.
 */
package com.cmcc.amazingclass.week.bean;

public class ClassWeekBean {

    /**
     * classWeekName : 大装修1班
     * isOpen : 0
     */

    private String classWeekName;
    private int isOpen;

    public String getClassWeekName() {
        return classWeekName;
    }

    public void setClassWeekName(String classWeekName) {
        this.classWeekName = classWeekName;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
