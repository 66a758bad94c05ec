/*
 * Loads the week skill list and the default skill set from the shared WeekService and hands each
 * result to the attached IWeekSkill view. Each method sends one request and subscribes with a
 * BaseSubscriber built from the current view. Its onNext forwards the emitted value unchanged, so
 * a view must be attached before either call.
 */
package com.cmcc.amazingclass.week.presenter;

import com.cmcc.amazingclass.week.bean.ChooseWeekSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IWeekSkill;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class WeekSkillPresenter extends BasePresenter<IWeekSkill> {
    /**
     * The service comes from the factory when the presenter is constructed and is reused by both
     * requests.
     */
    private WeekService weekService = WeekModuleFactory.provideWeekService();

    public void getWeekScoreSkillList() {
        weekService.getWeekScoreSkillList().subscribe(new BaseSubscriber<List<WeekSkillBean>>(getView()) {
            @Override
            public void onNext(List<WeekSkillBean> weekSkillBeans) {
                getView().showWeekSkillList(weekSkillBeans);
            }
        });
    }

    public void getDefaultWeekScoreSkillList() {
        weekService.getDefaultWeekScoreSkillList().subscribe(new BaseSubscriber<ChooseWeekSkillTypeBean>(getView()) {
            @Override
            public void onNext(ChooseWeekSkillTypeBean chooseWeekSkillTypeBean) {
                getView().showDefaultWeekSkillList(chooseWeekSkillTypeBean);
            }
        });
    }
}
