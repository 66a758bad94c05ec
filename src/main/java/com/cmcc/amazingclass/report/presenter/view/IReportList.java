/*
 * View for a paged report list, split into replacing the list and appending more entries.
 */
package com.cmcc.amazingclass.report.presenter.view;

import com.cmcc.amazingclass.common.bean.ReportBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IReportList extends BaseView {
    void showReportList(List<ReportBean> list);
    void addReportList(List<ReportBean> list);
}
