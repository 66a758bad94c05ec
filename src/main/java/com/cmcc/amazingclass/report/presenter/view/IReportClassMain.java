/*
 * View for a class report main screen, showing a student ranking and a medal dialog list for the
 * class id it gives.
 */
package com.cmcc.amazingclass.report.presenter.view;

import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.bean.StudentRankBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IReportClassMain extends BaseView {
    void showDialogMedalList(List<MedalDialogItemBean> items);
    void showStudentRankBean(List<StudentRankBean> list);

    int getClassId();
}
