/*
 * Describes one sort option by name, order type and default flag. The constructor takes isDefault
 * before orderType.
 */
package com.cmcc.amazingclass.lesson.bean;

public class TeacherSortBean {

    public String typeName;
    public int orderType;
    public int isDefault;

    public TeacherSortBean(String typeName, int isDefault, int orderType) {
        this.typeName = typeName;
        this.isDefault = isDefault;
        this.orderType = orderType;
    }

}
