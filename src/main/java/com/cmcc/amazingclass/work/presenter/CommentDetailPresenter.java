/*
 * Drives the screen for one student's submission of a homework: submitDetail loads and shows it,
 * commentSubmit uploads the teacher's voice recording and then sends the comment, and seeSubmit
 * sends the same homework and student ids to WorkService.seeSubmit. Each method starts its own
 * request from a SubmitBean or the given arguments and shares only workService; success is passed
 * on to the view or to EventBus subscribers.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.bean.UploadBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.UploadUtils;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.cmcc.amazingclass.work.event.TeacherCommentWorkEvent;
import com.cmcc.amazingclass.work.event.WorkListEvent;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ICommentDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class CommentDetailPresenter extends BasePresenter<ICommentDetail> {

    private WorkService workService;

    public CommentDetailPresenter() {
        super();
        workService = WorkModuleFactory.provideWorkService();
    }

    public void submitDetail(SubmitBean submitBean) {
        // Homework id and student id are sent as decimal strings; an empty reply shows nothing and
        // leaves the view as it was.
        workService.submitDetail(String.valueOf(submitBean.getHomeWorkId()), String.valueOf(submitBean.getStuId()))
                .subscribe(new BaseSubscriber<SubmitDetailBean>(getView()) {
                    @Override
                    public void onNext(SubmitDetailBean submitDetailBean) {
                        if (Helper.isNotEmpty(submitDetailBean)) {
                            CommentDetailPresenter.this.getView().showSubmitDetailBean(submitDetailBean);
                        }
                    }
                });
    }

    public void commentSubmit(String id, String content, int stars, String voicePath, int voiceSecond, int isRevise) {
        getView().showLoading();
        // Only the voice is uploaded. The comment request follows once it is, using data.ossVoice
        // as the voice key; a failed upload is only told.
        UploadUtils.getUtils().uploadImages(null, voicePath, null, new OnResultListener<UploadBean>() {

            @Override
            public void onResult(int resultCode, String msg, UploadBean data) {
                // Null data means the upload failed: loading stops, the message is shown and no
                // comment is sent.
                if (data == null) {
                    getView().stopLoading();
                    getView().showMessage(msg);
                    return;
                }
                // Unlike BatchCommentWorkPresenter this keeps the screen open and calls
                // commentSuccess after posting TeacherCommentWorkEvent.
                workService.commentSubmit(id, content, String.valueOf(stars), data.ossVoice, voiceSecond, isRevise)
                        .subscribe(new BaseSubscriber<Boolean>(getView()) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                EventBusTool.postEvent(new TeacherCommentWorkEvent());
                                CommentDetailPresenter.this.getView().commentSuccess();
                            }
                        });
            }
        });
    }

    public void seeSubmit(SubmitBean submitBean) {
        // Only success posts WorkListEvent; the view itself is not told either way.
        workService.seeSubmit(String.valueOf(submitBean.getHomeWorkId()), String.valueOf(submitBean.getStuId()))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new WorkListEvent());
                    }
                });
    }


}
