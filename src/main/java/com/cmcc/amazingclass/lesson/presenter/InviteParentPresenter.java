/*
 * Loads the parent-invitation data for the class id supplied by the IInviteParent view and passes
 * the result object to the view unchanged. There is no emptiness check and no error handling
 * beyond the base subscriber.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.cmcc.amazingclass.common.bean.dto.InviteParentDto;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.IInviteParent;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class InviteParentPresenter extends BasePresenter<IInviteParent> {
    private LessonService lessonService = LessonModuleFactory.provideLessonService();

    /**
     * 邀请家长列表
     */
    public void inviteParentList() {
        // Nothing is cached, so each call makes a new request.
        lessonService.inviteParentList(getView().getClassId())
                .subscribe(new BaseSubscriber<InviteParentDto>(getView()) {
                    @Override
                    public void onNext(InviteParentDto inviteParentDto) {
                        getView().showData(inviteParentDto);
                    }
                });
    }
}
