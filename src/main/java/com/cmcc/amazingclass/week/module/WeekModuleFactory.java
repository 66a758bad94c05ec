/*
 * Supplies callers of WeekService with a new WeekRepository on every call.
 */
package com.cmcc.amazingclass.week.module;

public class WeekModuleFactory {

    public static WeekService provideWeekService() {
        return new WeekRepository();
    }
}
