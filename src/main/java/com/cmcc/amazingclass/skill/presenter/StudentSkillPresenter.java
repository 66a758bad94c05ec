/*
 * Feeds an IStudentSkill view with a class's subject and skill tree, using
 * getDefaultSubjectAndSkillList rather than the New variant. Both methods read the class id from
 * the view at call time and forward only non-null results to showDialogData.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.IStudentSkill;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class StudentSkillPresenter extends BasePresenter<IStudentSkill> {

    private SkillService skillService = SkillModuleFactory.provideSkillService();

    /**
     * 获取默认学科及技能树
     */
    public void getDefaultSubjectAndSkillList(){
        skillService.getDefaultSubjectAndSkillList(getView().getClassId())
                .subscribe(new BaseSubscriber<SubjectAndSkillListDto>(getView()) {
                    @Override
                    public void onNext(SubjectAndSkillListDto skillListDto) {
                        // A null payload leaves what the view already shows untouched.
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
        // Unlike the New presenters, this shows the list returned for the chosen subject directly,
        // so a switch costs a single request.
        skillService.changeSubject(getView().getClassId(),subjectId)
                .subscribe(new BaseSubscriber<SubjectAndSkillListDto>(getView()) {
                    @Override
                    public void onNext(SubjectAndSkillListDto skillListDto) {
                        if (skillListDto !=null){
                            getView().showDialogData(skillListDto);
                        }
                    }
                });
    }
}
