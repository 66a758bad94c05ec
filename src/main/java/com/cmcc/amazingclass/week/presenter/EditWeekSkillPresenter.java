/*
 * Backs the screen for editing an existing evaluation item. It loads the item types for the type
 * chooser and saves the changed WeekSkillBean through WeekService. The bean's id is sent as the
 * first argument to identify the item, so it must carry an existing item's id. On success the
 * screen closes, WeekSkillListEvent is posted and a toast confirms the change.
 */
package com.cmcc.amazingclass.week.presenter;

import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.cmcc.amazingclass.week.event.WeekSkillListEvent;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IEditWeekSkill;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class EditWeekSkillPresenter extends BasePresenter<IEditWeekSkill> {
    /**
     * Obtained in the constructor. editWeekSkill uses it, while getSkillProperty asks the factory
     * for a service again.
     */
    private WeekService weekService;

    public EditWeekSkillPresenter() {
        weekService = WeekModuleFactory.provideWeekService();
    }

    /**
     * 获取微项目类型信息
     */
    public void getSkillProperty() {
        // The types come from the week service's getweekTypeSkill, the same call the add screen
        // uses, and go to showSkillProperty unchanged.
        WeekModuleFactory.provideWeekService()
                .getweekTypeSkill()
                .subscribe(new BaseSubscriber<List<WeekDetailSkillTypeBean>>(getView()) {
                    @Override
                    public void onNext(List<WeekDetailSkillTypeBean> weekDetailSkillTypeBeans) {
                        getView().showSkillProperty(weekDetailSkillTypeBeans);
                    }
                });
    }


    /**
     * 更新评比细则
     */
    public void editWeekSkill(WeekSkillBean bean) {
        getView().showLoading();
        // The id, property id and value are converted with String.valueOf, so id 12 is sent as
        // "12". The icon URL and name are passed as they are.
        weekService
                .editWeekSkill(String.valueOf(bean.getId()),
                        bean.getSkillIconUrl(),
                        bean.getSkillName(),
                        String.valueOf(bean.getSkillPropertyId()),
                        String.valueOf(bean.getSkillValue()))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        getView().finishAty();
                        WeekSkillListEvent.post();
                        CustomToast.showSuccessToast("修改成功");
                    }
                });
    }
}
