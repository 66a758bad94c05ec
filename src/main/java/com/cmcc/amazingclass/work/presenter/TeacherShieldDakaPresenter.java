/*
 * Shields one student's punch record with a reason the teacher typed. The reason is checked first,
 * then a string map is built and sent. On success an event carrying the record id is posted, the
 * view is told, and a success toast is shown, in that order.
 */
package com.cmcc.amazingclass.work.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.work.event.TeacherDakaShieldRecordEvent;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ITeacherShieldDaka;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：老师屏蔽打卡
 */
public class TeacherShieldDakaPresenter extends BasePresenter<ITeacherShieldDaka> {

    private WorkService workService = WorkModuleFactory.provideWorkService();

    public void teacherDakaShield() {
        // An empty or null reason stops here with a prompt toast, before loading is shown or
        // anything is sent.
        if (TextUtils.isEmpty(getView().getReason())) {
            ToastUtils.showShort("请填写屏蔽原因");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // isNotify is always sent as "1"; the record id becomes a string because the map holds
        // only strings.
        map.put("isNotify", "1");
        map.put("punchStudentRecordId", String.valueOf(getView().getPunchStuRecordId()));
        map.put("reason", getView().getReason());
        getView().showLoading();
        workService.teacherDakaShield(map)
                .subscribe(new BaseSubscriber<Integer>(getView()) {
                    @Override
                    public void onNext(Integer integer) {
                        // The record id is read from the view again here, at the time the response
                        // arrives.
                        EventBusTool.postEvent(new TeacherDakaShieldRecordEvent(getView().getPunchStuRecordId()));
                        getView().shieldSuccess();
                        CustomToast.showSuccessToast("屏蔽成功");
                    }
                });
    }
}
