/*
 * Callback with separate handlers for weekly and terminal clicks on a ReportBean item.
 */
package com.cmcc.amazingclass.report.listener;

import com.cmcc.amazingclass.common.bean.ReportBean;

public interface OnItemClickReportListener {
    void onItemClickWeekly(ReportBean item);
    void onItemClickTerminal(ReportBean item);
}
