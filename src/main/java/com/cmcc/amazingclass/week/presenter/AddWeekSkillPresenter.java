/*
 * Drives the screen for adding one weekly evaluation item. It fetches a random icon and the list
 * of item types for the view to show, then sends the filled-in WeekSkillBean to WeekService. Each
 * request is an observable subscribed with a BaseSubscriber bound to the current view, and each
 * result goes back through an IAddWeekSkill callback. A successful create posts
 * WeekSkillListEvent, then closes the screen.
 */
package com.cmcc.amazingclass.week.presenter;

import com.cmcc.amazingclass.common.bean.SkillPropertyBean;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.cmcc.amazingclass.week.event.WeekSkillListEvent;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IAddWeekSkill;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

/**
 * 添加评比项目
 */
public class AddWeekSkillPresenter extends BasePresenter<IAddWeekSkill> {
    /**
     * Set once in the constructor from WeekModuleFactory. The type list and create requests go
     * through it, while the icon request uses the skill module's service instead.
     */
    private WeekService weekService;

    public AddWeekSkillPresenter() {
        weekService = WeekModuleFactory.provideWeekService();
    }

    /**
     * 微项目随机图片列表
     */
    public void getRandomSkillIconList() {
        getView().showLoading();
        // The icon comes from SkillModuleFactory's service rather than weekService, and each
        // emitted string is handed to showSkillIcon.
        SkillModuleFactory.provideSkillService().getRandomSkillIconList()
                .subscribe(new BaseSubscriber<String>(getView()) {
                    @Override
                    public void onNext(String value) {
                        getView().showSkillIcon(value);
                    }
                });
    }

    /**
     * 获取添加微项目类型列表
     */
    @Deprecated
    public void getSkillProperty(){
        SkillModuleFactory.provideSkillService().getSkillProperty()
                .subscribe(new BaseSubscriber<List<SkillPropertyBean>>(getView()) {
                    @Override
                    public void onNext(List<SkillPropertyBean> skillPropertyBeans) {
                    }
                });
    }
    public void getweekTypeSkill(){
        // This is the type list that fills the item-type choice, and the view receives it
        // unchanged.
        weekService
                .getweekTypeSkill()
                .subscribe(new BaseSubscriber<List<WeekDetailSkillTypeBean>>(getView()) {
                    @Override
                    public void onNext(List<WeekDetailSkillTypeBean> weekDetailSkillTypeBeans) {
                        getView().showSkillProperty(weekDetailSkillTypeBeans);
                    }
                });
    }
    /**
     * 添加评分项目
     */
    public void createSkill(WeekSkillBean bean) {
        getView().showLoading();
        // The numeric property id and value are sent as strings via String.valueOf, so a value of
        // 5 becomes "5". The icon URL and name pass through as they are.
        weekService.createSkill(bean.getSkillIconUrl(),
                bean.getSkillName(),
                String.valueOf(bean.getSkillPropertyId()),
                String.valueOf(bean.getSkillValue()))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The event goes out before the screen closes, which lets list screens
                        // that listen for it reload.
                        WeekSkillListEvent.post();
                        getView().finishAty();
                        CustomToast.showSuccessToast("添加成功");
                    }
                });
    }
}
