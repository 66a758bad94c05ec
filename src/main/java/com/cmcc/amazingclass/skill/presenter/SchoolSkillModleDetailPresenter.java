/*
 * Loads one school template's detail by grade, subject id and template id and passes the whole
 * result to the view, after first putting the view into its loading state.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.cmcc.amazingclass.skill.bean.SchoolModleDetailBean;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.presenter.view.ISchoolSkillModleDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class SchoolSkillModleDetailPresenter extends BasePresenter<ISchoolSkillModleDetail> {

    /**
     * The arguments go to the service unchanged. A service is taken from SkillModuleFactory on
     * every call rather than kept in a field.
     */
    public void getSchoolModleDetail(String grade, String subjectId,String id) {
        getView().showLoading();
        SkillModuleFactory.provideSkillService()
                .getSchoolModleDetail(grade, subjectId,id)
                .subscribe(new BaseSubscriber<SchoolModleDetailBean>(getView()) {
                    @Override
                    public void onNext(SchoolModleDetailBean result) {
                        getView().showModleData(result);
                    }
                });
    }
}
