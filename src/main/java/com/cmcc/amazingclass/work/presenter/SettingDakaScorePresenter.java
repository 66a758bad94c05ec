/*
 * Loads three independent pieces of data for the ISettingDakaScore view: subjects from
 * WorkService, and skill properties and a random skill icon URL from the skill service. The three
 * loaders share no state, and each result goes straight to its matching view method.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.classes.bean.ClassSubjectBean;
import com.cmcc.amazingclass.common.bean.SkillPropertyBean;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ISettingDakaScore;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SettingDakaScorePresenter extends BasePresenter<ISettingDakaScore> {
    private WorkService workService;
    public SettingDakaScorePresenter(){
        this.workService = WorkModuleFactory.provideWorkService();
    }

    /**
     * Unlike getRandomSkillIconList, neither this loader nor getSkillProperty calls showLoading
     * before its request.
     */
    public void getDakaSubjects() {
        workService.getDakaSubjects()
                .subscribe(new BaseSubscriber<List<ClassSubjectBean>>(getView()) {
                    @Override
                    public void onNext(List<ClassSubjectBean> classSubjectBeans) {
                        getView().showDakaSubjects(classSubjectBeans);
                    }
                });
    }

    /**
     * The skill service is looked up through SkillModuleFactory on each call instead of being kept
     * in a field.
     */
    public void getSkillProperty() {
        SkillModuleFactory.provideSkillService().getSkillProperty()
                .subscribe(new BaseSubscriber<List<SkillPropertyBean>>(getView()) {
                    @Override
                    public void onNext(List<SkillPropertyBean> skillPropertyBeans) {
                        getView().showSkillProperty(skillPropertyBeans);
                    }
                });
    }

    /**
     * This is the only loader here that shows loading. The single returned String is passed to
     * showSkillIcon as the icon URL.
     */
    public void getRandomSkillIconList() {
        getView().showLoading();
        SkillModuleFactory.provideSkillService().getRandomSkillIconList()
                .subscribe(new BaseSubscriber<String>(getView()) {
                    @Override
                    public void onNext(String url) {
                        getView().showSkillIcon(url);
                    }
                });
    }
}
