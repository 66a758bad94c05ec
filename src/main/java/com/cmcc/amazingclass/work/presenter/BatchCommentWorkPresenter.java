/*
 * Sends one teacher comment for the works whose ids are given: the voice recording is uploaded
 * first through UploadUtils, then WorkService.commentSubmit carries the text, stars, voice key,
 * voice length and revise flag. On success a TeacherCommentWorkEvent is posted and the screen is
 * closed.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.bean.UploadBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.UploadUtils;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.work.event.TeacherCommentWorkEvent;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.IBatchCommentWork;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class BatchCommentWorkPresenter extends BasePresenter<IBatchCommentWork> {

    private WorkService workService;

    public BatchCommentWorkPresenter() {
        super();
        workService = WorkModuleFactory.provideWorkService();
    }

    public void commentSubmit(String ids, String content, int stars, String voicePath, int voiceSecond, int
            isRevise) {
        getView().showLoading();
        // Only the voice is uploaded first. The comment is sent once it is, with data.ossVoice as
        // the voice key; a failed upload is only told.
        UploadUtils.getUtils().uploadImages(null, voicePath, null, new OnResultListener<UploadBean>() {

            @Override
            public void onResult(int resultCode, String msg, UploadBean data) {
                // A null result is the failure case: loading stops, the uploader's message is
                // shown and no comment request is made.
                if (data == null) {
                    getView().stopLoading();
                    getView().showMessage(msg);
                    return;
                }
                // Stars go as a decimal string, so 4 is sent as "4"; ids go through unchanged.
                workService.commentSubmit(ids, content, String.valueOf(stars), data.ossVoice, voiceSecond, isRevise)
                        .subscribe(new BaseSubscriber<Boolean>(getView()) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                EventBusTool.postEvent(new TeacherCommentWorkEvent());
                                BatchCommentWorkPresenter.this.getView().finishAty();
                            }
                        });
            }
        });
    }
}
