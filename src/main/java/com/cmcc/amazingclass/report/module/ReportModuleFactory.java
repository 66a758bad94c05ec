/*
 * Returns a new ReportRepository on every call; no instance is cached.
 */
package com.cmcc.amazingclass.report.module;

public class ReportModuleFactory {

    public static ReportService provideReportService(){
        return new ReportRepository();
    }
}
