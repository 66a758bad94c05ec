/*
 * Fetches a student's total score report for a time range, deletes single score records and loads
 * the list of school terms. getStuTotalScore chooses request keys from the view's report model and
 * class type, starts the request and returns the same map at once. The view supplies the ids and
 * modes through the IStudentScoreReport getters, and each result goes back to it in onNext.
 */
package com.cmcc.amazingclass.report.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.StudentListEvent;
import com.cmcc.amazingclass.report.bean.ReportSubjectBean;
import com.cmcc.amazingclass.report.bean.StudentTotalScoreBean;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.cmcc.amazingclass.report.module.ReportService;
import com.cmcc.amazingclass.report.presenter.view.IStudentScoreReport;
import com.cmcc.amazingclass.skill.bean.SchoolTermItemBean;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentScoreReportPresenter extends BasePresenter<IStudentScoreReport> {

    private ReportService reportService;
    private SkillService skillService;

    public StudentScoreReportPresenter() {
        reportService = ReportModuleFactory.provideReportService();
        skillService = SkillModuleFactory.provideSkillService();
    }

    /**
     * times must hold at least two values, start then end. The map is returned before the request
     * answers, so the caller can reuse the same filters for other requests.
     */
    public Map<String, String> getStuTotalScore(long[] times, ReportSubjectBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("stuId", String.valueOf(getView().getStudentId()));
        map.put("startTime", String.valueOf(times[0]));
        map.put("endTime", String.valueOf(times[1]));
        // Model 2 sends only student and time; model 3 may add a subject; model 1 adds the class
        // and may add a subject. Any other value sends just the three base keys.
        switch (getView().getReportModel()) {
            case 2:
                break;
            case 3:
                // Class type 2 never gets a subjectId, and a subject id of -1000 sends none
                // either.
                if (getView().getClassType() != 2 && bean.getId() != -1000) {
                    map.put("subjectId", String.valueOf(bean.getId()));
                }
                break;
            case 1:
                map.put("classId", String.valueOf(getView().getClassId()));
                if (getView().getClassType() != 2) {
                    // In model 1, subject id -1001 is sent as "-1", -1000 sends no subjectId, and
                    // any other id is sent as it is.
                    if (bean.getId() == -1001) {
                        map.put("subjectId", String.valueOf(-1));
                    } else if (bean.getId() != -1000) {
                        map.put("subjectId", String.valueOf(bean.getId()));
                    }
                }
                break;
        }

        reportService.getStuTotalScore(map)
                .subscribe(new BaseSubscriber<StudentTotalScoreBean>(getView()) {
                    @Override
                    public void onNext(StudentTotalScoreBean studentTotalScoreBean) {
                        getView().showTotalScore(studentTotalScoreBean);
                    }
                });
        return map;
    }

    /**
     * The class id comes from the view, not the caller; on success the view is told and a
     * StudentListEvent is posted.
     */
    public void deleteScore(int scoreId) {
        getView().showLoading();
        skillService.deleteGrade(String.valueOf(getView().getClassId()), String.valueOf(scoreId))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {

                        getView().delegeSuccess();
                        EventBusTool.postEvent(new StudentListEvent());
                    }
                });
    }

    public void getSchoolTerm() {
        getView().showLoading();
        skillService.getSchoolTerm()
                .subscribe(new BaseSubscriber<List<SchoolTermItemBean>>(getView()) {
                    @Override
                    public void onNext(List<SchoolTermItemBean> schoolTermItemBeen) {
                        getView().getSchoolTerm(schoolTermItemBeen);
                    }
                });
    }

}
