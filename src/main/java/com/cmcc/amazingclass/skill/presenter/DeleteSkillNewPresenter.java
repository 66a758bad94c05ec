/*
 * Backs a multi-select skill deletion screen: getGroupSkills loads the class's subjects and skills
 * for display, and deleteSkill sends the chosen ids for removal. Both read the class id from the
 * view. A successful delete posts SkillListEvent and closes the screen.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.event.SkillListEvent;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.IDeleteSkillNew;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class DeleteSkillNewPresenter extends BasePresenter<IDeleteSkillNew> {

    private SkillService skillService;

    public DeleteSkillNewPresenter() {
        this.skillService = SkillModuleFactory.provideSkillService();
    }

    public void getGroupSkills() {
        getView().showLoading();
        skillService.getDefaultSubjectAndSkillListNew(getView().getClassId())
                .subscribe(new BaseSubscriber<SubjectAndSkillListDto>(getView()) {
                    @Override
                    public void onNext(SubjectAndSkillListDto dto) {
                        // A null result leaves the current display untouched rather than passing
                        // null to the view.
                        if (dto != null) {
                            getView().showGroupSkill(dto);
                        }
                    }
                });
    }

    public void deleteSkill() {
        String skillId = getView().getSkillIds();
        // Blocks the request when nothing is selected, showing a prompt instead of calling the
        // service.
        if (Helper.isEmpty(skillId)) {
            getView().showMessage("至少选择一个");
            return;
        }

        // The whole selection travels as the single string returned by getSkillIds, passed through
        // unchanged.
        skillService.deleteSkill(getView().getClassId(), skillId)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new SkillListEvent());
                        getView().finishAty();
                    }
                });
    }
}
