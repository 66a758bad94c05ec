/*
 * Drives a screen that reorders skills and switches the subject whose skills are shown. It loads
 * the class's subjects and skill list into the view, saves a new ordering through editSeq, and on
 * a subject change asks the service to switch and then reloads the list through
 * getDefaultSubjectAndSkillListNew. Every request reads the class id from the view.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.skill.bean.SkillClassSubjectBean;
import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.bean.request.EditSeqQst;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.IEditSkillSrot;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class EditSkillSrotPresenter extends BasePresenter<IEditSkillSrot> {

    private SkillService skillService;

    public EditSkillSrotPresenter() {
        this.skillService = SkillModuleFactory.provideSkillService();
    }

    public void editSeqQst(EditSeqQst qst) {
        // Loading is shown before saving; on success a toast appears and the view leaves edit
        // mode.
        getView().showLoading();
        skillService.editSeq(qst)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        CustomToast.showSuccessToast("保存成功");
                        getView().finishEditModle();
                    }
                });
    }

    public void getDefSubjectAndSkillList() {
        // Passes its result straight to the view, even a null one, unlike
        // getDefaultSubjectAndSkillListNew.
        skillService.getDefaultSubjectAndSkillList(getView().getClassId())
                .subscribe(new BaseSubscriber<SubjectAndSkillListDto>(getView()) {
                    @Override
                    public void onNext(SubjectAndSkillListDto dtS) {
                        getView().showSkillData(dtS);
                    }
                });
    }

    public void getDefaultSubjectAndSkillListNew() {
        skillService.getDefaultSubjectAndSkillListNew(getView().getClassId())
                .subscribe(new BaseSubscriber<SubjectAndSkillListDto>(getView()) {
                    @Override
                    public void onNext(SubjectAndSkillListDto dtS) {
                        // A null result keeps whatever list the view already shows.
                        if (dtS != null) {
                            getView().showSkillData(dtS);
                        }
                    }
                });
    }

    public void getSubjectList() {
        // Loading is shown here, while the two skill-list loads run without it.
        getView().showLoading();
        skillService.getClassSubjectList(getView().getClassId())
                .subscribe(new BaseSubscriber<List<SkillClassSubjectBean>>(getView()) {
                    @Override
                    public void onNext(List<SkillClassSubjectBean> list) {
                        getView().showSubjectList(list);
                    }
                });
    }

    public void changeSubject(String subjectId) {
        // The switch response itself is ignored; only its success triggers the reload, so a failed
        // switch leaves the old list on screen.
        skillService.changeSubject(getView().getClassId(), subjectId)
                .subscribe(new BaseSubscriber<SubjectAndSkillListDto>(getView()) {
                    @Override
                    public void onNext(SubjectAndSkillListDto dtS) {
                        // reload the skill list for the newly selected subject
                        getDefaultSubjectAndSkillListNew();
                    }
                });
    }
}
