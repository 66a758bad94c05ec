/*
 * Submits a score for the selected classes using one skill, then notifies the rest of the app. The
 * class ids come from the IWeekSkillShowInfo view. When the service emits its id list, onNext
 * closes the dialog and posts the class-list and finish events. It then schedules a grade event
 * 200 ms later on handler, posts an AddClassScoreEvent and plays the skill's sound.
 */
package com.cmcc.amazingclass.week.presenter;

import android.os.Handler;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.skill.utils.SoundPoolUtils;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.cmcc.amazingclass.week.event.AddClassScoreEvent;
import com.cmcc.amazingclass.week.event.WeekClassListEvent;
import com.cmcc.amazingclass.week.event.WeekGradeEvent;
import com.cmcc.amazingclass.week.event.WeekScoreClassFinish;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IWeekSkillShowInfo;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class WeekSkillShowInfoPersenter extends BasePresenter<IWeekSkillShowInfo> {

    private WeekService weekService = WeekModuleFactory.provideWeekService();
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the presenter; the delayed grade event runs there.
     */
    private Handler handler = new Handler();

    public void scoreWeekClass(final WeekSkillBean weekSkillBean, final String frequency) {
        weekService.scoreWeekClass(getView().getClassIdList(), String.valueOf(weekSkillBean.getId()), frequency)
                .subscribe(new BaseSubscriber<List<Integer>>(getView()) {
                    @Override
                    public void onNext(final List<Integer> integers) {
                        getView().dismissDialog();
                        WeekClassListEvent.post();
                        EventBusTool.postEvent(new WeekScoreClassFinish());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                WeekGradeEvent.post(StringUtils.getIdsBuyInteger(integers));
                            }
                        },200);
                        // getClassIdList is read again here, at callback time. frequency must
                        // parse as an int, or parseInt throws NumberFormatException inside onNext.
                        EventBusTool.postEvent(new AddClassScoreEvent(weekSkillBean.getSkillValue(),getView().getClassIdList(),Integer.parseInt(frequency)));
                        SoundPoolUtils.getInstance().play(weekSkillBean.getSkillValue());
                    }
                });
    }
}
