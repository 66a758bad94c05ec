/*
 * Lists score records in pages of ten and lets the teacher confirm and like a single record.
 * getScorePage starts over at page one and replaces the shown list, and addScorePage requests the
 * following page and appends it. Both add the view's skill type to the caller's filter parameters.
 * The last accepted page is kept in mDto to work out the next page number.
 */
package com.cmcc.amazingclass.report.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.presenter.view.IReportGoodScore;
import com.cmcc.amazingclass.report.bean.ReportScoreBean;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.cmcc.amazingclass.report.module.ReportService;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.HashMap;
import java.util.Map;

public class ReportGoodScorePresenter extends BasePresenter<IReportGoodScore> {
    private ReportService reportService;

    private ListDto<ReportScoreBean> mDto;


    public ReportGoodScorePresenter() {
        this.reportService = ReportModuleFactory.provideReportService();
    }

    public void getScorePage(Map<String, String> param) {
        // The caller's map is copied, so the added keys never change it; skillType, pageSize and
        // pageNumber overwrite any keys of the same name the caller passed.
        Map<String, String> map = new HashMap<>(param);
        map.put("skillType", String.valueOf(getView().getSkillType()));
        map.put("pageSize", "10");
        map.put("pageNumber", "1");
        reportService.getScorePage(map)
                .subscribe(new BaseSubscriber<ListDto<ReportScoreBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<ReportScoreBean> reportScoreBeanListDto) {
                        if (Helper.isNotEmpty(reportScoreBeanListDto)) {
                            mDto = reportScoreBeanListDto;
                            getView().showScoreData(mDto.getList());
                        }
                    }
                });
    }

    public void addScorePage(Map<String, String> param) {
        // There is no first page yet, so loading more only stops the view's loading indicator.
        if (Helper.isEmpty(mDto)) {
            getView().stopLoading();
            return;
        }
        int pageNumber = mDto.getPageNumber();
        // E.g. if the last response reported pageNumber 3, this requests page "4" with the same
        // filters.
        int page = pageNumber + 1;
        Map<String, String> map = new HashMap<>(param);
        map.put("skillType", String.valueOf(getView().getSkillType()));
        map.put("pageSize", "10");
        map.put("pageNumber", page + "");
        reportService.getScorePage(map)
                .subscribe(new BaseSubscriber<ListDto<ReportScoreBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<ReportScoreBean> reportScoreBeanListDto) {
                        if (Helper.isNotEmpty(reportScoreBeanListDto)) {
                            mDto = reportScoreBeanListDto;
                            getView().addScoreData(mDto.getList());
                        }
                    }
                });
    }

    public void sureAndLike(final int position, final ReportScoreBean bean) {
        getView().showLoading();
        reportService.sureAndLike(bean.getScoreId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result marks the record as verified, with verify set to 1,
                        // and passes it back to the view with its position; false leaves the bean
                        // unchanged.
                        if (aBoolean) {
                            //如果请求成功
                            bean.setVerify(1);
                            getView().sureAndLike(position, bean);
                        }
                    }
                });
    }
}
