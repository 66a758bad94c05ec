/*
 * Supplies the school-level report filter with its two choice lists: grades from getGrades and
 * item types from getweekTypeSkill. The two requests are independent and may be called in any
 * order. Each result goes straight to its own view callback.
 */
package com.cmcc.amazingclass.week.presenter;

import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekSkillGradeBean;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IWeekReportScoreSelectorSchool;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class WeekReportScoreSelectorSchoolPersenter extends BasePresenter<IWeekReportScoreSelectorSchool> {
    /**
     * Set once in the constructor from WeekModuleFactory and shared by both requests.
     */
    private WeekService weekService;

    public WeekReportScoreSelectorSchoolPersenter() {
        weekService = WeekModuleFactory.provideWeekService();
    }

    public void getGrades(){
        // The grades go to showGrades unchanged.
        weekService.getGrades().subscribe(new BaseSubscriber<List<WeekSkillGradeBean>>(getView()) {
            @Override
            public void onNext(List<WeekSkillGradeBean> weekSkillGradeBeans) {
                getView().showGrades(weekSkillGradeBeans);
            }
        });
    }

    public void getweekTypeSkill(){
        // The types go to showTypes unchanged.
        weekService.getweekTypeSkill().subscribe(new BaseSubscriber<List<WeekDetailSkillTypeBean>>(getView()) {
            @Override
            public void onNext(List<WeekDetailSkillTypeBean> weekDetailSkillTypeBeans) {
                getView().showTypes(weekDetailSkillTypeBeans);
            }
        });
    }
}
