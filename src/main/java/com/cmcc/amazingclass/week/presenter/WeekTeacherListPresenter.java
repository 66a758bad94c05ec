/*
 * Lists the week teachers and removes one by user id through WeekService, reporting to the
 * IWeekTeacherList view. A delete does not edit the shown list locally. Its onNext calls
 * getWeekTeacherList again, so the view receives a fresh list through showWeekTeacherList, and
 * then a success toast appears.
 */
package com.cmcc.amazingclass.week.presenter;

import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.week.bean.WeekTeacherBean;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IWeekTeacherList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class WeekTeacherListPresenter extends BasePresenter<IWeekTeacherList> {
    private WeekService weekService = WeekModuleFactory.provideWeekService();

    public void getWeekTeacherList() {
        weekService.getWeekTeacherList().subscribe(new BaseSubscriber<List<WeekTeacherBean>>(getView()) {
            @Override
            public void onNext(List<WeekTeacherBean> weekTeacherBeans) {
                getView().showWeekTeacherList(weekTeacherBeans);
            }
        });
    }

    /**
     * userId is sent as its decimal string, and the Boolean reply is not read.
     */
    public void deleteWeekTeacher(int userId) {
        weekService.deleteWeekTeacher(String.valueOf(userId)).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                getWeekTeacherList();
                CustomToast.showSuccessToast("移除成功");
            }
        });
    }
}
