/*
 * Searches the school's skill tags by keyword and lets the user create a new tag. Search results
 * replace the view's list, and a created tag is added to the view as a single item.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.skill.bean.SkillTagBean;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.ISelectSkillTag;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SelectSkillTagPresenter extends BasePresenter<ISelectSkillTag> {

    private SkillService skillService = SkillModuleFactory.provideSkillService();


    /**
     * Shows loading before the request. The result list is passed to the view as the server
     * returns it, with no filtering.
     */
    public void getSchoolTagList(String keyword) {
        getView().showLoading();
        skillService.getSchoolTagList(keyword)
                .subscribe(new BaseSubscriber<List<SkillTagBean>>(getView()) {
                    @Override
                    public void onNext(List<SkillTagBean> result) {
                        getView().showSchoolTagList(result);
                    }
                });
    }

    /**
     * The server answers with a list, and only its first element is added to the view. Nothing is
     * added when Helper.isNotEmpty rejects the result.
     */
    public void addTagByUser(String tagName) {
        skillService.addTagByUser(tagName)
                .subscribe(new BaseSubscriber<List<SkillTagBean>>(getView()) {
                    @Override
                    public void onNext(List<SkillTagBean> result) {
                        if (Helper.isNotEmpty(result)) {
                            getView().addSkillTag(result.get(0));
                        }
                    }
                });
    }
}
