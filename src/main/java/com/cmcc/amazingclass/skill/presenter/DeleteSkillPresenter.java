/*
 * Deletes one skill chosen in the view: it checks the selection, asks the skill service to delete
 * it, and on success posts SkillListEvent and closes the screen.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.skill.event.SkillListEvent;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.IDeleteSkill;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class DeleteSkillPresenter extends BasePresenter<IDeleteSkill> {

    private SkillService skillService;

    public DeleteSkillPresenter() {
        this.skillService = SkillModuleFactory.provideSkillService();
    }

    public void deleteSkill() {
        String skillId = getView().getSkillId();
        // An empty id stops here with a prompt, so the service is never called without a skill.
        if (Helper.isEmpty(skillId)) {
            getView().showMessage("至少选择一个");
            return;
        }

        // Unlike the multi-select variant, the first argument here is the lesson id from the view
        // rather than a class id.
        skillService.deleteSkill(getView().getLessonId(), skillId)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new SkillListEvent());
                        getView().finishAty();
                    }
                });
    }
}
