/*
 * Fetches the available week skill templates and applies a chosen one through WeekService, passing
 * each result straight to the IWeekSkillType view. getWeekSkillType delivers the template list.
 * chooseWeekSkillType sends the template id and delivers the resulting ChooseWeekSkillTypeBean.
 */
package com.cmcc.amazingclass.week.presenter;

import com.cmcc.amazingclass.week.bean.ChooseWeekSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekSkillTypeBean;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IWeekSkillType;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class WeekSkillTypePersenter extends BasePresenter<IWeekSkillType> {
    private WeekService weekService = WeekModuleFactory.provideWeekService();

    public void getWeekSkillType() {
        weekService.getWeekSkillType().subscribe(new BaseSubscriber<List<WeekSkillTypeBean>>(getView()) {
            @Override
            public void onNext(List<WeekSkillTypeBean> weekSkillTypeBeans) {
                getView().getWeekSkillType(weekSkillTypeBeans);
            }
        });
    }

    /**
     * templateId is converted with String.valueOf, so 12 is sent as "12"; the view callback it
     * reaches has the same name as this method.
     */
    public void chooseWeekSkillType(int templateId) {
        weekService.chooseWeekSkillType(String.valueOf(templateId)).subscribe(new BaseSubscriber<ChooseWeekSkillTypeBean>(getView()) {
            @Override
            public void onNext(ChooseWeekSkillTypeBean chooseWeekSkillTypeBean) {
                getView().chooseWeekSkillType(chooseWeekSkillTypeBean);
            }
        });
    }
}
