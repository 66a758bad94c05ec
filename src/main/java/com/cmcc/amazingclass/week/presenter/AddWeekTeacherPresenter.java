/*
 * Drives the screen for choosing teachers to add to the weekly evaluation. It loads the teachers
 * that can still be added, and on submit it sends the view's selection to WeekService as one
 * joined string. A successful add shows a toast, posts WeekTeacherListEvent for teacher lists and
 * closes the screen.
 */
package com.cmcc.amazingclass.week.presenter;

import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.week.bean.WeekTeacherBean;
import com.cmcc.amazingclass.week.event.WeekTeacherListEvent;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IAddWeekTeacher;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

/**
 * 添加评比老师
 */
public class AddWeekTeacherPresenter extends BasePresenter<IAddWeekTeacher> {
    /**
     * Obtained once from WeekModuleFactory in the constructor and used by both requests.
     */
    private WeekService weekService;

    public AddWeekTeacherPresenter() {
        weekService = WeekModuleFactory.provideWeekService();
    }

    /**
     * 获取可添加老师列表
     */
    public void getUnWeekTeacherList() {
        // The candidates are shown as returned, with no filtering here.
        weekService.getUnWeekTeacherList()
                .subscribe(new BaseSubscriber<List<WeekTeacherBean>>(getView()) {
                    @Override
                    public void onNext(List<WeekTeacherBean> weekTeacherBeans) {
                        getView().showWeekTeacherList(weekTeacherBeans);
                    }
                });
    }

    /**
     * 添加评比老师
     */
    public void addWeekTeacher() {
        getView().showLoading();
        // The selection is read from the view at call time and joined with
        // StringUtils.appendComma. No empty check is made here, so whatever the view returns is
        // sent.
        weekService
                .addWeekTeacher(StringUtils.appendComma(getView().getAddWeekTeacherList()))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        CustomToast.showSuccessToast("添加成功");
                        WeekTeacherListEvent.post();
                        getView().finishAty();
                    }
                });
    }
}
