/*
 * Fetches the system's skill icon list and hands it unchanged to the view.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.cmcc.amazingclass.skill.bean.SkillIconBean;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.ISkillIconList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SkillIconListPresenter extends BasePresenter<ISkillIconList> {

    private SkillService skillService = SkillModuleFactory.provideSkillService();

    /**
     * Takes no input from the view. Errors are left to BaseSubscriber, and onNext only forwards
     * the list.
     */
    public void getSystemSkillIconList() {
        skillService.getSystemSkillIconList()
                .subscribe(new BaseSubscriber<List<SkillIconBean>>(getView()) {
                    @Override
                    public void onNext(List<SkillIconBean> result) {
                        getView().showSkillIconList(result);
                    }
                });
    }
}
