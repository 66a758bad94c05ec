/*
 * Loads a class's skill tree for a dialog view. The presenter reads the class id from its view,
 * asks the skill service for the default subject and skill list, and passes a non-null result to
 * showDialogData. Switching subject takes two steps: the change request runs first, and only a
 * non-null reply causes the default list to be fetched again and shown.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.IStudentSkillNewDialog;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class StudentSkillNewDialogPresenter extends BasePresenter<IStudentSkillNewDialog> {

    /**
     * Built by the module factory when the presenter is created, so both requests go through this
     * one service instance.
     */
    private SkillService skillService = SkillModuleFactory.provideSkillService();

    /**
     * 获取默认学科及技能树
     */
    public void getDefaultSubjectAndSkillListNew(){
        skillService.getDefaultSubjectAndSkillListNew(getView().getClassId())
                .subscribe(new BaseSubscriber<SubjectAndSkillListDto>(getView()) {
                    @Override
                    public void onNext(SubjectAndSkillListDto skillListDto) {
                        if (skillListDto !=null){
                            getView().showDialogData(skillListDto);
                        }
                    }
                });

    }
    /**
     * 切换学科-技能树数据
     * 选择classId和subjectId
     */
    public void changeSubject(String subjectId){
        skillService.changeSubject(getView().getClassId(),subjectId)
                .subscribe(new BaseSubscriber<SubjectAndSkillListDto>(getView()) {
                    @Override
                    public void onNext(SubjectAndSkillListDto skillListDto) {
                        if (skillListDto !=null){
                            // The list returned for the chosen subject is not shown. The view
                            // displays whatever the default fetch returns after the change.
                            getDefaultSubjectAndSkillListNew();
                        }
                    }
                });
    }
}
