/*
 * Role codes are plain ints, so any int compiles where a role is expected.
 */
package com.cmcc.amazingclass.school.menus;

public class TeacherRole {
    /**
     * roleType
     * 超级管理员1
     */
    public static final int SUPER_MANAGER = 1;
    /**
     * 老师２
     */
    public static final int TEACHER = 2;
    /**
     * 管理员３
     */
    public static final int MANAGER = 3;
}
