/*
 * View for a paged list of parent reports for one student, split into first load and load more.
 */
package com.cmcc.amazingclass.report.presenter.view;

import com.cmcc.amazingclass.report.bean.ParentReportBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IParentReport extends BaseView {
    void showParentReportList(List<ParentReportBean> list); //展示数据

    void addParentReportList(List<ParentReportBean> list); //加载更多数据

    int getStudentId();
}
