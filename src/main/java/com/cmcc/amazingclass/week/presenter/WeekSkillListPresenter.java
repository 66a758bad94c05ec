/*
 * Loads the list of evaluation items for the week's scoring rules and passes it to the view. It is
 * a single fetch with no paging or filters.
 */
package com.cmcc.amazingclass.week.presenter;

import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IWeekSkillList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class WeekSkillListPresenter extends BasePresenter<IWeekSkillList> {

    /**
     * Set once in the constructor from WeekModuleFactory.
     */
    private WeekService weekService;

    public WeekSkillListPresenter() {
        weekService = WeekModuleFactory.provideWeekService();
    }

    /**
     * 制定评分细则 列表
     */
    public void getWeekScoreSkillList() {
        // The item list is shown as returned, with no caching in the presenter.
        weekService.getWeekScoreSkillList()
                .subscribe(new BaseSubscriber<List<WeekSkillBean>>(getView()) {
                    @Override
                    public void onNext(List<WeekSkillBean> weekSkillBeans) {
                        getView().showWeekSkillList(weekSkillBeans);
                    }
                });
    }
}
