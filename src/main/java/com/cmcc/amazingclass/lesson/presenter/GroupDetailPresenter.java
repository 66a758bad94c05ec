/*
 * Shows one group's members and deletes the group, both keyed by the group id that the
 * IGroupDetail view returns. Loading the detail passes the member list to the view. Deleting posts
 * a GroupListEvent so group lists reload, then dismisses the dialog.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.event.GroupListEvent;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.IGroupDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class GroupDetailPresenter extends BasePresenter<IGroupDetail> {
    private LessonService lessonService = LessonModuleFactory.provideLessonService();

    public void getGroupDetail() {
        lessonService.getGroupDetail(getView().getGroupId())
                .subscribe(new BaseSubscriber<GroupBean>(getView()) {
                    @Override
                    public void onNext(GroupBean groupBean) {
                        // A response that fails Helper.isNotEmpty is ignored, so the view keeps
                        // whatever list it already shows.
                        if (Helper.isNotEmpty(groupBean)) {
                            getView().showStudentList(groupBean.getList());
                        }

                    }
                });
    }

    public void deleteGroup() {
        lessonService.deleteGaroup(getView().getGroupId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The refresh is broadcast before the dialog closes, and the Boolean
                        // result is not checked.
                        EventBusTool.postEvent(new GroupListEvent());
                        getView().dismissDialog();


                    }
                });
    }

}
