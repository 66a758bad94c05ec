/*
 * Loads the subjects of the view's class and passes them to the view unchanged.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.cmcc.amazingclass.skill.bean.SkillClassSubjectBean;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.ISkillSubjectList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SkillSubjectListPresenter extends BasePresenter<ISkillSubjectList> {

    private SkillService skillService = SkillModuleFactory.provideSkillService();

    public void getClassSubjectList() {
        // Appending "" turns the class id from the view into the string the service expects.
        skillService.getClassSubjectList(getView().getClassId() + "")
                .subscribe(new BaseSubscriber<List<SkillClassSubjectBean>>(getView()) {
                    @Override
                    public void onNext(List<SkillClassSubjectBean> result) {
                        getView().showSkillClassSubject(result);
                    }
                });
    }
}
