/*
 * Drives the class report main screen: a student ranking for a time range and subject, the medal
 * list for the award dialog, and a class detail request. Report data comes from ReportService and
 * class details from ClassesService, both obtained once in the constructor. The class id is read
 * from the view when each request is built.
 */
package com.cmcc.amazingclass.report.presenter;

import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.classes.module.ClassesService;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.bean.ReportSubjectBean;
import com.cmcc.amazingclass.report.bean.StudentRankBean;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.cmcc.amazingclass.report.module.ReportService;
import com.cmcc.amazingclass.report.presenter.view.IReportClassMain;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportClassMainPresenter extends BasePresenter<IReportClassMain> {

    private static final String TAG = "ReportClassMainPresente";

    private ReportService reportService;

    /**
     * A separate service from the classes module, used only for the class detail request.
     */
    private ClassesService classesService;

    public ReportClassMainPresenter() {
        this.reportService = ReportModuleFactory.provideReportService();
        this.classesService = ClassesModuleFactory.provideClassesService();
    }

    /**
     * 获取学生排行数据
     *
     * @param times
     * @param subject
     */
    public void getStuRank(long[] times, ReportSubjectBean subject) {
        Map<String, String> map = new HashMap<>();
        // times must hold at least two values: index 0 is the start and index 1 the end, and both
        // are sent as decimal strings.
        map.put("startTime", String.valueOf(times[0]));
        map.put("endTime", String.valueOf(times[1]));
        map.put("classId", String.valueOf(getView().getClassId()));
        // Two special subject ids are translated before sending: id -1000 becomes subjectId "-1"
        // and id -1001 becomes "0"; any other id, e.g. 12, is sent as "12".
        if (subject.getId() == -1000) {
            map.put("subjectId", "-1");
        } else if (subject.getId() == -1001) {
            map.put("subjectId", "0");
        } else {
            map.put("subjectId", String.valueOf(subject.getId()));
        }
        reportService.getStuRank(map)
                .subscribe(new BaseSubscriber<List<StudentRankBean>>(getView()) {
                    @Override
                    public void onNext(List<StudentRankBean> studentRankList) {
                        getView().showStudentRankBean(studentRankList);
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
        reportService.getDialogMedalList(String.valueOf(medalType), "", String.valueOf(medalSubject))
                .subscribe(new BaseSubscriber<List<MedalDialogItemBean>>(getView()) {
                    @Override
                    public void onNext(List<MedalDialogItemBean> medalDialogItemBeans) {
                        getView().showDialogMedalList(medalDialogItemBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view still gets a showDialogMedalList call, with null,
                        // after the base error handling, so it receives a callback on both paths
                        // and must accept a null list.
                        getView().showDialogMedalList(null);
                    }
                });
    }

    /**
     * 请求班级详情接口
     */
    public void getClassDetail() {
        // The loading state is shown before the class detail request starts.
        getView().showLoading();
        classesService.getClassDetail(String.valueOf(getView().getClassId()))
                .subscribe(new BaseSubscriber<JoinClassBean>(getView()) {
                    @Override
                    public void onNext(JoinClassBean joinClassBean) {
                    }
                });
    }
}
