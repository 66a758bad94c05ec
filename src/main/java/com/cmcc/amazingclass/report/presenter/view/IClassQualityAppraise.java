/*
 * View for a class quality appraisal screen, getting appraisal data and a medal list for a dialog.
 */
package com.cmcc.amazingclass.report.presenter.view;

import com.cmcc.amazingclass.report.bean.ClassQualityAppraiseBean;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IClassQualityAppraise extends BaseView {
    int getClassId();
    void setData(ClassQualityAppraiseBean bean);
    void showDialogMedalList(List<MedalDialogItemBean> items);
}
