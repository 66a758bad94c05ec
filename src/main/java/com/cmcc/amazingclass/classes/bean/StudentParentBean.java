/*
 * Holds a parent type and phone; toString joins them with one space.
 */
package com.cmcc.amazingclass.classes.bean;

public class StudentParentBean {
    public String parentType;
    public String phone;

    @Override
    public String toString() {
        return parentType+" "+phone;
    }
}
