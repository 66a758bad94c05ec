/*
 * Feeds a dialog that shows a class's subjects and skills. It loads the default subject's list,
 * and changeSubject switches the subject on the service and shows the list that call returns. Both
 * read the class id from the view.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.IGroupSkill;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class GroupSkillPresenter extends BasePresenter<IGroupSkill> {

    private SkillService skillService;

    public GroupSkillPresenter() {
        this.skillService = SkillModuleFactory.provideSkillService();
    }

    public void getDefaultSubjectAndSkillList(){
        skillService.getDefaultSubjectAndSkillList(getView().getClassId())
                .subscribe(new BaseSubscriber<SubjectAndSkillListDto>(getView()) {
                    @Override
                    public void onNext(SubjectAndSkillListDto list) {
                        // Null results are skipped so the dialog keeps its current data.
                        if (list != null) {
                            getView().showDialogData(list);
                        }
                    }
                });
    }

    public void changeSubject(String subject){
        // Unlike the sort screen, the switch response itself is displayed, with no second request.
        skillService.changeSubject(getView().getClassId(), subject)
                .subscribe(new BaseSubscriber<SubjectAndSkillListDto>(getView()) {
                    @Override
                    public void onNext(SubjectAndSkillListDto list) {
                        if (list != null) {
                            getView().showDialogData(list);
                        }
                    }
                });
    }
}
