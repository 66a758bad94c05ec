/*
 * Callbacks driven by TeacherRootPresenter: the sidebar data or its error, and the app message,
 * which is null after a failed request. It also receives the school mail unread count, the push
 * notification detail and the class upgrade prompt.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.cmcc.amazingclass.common.bean.AppMessageBean;
import com.cmcc.amazingclass.common.bean.dto.SidebarDataDto;
import com.cmcc.amazingclass.common.push.bean.PushNotifyBean;
import com.cmcc.amazingclass.lesson.bean.UpgradeClassBean;
import com.velradex.core.presenter.view.BaseView;

public interface ITeacherRoot extends BaseView {

    void showLessonAndSchoolData(SidebarDataDto sidebarDataDto);

    void refreshSidebarError();

    void showAppMessage(AppMessageBean appMessageBean);

    /**
     * Receives the Integer count from the school service as an int.
     */
    void showSchoolMailUnCheckDot(int unCheckNum);

    void handlerPushNotifyBean(PushNotifyBean pushNotifyBean);

    void upgradeClass(UpgradeClassBean bean);
}
