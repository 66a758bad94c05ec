/*
 * Backs the weekly class list screen. It loads the classes with their scores, withdraws scores by
 * id, resets scores and fetches a help page. Withdraw and reset post WeekClassListEvent on
 * success, so listeners reload the class list; this presenter does not edit it. addWeekTeacher
 * sends the super-manager request that opens the weekly evaluation and does nothing with its
 * result.
 */
package com.cmcc.amazingclass.week.presenter;

import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.cmcc.amazingclass.week.bean.WeekClassBean;
import com.cmcc.amazingclass.week.event.WeekClassListEvent;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IWeekScoreClassList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class WeekScoreClassListPresenter extends BasePresenter<IWeekScoreClassList> {

    /**
     * Set once in the constructor from WeekModuleFactory. Every request except the help page goes
     * through it.
     */
    private WeekService weekService;

    public WeekScoreClassListPresenter() {
        weekService = WeekModuleFactory.provideWeekService();
    }

    /**
     * 超级管理员开启评比
     */
    public void addWeekTeacher() {
        // The call made is superMangerOpenWeek. Its Boolean result is ignored, so the view gets no
        // callback on success.
        weekService.superMangerOpenWeek()
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    /**
     * 获取班级列表
     */
    public void getWeekScoreClassList() {
        // The class list is shown as returned.
        weekService.getWeekScoreClassList()
                .subscribe(new BaseSubscriber<List<WeekClassBean>>(getView()) {
                    @Override
                    public void onNext(List<WeekClassBean> weekClassBeans) {
                        getView().showWeekClassList(weekClassBeans);
                    }
                });
    }

    /**
     * 删除评分
     */
    public void deleteWeekScore(String ids) {
        // ids is passed through unchanged. On success only the event and a toast follow, and the
        // view is not called directly.
        weekService.deleteWeekScore(ids)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        WeekClassListEvent.post();
                        CustomToast.showSuccessToast("撤回成功");
                    }
                });

    }
    /**
     * 重置评分
     */
    public void reSetWeekScore() {
        // The reset request takes no arguments from the view; the service call alone decides which
        // scores are reset.
        weekService.reSetWeekScore()
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        WeekClassListEvent.post();
                        CustomToast.showSuccessToast("重置成功");
                    }
                });

    }
    /**
     * 评比细则帮助
     */
    public void getHelpDetail() {
        // The help content is fetched from the user module's service with the fixed id "17", and
        // the returned HelpBean goes to the view's webUrl callback.
        UserModuleFactory.provideUserService()
                .getHelpDetail("17")
                .subscribe(new BaseSubscriber<HelpBean>(getView()) {
                    @Override
                    public void onNext(HelpBean helpBean) {
                        getView().webUrl(helpBean);
                    }
                });
    }
}
