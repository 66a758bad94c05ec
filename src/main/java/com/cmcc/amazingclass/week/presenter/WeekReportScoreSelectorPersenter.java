/*
 * Loads the list of evaluation item types for the score report's filter and hands it to the view's
 * showTypes.
 */
package com.cmcc.amazingclass.week.presenter;

import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IWeekReportScoreSelector;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class WeekReportScoreSelectorPersenter extends BasePresenter<IWeekReportScoreSelector> {
    /**
     * Set once in the constructor from WeekModuleFactory.
     */
    private WeekService weekService;

    public WeekReportScoreSelectorPersenter() {
        weekService = WeekModuleFactory.provideWeekService();
    }

    public void getweekTypeSkill(){
        // The type list from getweekTypeSkill is shown as returned, and nothing is cached here.
        weekService.getweekTypeSkill().subscribe(new BaseSubscriber<List<WeekDetailSkillTypeBean>>(getView()) {
            @Override
            public void onNext(List<WeekDetailSkillTypeBean> weekDetailSkillTypeBeans) {
                getView().showTypes(weekDetailSkillTypeBeans);
            }
        });
    }
}
