/*
 * Each call builds a new SchoolRepository; no instance is cached or shared.
 */
package com.cmcc.amazingclass.school.module;

public class SchoolModuleFactory {
    public static SchoolService provideSchoolService() {
        return new SchoolRepository();
    }
}
