/*
 * Loads a student's score breakdown for a pie chart and a paged list of individual score records,
 * and lets the user confirm or delete a record. Each method builds request parameters, calls
 * ReportService or SkillService, and passes the result to the IStudentScoreReportPieChart view in
 * onNext. Paging state is kept in mDto, which refreshScorePage sets and addScorePage reads to work
 * out the next page. So refreshScorePage must succeed before addScorePage can load more. Confirm
 * and delete post ChangeScoreRefreshEvent through EventBusTool so other screens reload.
 */
package com.cmcc.amazingclass.report.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.event.StudentListEvent;
import com.cmcc.amazingclass.report.bean.ReportScoreBean;
import com.cmcc.amazingclass.report.bean.StudentScoreReportPieChartBean;
import com.cmcc.amazingclass.report.event.ChangeScoreRefreshEvent;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.cmcc.amazingclass.report.module.ReportService;
import com.cmcc.amazingclass.report.presenter.view.IStudentScoreReportPieChart;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.HashMap;
import java.util.Map;

public class StudentScoreReportPieChartPresenter extends BasePresenter<IStudentScoreReportPieChart> {
    private ReportService reportService;
    private SkillService skillService;
    /**
     * Last page returned by the server, or null before the first successful load; its page number
     * is the base for the next addScorePage request.
     */
    private ListDto<ReportScoreBean> mDto;

    public StudentScoreReportPieChartPresenter() {
        reportService= ReportModuleFactory.provideReportService();
        skillService= SkillModuleFactory.provideSkillService();
    }

    /**
     * Passes the caller's filter map straight through and hands the resulting percentages to the
     * view.
     */
    public void getPercents(Map<String,String> map){
        reportService.getPercents(map)
                .subscribe(new BaseSubscriber<StudentScoreReportPieChartBean>(getView()){
                    @Override
                    public void onNext(StudentScoreReportPieChartBean bean) {
                        getView().showPercent(bean);
                    }
                });
    }

    /**
     * Loads page 1 of ten records and replaces the view's list; mDto is updated only when
     * Helper.isNotEmpty accepts the response, so a rejected response leaves the paging position
     * unchanged.
     */
    public void refreshScorePage(Map<String,String> map,int type){
        // Copying keeps the caller's map free of the paging and skill keys added below.
        Map<String, String> mParams = new HashMap<>(map);
        mParams.put("skillType","0");
        mParams.put("pageSize","10");
        mParams.put("pageNumber","1");
        // A positive type filters by skill property, for example type 3 sends skillPropertyId "3";
        // zero or a negative value sends no filter.
        if (type>0){
            mParams.put("skillPropertyId",""+type);
        }
        reportService.getScorePage(mParams)
                .subscribe(new BaseSubscriber<ListDto<ReportScoreBean>>(getView()){
                    @Override
                    public void onNext(ListDto<ReportScoreBean> dto) {
                        if (Helper.isNotEmpty(dto)){
                            mDto=dto;
                            getView().refreshScoreData(mDto.getList());
                        }

                    }
                });
    }

    /**
     * Same request as refreshScorePage but for the page after mDto, appending the records to the
     * view instead of replacing them.
     */
    public void addScorePage(Map<String,String> map,int type){
        // With no page loaded yet there is nothing to page from, so the view's loading state is
        // stopped and no request is sent.
        if (Helper.isEmpty(mDto)){
            getView().stopLoading();
            return;
        }
        // For example, if the last loaded page was 2, this requests pageNumber "3".
        int page=mDto.getPageNumber()+1;
        Map<String, String> mParams = new HashMap<>(map);
        mParams.put("skillType","0");
        mParams.put("pageSize","10");
        mParams.put("pageNumber",""+page);
        if (type>0){
            mParams.put("skillPropertyId",""+type);
        }
        reportService.getScorePage(mParams)
                .subscribe(new BaseSubscriber<ListDto<ReportScoreBean>>(getView()){
                    @Override
                    public void onNext(ListDto<ReportScoreBean> dto) {
                        if (Helper.isNotEmpty(dto)){
                            mDto=dto;
                            getView().addScoreData(mDto.getList());
                        }
                    }
                });
    }

    /**
     * Confirms one score record; index is the record's position in the view's list, so the view
     * can update that row in place.
     */
    public void sureAndLike(final int index, final ReportScoreBean bean){
        getView().showLoading();
        reportService.sureAndLike(bean.getScoreId())
                .subscribe(new BaseSubscriber<Boolean>(getView()){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The local bean is marked verified only on a true response, while the
                        // refresh event below is posted either way.
                        if (aBoolean){
                            bean.setVerify(1);
                            getView().sureAndLike(index,bean);
                        }
                        EventBusTool.postEvent(new ChangeScoreRefreshEvent());
                    }
                });
    }

    /**
     * Deletes one score record through SkillService, then tells the view which scoreId to remove
     * and posts events so student lists and score screens reload.
     */
    public void deleteScore(String classId, final int scoreId){
        getView().showLoading();
        skillService.deleteGrade(classId, String.valueOf(scoreId))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        getView().delegeSuccess(scoreId);
                        EventBusTool.postEvent(new StudentListEvent());
                        EventBusTool.postEvent(new ChangeScoreRefreshEvent());
                    }
                });
    }
}
