/*
 * Serves the class report screen: it requests the score report for one class over a time range and
 * shows it, and it deletes scores by id. The class id is read from the view, so the view must know
 * its class before getStuTotalScore is called. A delete calls the view's delegeSuccess and posts
 * WeekClassListEvent.
 */
package com.cmcc.amazingclass.week.presenter;

import com.cmcc.amazingclass.week.bean.WeekScoreReportBean;
import com.cmcc.amazingclass.week.event.WeekClassListEvent;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IWeekClassReportMain;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.HashMap;
import java.util.Map;

public class WeekClassReportMainPresenter extends BasePresenter<IWeekClassReportMain> {
    /**
     * Set once in the constructor from WeekModuleFactory.
     */
    private WeekService weekService;

    public WeekClassReportMainPresenter() {
        weekService = WeekModuleFactory.provideWeekService();
    }

    /**
     * 获取总共所有学生的评分明细
     *
     * @param times     时间段
     * @param categoryId 评分项目类型
     */
    public Map<String, String> getStuTotalScore(long[] times, int categoryId,int isMy) {
        // The map that is sent is also the one returned, so the caller gets the exact filter used,
        // with times[0] as startTime and times[1] as endTime.
        Map<String, String> params = new HashMap<>();
        params.put("startTime", String.valueOf(times[0]));
        params.put("endTime", String.valueOf(times[1]));
        params.put("classId", String.valueOf(getView().getClassId()));
        // The type filter is skipped only for 0, so a negative categoryId is still sent. isMy
        // below is sent only when positive.
        if (categoryId != 0) {
            params.put("skillPropertyId", String.valueOf(categoryId));
        }
        if(isMy>0){
            params.put("isMy",String.valueOf(isMy));
        }
        weekService.getWeekClassScoreReport(params)
                .subscribe(new BaseSubscriber<WeekScoreReportBean>(getView()) {
                    @Override
                    public void onNext(WeekScoreReportBean weekScoreReportBean) {
                        getView().showTotalScore(weekScoreReportBean);
                    }
                });
        // The map is returned right after subscribing, before any result arrives.
        return params;
    }

    /**
     * 删除评分
     */
    public void deleteWeekScore(String scoreIds) {
        getView().showLoading();
        // scoreIds is passed through unchanged, so the caller builds the id string.
        weekService.deleteWeekScore(scoreIds)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        getView().delegeSuccess();
                        WeekClassListEvent.post();
                    }
                });

    }
}
