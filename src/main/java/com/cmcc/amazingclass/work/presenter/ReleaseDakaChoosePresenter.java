/*
 * Feeds the screen that chooses a daka model. It loads the teacher's daka models from the work
 * service and a help entry from the user service, handing each result to the view. Neither request
 * shows a loading indicator.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.cmcc.amazingclass.work.bean.ChooseDakaModalBean;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.IReleaseDakaChoose;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class ReleaseDakaChoosePresenter extends BasePresenter<IReleaseDakaChoose> {

    private WorkService workService;

    public ReleaseDakaChoosePresenter() {
        super();
        workService = WorkModuleFactory.provideWorkService();
    }

    public void getTeacherDakaModelList() {
        workService.getTeacherDakaModelList()
                .subscribe(new BaseSubscriber<List<ChooseDakaModalBean>>(getView()) {
                    @Override
                    public void onNext(List<ChooseDakaModalBean> chooseDakaModelList) {
                        // A null or empty list is not shown.
                        if (Helper.isNotEmpty(chooseDakaModelList)) {
                            ReleaseDakaChoosePresenter.this.getView().showDakaModels(chooseDakaModelList);
                        }
                    }
                });
    }

    public void getHelpDetail() {
        // Requests the fixed help id "18" and hands the returned HelpBean to the view through
        // webUrl.
        UserModuleFactory.provideUserService()
                .getHelpDetail("18")
                .subscribe(new BaseSubscriber<HelpBean>(getView()) {
                    @Override
                    public void onNext(HelpBean helpBean) {
                        ReleaseDakaChoosePresenter.this.getView().webUrl(helpBean);
                    }
                });
    }
}
