/*
 * Uploads a list of local pictures and then saves a note for a score record, sending the uploaded
 * photo paths with it. startUpPhoto hands the pictures to UploadUtils, and its callback calls
 * gradeAddNote. That method sends the view's score id and content through SkillService. On success
 * it shows a toast, calls the view back and posts an event.
 */
package com.cmcc.amazingclass.skill.presenter;

import android.annotation.SuppressLint;

import com.cmcc.amazingclass.common.bean.UploadBean;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.UploadUtils;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.report.event.StuAddGradeAddNoteEvent;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.IGradeAddNote;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class GradeAddNotePresenter extends BasePresenter<IGradeAddNote> {

    private SkillService skillService;

    public GradeAddNotePresenter() {
        this.skillService = SkillModuleFactory.provideSkillService();
    }

    public void gradeAddNote(String imags) {

        // The score id and content are read from the view when the request is built, so they must
        // already be set.
        skillService.gradeAddNote(getView().getScoreId(), getView().getContent(), imags)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean result is not checked, so any emitted value counts as
                        // success.
                        CustomToast.showSuccessToast("添加成功");
                        getView().upImagesResult();
                        EventBusTool.postEvent(new StuAddGradeAddNoteEvent());
                    }

                });
    }

    @SuppressLint("CheckResult")
    public void startUpPhoto(List<String> picList) {

        UploadUtils.getUtils().uploadImages(picList, null, null, new OnResultListener<UploadBean>() {
                    @Override
                    public void onResult(int code, String msg, UploadBean uploadBean) {
                        // A null bean means the upload failed: the message is shown and no note is
                        // saved.
                        if (uploadBean == null) {
                            getView().showMessage(msg);
                            return;
                        }
                        // The ossPhotos string is passed through unchanged as the note's image
                        // list.
                        gradeAddNote(uploadBean.ossPhotos);
                    }
                });
    }
}
