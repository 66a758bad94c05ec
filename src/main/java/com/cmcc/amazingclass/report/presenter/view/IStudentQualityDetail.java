/*
 * View for a student's quality detail screen that shows detail records and a medal dialog list for
 * its student id.
 */
package com.cmcc.amazingclass.report.presenter.view;

import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.bean.StudentQualityDetailBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IStudentQualityDetail extends BaseView {
    void studentQualityDetail(List<StudentQualityDetailBean> beans);
    void showDialogMedalList(List<MedalDialogItemBean> items);

    long getStuId();
}
