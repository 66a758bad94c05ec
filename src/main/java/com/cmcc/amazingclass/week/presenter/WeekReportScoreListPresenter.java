/*
 * Pages through the score list for the report screen, ten entries per page. getWeekScoreList
 * always loads page 1 and replaces the shown list. addWeekScoreList loads the page after the last
 * one received and appends it. The last page response is kept in mDto, so addWeekScoreList can
 * continue only after a refresh has succeeded.
 */
package com.cmcc.amazingclass.week.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.week.bean.WeekReportScoreBean;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IWeekReportScoreList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.HashMap;
import java.util.Map;

public class WeekReportScoreListPresenter extends BasePresenter<IWeekReportScoreList> {
    /**
     * Set once in the constructor from WeekModuleFactory.
     */
    private WeekService weekService;

    public WeekReportScoreListPresenter() {
        weekService = WeekModuleFactory.provideWeekService();
    }
    /**
     * Holds the most recent page response, whose page number decides which page addWeekScoreList
     * asks for next. It is null until the first accepted response.
     */
    private ListDto<WeekReportScoreBean> mDto;
    /**
     * 刷新评分主页面
     */
    public void getWeekScoreList(Map<String,String> params){
        // The caller's map is copied so the paging keys added here never change it. skillType is
        // read from the view on each call.
        Map<String, String> p = new HashMap<>(params);
        p.put("skillType", String.valueOf(getView().getSkillType()));
        p.put("pageSize", "10");
        p.put("pageNumber", "1");
        weekService.getWeekScoreList(p)
                .subscribe(new BaseSubscriber<ListDto<WeekReportScoreBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<WeekReportScoreBean> dto) {
                        // A response rejected by Helper.isNotEmpty keeps the previous mDto and
                        // leaves the shown data unchanged.
                        if(Helper.isNotEmpty(dto)){
                            mDto = dto;
                            getView().showScoreData(mDto.getList());
                        }
                    }
                });
    }
    /**
     * 添加评分主页面
     */
    public void addWeekScoreList(Map<String, String> params) {
        // With no page loaded yet there is nothing to continue from, so the view's loading state
        // is stopped and no request is made.
        if(Helper.isEmpty(mDto)){
            getView().stopLoading();
            return;
        }
        // The next page follows the stored one, so after page 1 arrives this requests page 2. If a
        // response was rejected, the same page number is requested again on the next call.
        int pageNumber = mDto.getPageNumber() + 1;
        Map<String, String> p = new HashMap<>(params);
        p.put("skillType", String.valueOf(getView().getSkillType()));
        p.put("pageSize", "10");
        p.put("pageNumber", pageNumber + "");
        weekService.getWeekScoreList(p)
                .subscribe(new BaseSubscriber<ListDto<WeekReportScoreBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<WeekReportScoreBean> dto) {
                        if(Helper.isNotEmpty(dto)){
                            // Storing the new page here is what advances the next request's page
                            // number.
                            mDto = dto;
                            getView().addScoreData(mDto.getList());
                        }
                    }
                });
    }
}
