/*
 * Loads the two kinds of skill templates for selection: school templates and the user's own lesson
 * templates for a subject. Each method asks SkillModuleFactory for a service and sends its list to
 * its own view method.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.cmcc.amazingclass.skill.bean.SchoolModleBean;
import com.cmcc.amazingclass.skill.bean.SubjectSkillModleBean;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.presenter.view.ISkillModleList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SkillModleListPresenter extends BasePresenter<ISkillModleList> {

    /**
     * Loads the school template list with no parameters and shows it in the view's school section.
     */
    public void getSchoolSkillModelList() {

        SkillModuleFactory.provideSkillService()
                .getSchoolSkillModelList()
                .subscribe(new BaseSubscriber<List<SchoolModleBean>>(getView()) {
                    @Override
                    public void onNext(List<SchoolModleBean> result) {
                        getView().showSchoolModelList(result);
                    }
                });
    }

    /**
     * Loads the lesson templates for the subject id the view supplies and shows them in the view's
     * lesson section.
     */
    public void findMyLessonList() {
        SkillModuleFactory.provideSkillService()
                .findSubjectSkillMoldeList(getView().getSubjectId())
                .subscribe(new BaseSubscriber<List<SubjectSkillModleBean>>(getView()) {
                    @Override
                    public void onNext(List<SubjectSkillModleBean> result) {
                        getView().showLessonList(result);
                    }
                });
    }
}
