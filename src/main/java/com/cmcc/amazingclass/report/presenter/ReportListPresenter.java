/*
 * Loads the report list one page at a time. getReportList fetches page one and replaces the list;
 * addReportList fetches the page after the last response and appends it, using the page number
 * stored in mReportDto.
 */
package com.cmcc.amazingclass.report.presenter;

import com.cmcc.amazingclass.common.bean.dto.ReportDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.cmcc.amazingclass.report.module.ReportService;
import com.cmcc.amazingclass.report.presenter.view.IReportList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ReportListPresenter extends BasePresenter<IReportList> {
    private ReportService reportService;

    /**
     * Latest page response; its page number drives the next load-more request.
     */
    private ReportDto mReportDto;


    public ReportListPresenter() {
        this.reportService = ReportModuleFactory.provideReportService();
    }

    public void getReportList() {
        reportService.getReportList("1")
                .subscribe(new BaseSubscriber<ReportDto>(getView()) {
                    @Override
                    public void onNext(ReportDto reportDto) {
                        // Unlike the other presenters' paging, the response is stored and shown
                        // without an emptiness check.
                        mReportDto = reportDto;
                        getView().showReportList(mReportDto.getList());
                    }
                });
    }

    public void addReportList(){
        if (Helper.isEmpty(mReportDto)) {
            //如果控件没加载到list数据,则stop loading更多
            getView().stopLoading();
            return;
        }
        int pageNumber=mReportDto.getPageNumber();
        // One past the last response's page, e.g. page 1 leads to a request for "2".
        int page = pageNumber + 1;
        reportService.getReportList( page+"")
                .subscribe(new BaseSubscriber<ReportDto>(getView()) {
                    @Override
                    public void onNext(ReportDto reportDto) {
                        mReportDto = reportDto;
                        getView().addReportList(mReportDto.getList());
                    }
                });
    }
}
