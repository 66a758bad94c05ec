/*
 * Drives the skill tree on an IStudentSkillNew view. The class id comes from the view, the skill
 * service returns the default subject and skill list, and a non-null result goes to
 * showDialogData. changeSubject does not display the list it receives. A non-null reply only
 * triggers a fresh default fetch.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.IStudentSkillNew;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class StudentSkillNewPresenter extends BasePresenter<IStudentSkillNew> {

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
                            // Refetching here costs two requests per subject switch. If the change
                            // request yields null, nothing new is shown.
                            getDefaultSubjectAndSkillListNew();
                        }
                    }
                });
    }
}
