/*
 * Loads a student's quality detail list and the medal list for the award dialog. The student id is
 * read from the view when the request is built, and each result goes to its own view callback.
 */
package com.cmcc.amazingclass.report.presenter;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.bean.StudentQualityDetailBean;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.cmcc.amazingclass.report.module.ReportService;
import com.cmcc.amazingclass.report.presenter.view.IStudentQualityDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class StudentQualityDetailPresenter extends BasePresenter<IStudentQualityDetail> {

    private ReportService reportService;

    public StudentQualityDetailPresenter() {
        this.reportService = ReportModuleFactory.provideReportService();
    }

    /**
     * 获取学生素质详情数据
     */
    public void getQualityDetail() {
        reportService.getQualityDetail(getView().getStuId() + "")
                .subscribe(new BaseSubscriber<List<StudentQualityDetailBean>>(getView()) {
                    @Override
                    public void onNext(List<StudentQualityDetailBean> studentQualityDetailBeans) {
                        // The detail list reaches the view only if it passes Helper.isNotEmpty, so
                        // a rejected result leaves the screen as it was.
                        if (Helper.isNotEmpty(studentQualityDetailBeans)) {
                            getView().studentQualityDetail(studentQualityDetailBeans);
                        }
                    }
                });
    }

    /**
     * 获取徽章列表数据
     *
     * @param medalType
     * @param medalSubject
     */
    public void getDialogMedalList(long medalType, int medalSubject) {
        // Both ids are sent as decimal strings, with an empty string in the second position, just
        // as on the class quality screen.
        reportService.getDialogMedalList(String.valueOf(medalType), "", String.valueOf(medalSubject))
                .subscribe(new BaseSubscriber<List<MedalDialogItemBean>>(getView()) {
                    @Override
                    public void onNext(List<MedalDialogItemBean> medalDialogItemBeans) {
                        // Passed to the view as received, with no emptiness check.
                        getView().showDialogMedalList(medalDialogItemBeans);
                    }
                });
    }
}
