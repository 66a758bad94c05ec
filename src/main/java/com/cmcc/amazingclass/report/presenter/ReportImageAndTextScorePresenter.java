/*
 * Pages through image-and-text score records ten at a time. The first request always asks for page
 * one and replaces the view's list. The load-more request asks for the page after the one last
 * received and appends it. The most recent accepted page is held in mListDto, which links the two
 * calls.
 */
package com.cmcc.amazingclass.report.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.report.bean.ImageAndTextScoreBean;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.cmcc.amazingclass.report.module.ReportService;
import com.cmcc.amazingclass.report.presenter.view.IReportImageAndTextScore;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.HashMap;
import java.util.Map;

public class ReportImageAndTextScorePresenter extends BasePresenter<IReportImageAndTextScore> {
    private ReportService reportService;

    /**
     * Stays null until a first page passes the emptiness check; each later accepted page replaces
     * it.
     */
    private ListDto mListDto;

    public ReportImageAndTextScorePresenter() {
        this.reportService = ReportModuleFactory.provideReportService();
    }

    /**
     * 获取图文战绩成绩数据
     *
     * @param param
     */
    public void getScoreNoteAndImgPage(Map<String, String> param) {
        // Copies the caller's parameters so that adding pageSize and pageNumber leaves their map
        // unchanged.
        Map<String, String> map = new HashMap<>(param);
        map.put("pageSize", "10");
        map.put("pageNumber", "1");
        reportService.getScoreNoteAndImgPage(map)
                .subscribe(new BaseSubscriber<ListDto<ImageAndTextScoreBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<ImageAndTextScoreBean> imageAndTextScoreBeanListDto) {
                        if (Helper.isNotEmpty(imageAndTextScoreBeanListDto)) {
                            mListDto = imageAndTextScoreBeanListDto;
                            getView().showImageAndTextScoreBeans(mListDto.getList());
                        }
                    }
                });
    }

    /**
     * 加载更多图文战绩成绩数据
     *
     * @param param
     */
    public void addScoreNoteAndImgPage(Map<String, String> param) {
        // Loading more before any page has arrived stops the view's loading indicator and sends
        // nothing.
        if (Helper.isEmpty(mListDto)) {
            getView().stopLoading();
            return;
        }
        int pageNumber = mListDto.getPageNumber();
        // E.g. a last pageNumber of 1 gives page 2.
        int page = pageNumber + 1;
        Map<String, String> map = new HashMap<>(param);
        map.put("pageSize", "10");
        map.put("pageNumber", page + "");
        reportService.getScoreNoteAndImgPage(map)
                .subscribe(new BaseSubscriber<ListDto<ImageAndTextScoreBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<ImageAndTextScoreBean> imageAndTextScoreBeanListDto) {
                        if (Helper.isNotEmpty(imageAndTextScoreBeanListDto)) {
                            // Pages that fail the check are dropped, so mListDto still holds the
                            // previous page and the next load-more repeats the same request.
                            mListDto = imageAndTextScoreBeanListDto;
                            getView().addImageAndTextScoreBeans(mListDto.getList());
                        }
                    }
                });
    }
}
