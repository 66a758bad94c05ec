/*
 * Deletes the evaluation items the user selected on the delete screen. It reads the selection from
 * the view and stops with a message if it is empty. Otherwise it sends the joined ids to
 * WeekService, and on success it posts WeekSkillListEvent, closes the screen and shows a toast.
 */
package com.cmcc.amazingclass.week.presenter;

import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.week.event.WeekSkillListEvent;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IDeleteWeekSkill;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class DeleteWeekSkillPresenter extends BasePresenter<IDeleteWeekSkill> {

    /**
     * Set once in the constructor from WeekModuleFactory.
     */
    private WeekService weekService;

    public DeleteWeekSkillPresenter() {
        weekService = WeekModuleFactory.provideWeekService();
    }

    /**
     * 删除微项目
     */
    public void deleteWeekSkill() {
        List list = getView().getSelectSkillList();
        // When Helper.isEmpty reports the selection empty, a prompt is shown and the method
        // returns before the loading indicator or any request.
        if (Helper.isEmpty(list)) {
            getView().showMessage("请选择评比细则");
            return;
        }

        getView().showLoading();
        // The selected ids are joined by StringUtils.appendComma into the single string the
        // service takes.
        weekService.deleteWeekSkill(StringUtils.appendComma(list))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        WeekSkillListEvent.post();
                        getView().finishAty();
                        CustomToast.showSuccessToast("删除成功");
                    }
                });
    }
}
