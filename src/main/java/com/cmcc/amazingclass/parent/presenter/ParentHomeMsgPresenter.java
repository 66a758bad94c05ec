/*
 * Presenter for a parent's home screen: it loads a paged home-message feed and an app message into
 * the view, and marks notices, transcripts and school notifications as verified. Requests go
 * through the parent service, or the lesson service for the app message, and each result arrives
 * in a BaseSubscriber bound to the view. The last loaded page is kept in one field, so
 * getHomeMessage must have produced a non-empty page before addHomeMessage can fetch the next one.
 * The verify calls never touch the view on success; they post events instead.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.bean.AppMessageBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.bean.HomeMessageDto;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.cmcc.amazingclass.parent.event.ClassNotifyListEvent;
import com.cmcc.amazingclass.parent.event.SchoolNotifyListEvent;
import com.cmcc.amazingclass.parent.event.TranscriptListEvent;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IParentHomeMsg;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ParentHomeMsgPresenter extends BasePresenter<IParentHomeMsg> {

    private ParentService parentService = ParentModuleFactory.provideParentService();
    /**
     * Last page response, shared by both loaders and replaced by every response, including empty
     * ones; its page number sets which page addHomeMessage asks for next.
     */
    private HomeMessageDto mHomeMessageDto;

    public void getHomeMessage() {
        String parentId = UserCacheUtils.getParentId();
        // Always asks for page "1", so calling this restarts paging from the first page.
        parentService.getHomeMessage(parentId, "1")
                .subscribe(new BaseSubscriber<HomeMessageDto>(getView()) {
                    @Override
                    public void onNext(HomeMessageDto messageDto) {
                        mHomeMessageDto = messageDto;
                        // An empty response is still stored, so a later addHomeMessage only stops
                        // loading instead of paging on.
                        if (Helper.isEmpty(mHomeMessageDto)) {
                            getView().showHomeMessage(null);
                            return;
                        }
                        getView().showHomeMessage(mHomeMessageDto.getList());
                    }
                });
    }

    public void addHomeMessage() {
        if (Helper.isEmpty(mHomeMessageDto)) {
            getView().stopLoading();
            return;
        }
        // Asks for the page after the last one stored; for example, once page 3 has loaded, this
        // requests page 4.
        int page = mHomeMessageDto.getPageNumber() + 1;
        String parentId = UserCacheUtils.getParentId();
        parentService.getHomeMessage(parentId, String.valueOf(page))
                .subscribe(new BaseSubscriber<HomeMessageDto>(getView()) {
                    @Override
                    public void onNext(HomeMessageDto messageDto) {
                        mHomeMessageDto = messageDto;
                        // On an empty page nothing is appended, and the stored page is now empty,
                        // so the next addHomeMessage call only stops loading.
                        if (Helper.isEmpty(mHomeMessageDto))
                            return;
                        getView().addHomeMessage(mHomeMessageDto.getList());
                    }
                });
    }

    public void verifyNotice(ParentDataBean bean) {
        parentService.verifyNotice(String.valueOf(bean.getHmId()), String.valueOf(bean.getStuId()))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The class-notice list is refreshed through this event rather than by the
                        // presenter.
                        ClassNotifyListEvent.post();
                    }
                });
    }

    public void verifyTranscript(StudentTranscriptBean bean) {

        parentService.verifyTranscript(String.valueOf(bean.getNoticeVerifyId()))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        TranscriptListEvent.post();
                    }
                });
    }

    public void getAppMessage() {
        LessonModuleFactory.provideLessonService().getAppMessage()
                .subscribe(new BaseSubscriber<AppMessageBean>(getView()) {
                    @Override
                    public void onNext(AppMessageBean appMessageBean) {
                        getView().showAppMessage(appMessageBean);
                    }
                });
    }

    public void verifySchoolNotify(int messageId) {

        // Only this verify call shows loading before its request.
        getView().showLoading();

        parentService.verifySchoolNotify(String.valueOf(messageId))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new SchoolNotifyListEvent());
                    }
                });
    }
}
