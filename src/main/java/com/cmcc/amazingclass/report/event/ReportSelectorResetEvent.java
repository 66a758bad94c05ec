package com.cmcc.amazingclass.report.event;

/**
 * 重置
 */

public class ReportSelectorResetEvent {
}
