/*
 * Loads the class ranking for the school report. The results are filtered by a time range plus an
 * optional grade, item type and isMy flag. The method builds a string parameter map, adds each
 * optional filter only when its value is positive, and hands the ranking list from WeekService to
 * the view.
 */
package com.cmcc.amazingclass.week.presenter;

import com.cmcc.amazingclass.week.bean.WeekClassRankBean;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.ISchoolReportMain;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolReportMainPresenter extends BasePresenter<ISchoolReportMain> {

    /**
     * Set once in the constructor from WeekModuleFactory.
     */
    private WeekService weekService;

    public SchoolReportMainPresenter() {
        weekService = WeekModuleFactory.provideWeekService();
    }

    /**
     * 获取年级班级的列表误详情
     *
     * @param times         时间段
     * @param gradeId       年级
     * @param skillPropertyId 类型
     */
    public void getWeekClassRank(long[] times,
                                 int gradeId,
                                 int skillPropertyId,int isMy) {
        // times must hold at least two entries. Index 0 is sent as startTime and index 1 as
        // endTime, each as a decimal string.
        Map<String, String> params = new HashMap<>();
        params.put("startTime", String.valueOf(times[0]));
        params.put("endTime", String.valueOf(times[1]));
        // A zero or negative value leaves the key out of the request. For example, gradeId 0 with
        // skillPropertyId 3 sends only startTime, endTime and skillPropertyId=3.
        if (gradeId > 0) {
            params.put("gradeId", String.valueOf(gradeId));
        }
        if (skillPropertyId > 0) {
            params.put("skillPropertyId", String.valueOf(skillPropertyId));
        }
        // isMy follows the same rule, so only a positive value is sent.
        if(isMy>0){
            params.put("isMy",String.valueOf(isMy));
        }
        weekService.getWeekClassRank(params)
                .subscribe(new BaseSubscriber<List<WeekClassRankBean>>(getView()) {
                    @Override
                    public void onNext(List<WeekClassRankBean> weekClassRankBeans) {
                        getView().showClassRankBean(weekClassRankBeans);
                    }
                });
    }
}
