/*
 * Runs the edit-skill screen: it loads property and group choices into the view and submits the
 * edited fields of an existing skill. Saving reads every value from the view at call time, posts
 * SkillListEvent on success so lists reload, and closes the screen; on failure the view is told
 * through error().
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
import com.cmcc.amazingclass.skill.presenter.view.IEditSkill;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class EditSkillPresenter extends BasePresenter<IEditSkill> {

    private SkillService skillService;

    public EditSkillPresenter() {
        this.skillService = SkillModuleFactory.provideSkillService();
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

    public void editSkill() {
        getView().showLoading();
        // The value is read as an int and sent as its decimal text, so 5 becomes "5" and -2
        // becomes "-2".
        int skillValue = getView().getSkillValue();
        skillService.editSkill(getView().getSkillId(), getView().getSkillName(), skillValue + "", getView().getSkillPro()
        , getView().getSkillIcon(), getView().getSkillTagIds(), getView().getSkillModelGroupId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new SkillListEvent());
                        // Closing follows the event post, so listeners are notified before the
                        // screen goes away.
                        getView().finishAty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, then the view can restore its form state.
                        super.onError(e);
                        getView().error();
                    }
                });
    }

    public void getSkillGroup(String modelId) {
        skillService.getSkillGroup(modelId)
                .subscribe(new BaseSubscriber<List<StuSkillModelBean>>(getView()) {
                    @Override
                    public void onNext(List<StuSkillModelBean> list) {
                        // An empty group list gets a short toast, and the view's group display is
                        // left unchanged.
                        if (Helper.isNotEmpty(list)) {
                            getView().showSkillGroup(list);
                        } else {
                            ToastUtils.showShort("暂无表现分组");
                        }
                    }
                });
    }
}
