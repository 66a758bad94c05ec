/*
 * Drives the create-skill screen: it loads icon, property and group choices from the skill service
 * into the view, then gathers every field the view holds and submits a new skill. Each method
 * subscribes once to a service call and hands the result back through the view, so the view must
 * be attached before any call. A successful create posts a SkillListEvent so other lists can
 * refresh, then closes the screen.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.bean.SkillPropertyBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.skill.bean.StuSkillModelBean;
import com.cmcc.amazingclass.skill.event.SkillListEvent;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.ICreateSkill;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class CreateSkillPresenter extends BasePresenter<ICreateSkill> {

    /**
     * Obtained from SkillModuleFactory in the constructor and used by every request method.
     */
    private SkillService skillService;

    public CreateSkillPresenter() {
        this.skillService = SkillModuleFactory.provideSkillService();
    }

    public void getRandomSkillIconList() {
        // Only the icon and create requests show loading up front; the property and group loads
        // run without it.
        getView().showLoading();
        skillService.getRandomSkillIconList()
                .subscribe(new BaseSubscriber<String>(getView()) {
                    @Override
                    public void onNext(String skillIcon) {
                        getView().showSkillIcon(skillIcon);
                    }
                });
    }

    public void getSkillProperty() {
        skillService.getSkillProperty()
                .subscribe(new BaseSubscriber<List<SkillPropertyBean>>(getView()) {
                    @Override
                    public void onNext(List<SkillPropertyBean> list) {
                        getView().showSkillProperty(list);
                    }
                });
    }

    public void getSkillGroup(String modelId) {
        skillService.getSkillGroup(modelId)
                .subscribe(new BaseSubscriber<List<StuSkillModelBean>>(getView()) {
                    @Override
                    public void onNext(List<StuSkillModelBean> list) {
                        // An empty or absent group list shows a short toast instead of handing the
                        // view nothing to display.
                        if (Helper.isNotEmpty(list)) {
                            getView().showSkillGroup(list);
                        } else {
                            ToastUtils.showShort("暂无表现分组");
                        }
                    }
                });
    }

    public void createSkill() {
        getView().showLoading();
        // All eleven arguments are read from the view at call time, so the form must be filled in
        // before this runs.
        skillService.createSkill(getView().getClassId(), getView().getSubjectId(), getView().getSkillName()
        ,getView().getSkillValue(), getView().getSkillTpye(), getView().getSkillPro(), getView().getSkillIcon()
        ,getView().getTagIds(), getView().isSyncClass(), getView().isSyncSubject(),getView().getSkillModelGroupId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The event is posted before finishing, so list screens can reload while
                        // this screen closes.
                        EventBusTool.postEvent(new SkillListEvent());
                        getView().finishAty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base subscriber's error handling, then lets the view reset its
                        // own state.
                        super.onError(e);
                        getView().error();
                    }
                });
    }
}
