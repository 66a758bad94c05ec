/*
 * Loads the medal list for one class and hands it to the view. The class id is read from the view
 * each time a request is built, and the service is obtained once in the constructor.
 */
package com.cmcc.amazingclass.report.presenter;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.report.bean.MedalListBean;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.cmcc.amazingclass.report.module.ReportService;
import com.cmcc.amazingclass.report.presenter.view.IClassMedal;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class ClassMedalPresenter extends BasePresenter<IClassMedal> {
    private ReportService reportService;
    
    public ClassMedalPresenter(){
        this.reportService = ReportModuleFactory.provideReportService();
    }

    /**
     * 获取班级徽章数据数据
     */
    public void getMedalList() {
        // The numeric class id is turned into a string by concatenation, because the service takes
        // the id as text.
        reportService.getMedalList(getView().getClassId()+"")
                .subscribe(new BaseSubscriber<List<MedalListBean>>(getView()) {
                    @Override
                    public void onNext(List<MedalListBean> medalListBeans) {

                        // A result that fails the Helper.isNotEmpty check is dropped without
                        // calling setData, so the view keeps whatever it showed before.
                        if (Helper.isNotEmpty(medalListBeans)) {
                            getView().setData(medalListBeans);
                        }
                    }
                });
    }
}
