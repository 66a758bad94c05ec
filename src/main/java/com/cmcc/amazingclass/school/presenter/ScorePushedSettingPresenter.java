/*
 * Lists the available push templates and saves the chosen one. getPushedTypeList hands the
 * service's list straight to the view, and setPushModel sends a template id with its JSON, closing
 * the screen once the service emits.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.school.bean.PushedModelBean;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.IScorePushedSetting;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class ScorePushedSettingPresenter extends BasePresenter<IScorePushedSetting> {

    private SchoolService schoolService = SchoolModuleFactory.provideSchoolService();

    public void getPushedTypeList() {
        getView().showLoading();
        schoolService.getPushedTypeList().subscribe(new BaseSubscriber<List<PushedModelBean>>(getView()) {
            @Override
            public void onNext(List<PushedModelBean> pushedModelBeans) {
                getView().showPushedModelList(pushedModelBeans);
            }
        });
    }

    public void setPushModel(int id, String templateJson) {
        getView().showLoading();
        // The int id is converted to its decimal text, so id 12 is sent as "12", and templateJson
        // is passed on unchanged.
        schoolService.setPushModel(id + "", templateJson).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                getView().finishAty();
            }
        });
    }

}
