/*
 * Pages through parent reports for the student the view names. getParentReportPage loads page one
 * and replaces the list, while addParentReportPage asks for the page after the last one received
 * and appends it. The most recent accepted response is kept in mDto, and the next page number is
 * derived from it. Asking for more before any first page has arrived just stops the view's loading
 * indicator.
 */
package com.cmcc.amazingclass.report.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.report.bean.ParentReportBean;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.cmcc.amazingclass.report.module.ReportService;
import com.cmcc.amazingclass.report.presenter.view.IParentReport;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ParentReportPresenter extends BasePresenter<IParentReport> {
    private ReportService reportService;

    /**
     * Last accepted page response; null until a first page passes the emptiness check.
     */
    private ListDto mDto;

    public ParentReportPresenter() {
        this.reportService = ReportModuleFactory.provideReportService();
    }

    public void getParentReportPage() {
        reportService.getParentReportPage("1", getView().getStudentId() + "")
                .subscribe(new BaseSubscriber<ListDto<ParentReportBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<ParentReportBean> parentReportDtoData) {
                        if (Helper.isNotEmpty(parentReportDtoData)) {
                            mDto = parentReportDtoData;
                            getView().showParentReportList(parentReportDtoData.getList());
                        }
                    }
                });
    }

    public void addParentReportPage() {
        // Without a prior page there is no page number to advance from.
        if (null == mDto) {
            getView().stopLoading();
            return;
        }
        // The next page is one past the last response's page, e.g. after page 2 the request asks
        // for "3".
        int pageNumber = mDto.getPageNumber();
        int page = pageNumber + 1;
        reportService.getParentReportPage(page + "", getView().getStudentId() + "")
                .subscribe(new BaseSubscriber<ListDto<ParentReportBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<ParentReportBean> parentReportDtoData) {
                        if (Helper.isNotEmpty(parentReportDtoData)) {
                            mDto = parentReportDtoData;
                            getView().addParentReportList(parentReportDtoData.getList());
                        }
                    }
                });
    }

}
