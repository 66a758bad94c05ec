/*
 * Publishes a parent's check-in (打卡) entry. At least one of text, voice or photos must be present.
 * Photos and voice are uploaded first through UploadUtils, then the text and the returned OSS URLs
 * go to the service in a ParentReleaseDakaBean. On success it shows a toast and posts an event. A
 * separate call fetches the success image for a check-in record.
 */
package com.cmcc.amazingclass.parent.presenter;

import android.text.TextUtils;

import com.cmcc.amazingclass.common.bean.UploadBean;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.UploadUtils;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.parent.bean.ParentReleaseDakaBean;
import com.cmcc.amazingclass.parent.bean.ParentReleaseDakaSuccessBean;
import com.cmcc.amazingclass.parent.event.ParentReleaseOrUpdateDakaEvent;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IParentReleaseDaka;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class ParentReleaseDakaPresenter extends BasePresenter<IParentReleaseDaka> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void releaseDaka() {
        // 文字只有空格时也算没有内容
        if (Helper.isEmpty(getView().getContent()) || TextUtils.isEmpty(getView().getContent().replace(" ", ""))) {
            if (Helper.isEmpty(getView().getVoice())) {
                if (Helper.isEmpty(getView().getPhotos())) {
                    getView().showMessage("没有内容");
                    return;
                }
            }
        }
        // Whitespace-only text is sent as "", so "  " plus one photo publishes with empty content.
        final String content = !TextUtils.isEmpty(getView().getContent().replace(" ", "")) ? getView().getContent() : "";
        List<String> photos = getView().getPhotos();
        String voice = getView().getVoice();
        getView().showLoading();
        // The third argument is always null here; the callback gets the OSS locations of what was
        // uploaded.
        UploadUtils.getUtils().uploadImages(photos, voice, null, new OnResultListener<UploadBean>() {
            @Override
            public void onResult(int status, String message, UploadBean result) {
                // A null result means the upload failed, and its message is shown in place of
                // publishing.
                if (result == null) {
                    getView().stopLoading();
                    getView().showMessage(message);
                    return;
                }
                ParentReleaseDakaBean dakaBean = new ParentReleaseDakaBean();
                dakaBean.content = content;
                // Voice length, student and task ids are read from the view at callback time, not
                // before the upload.
                dakaBean.voiceSecond = getView().getVoiceSecond();
                dakaBean.stuId = getView().getStuId();
                dakaBean.punchTaskId = getView().getPunchTaskId();
                dakaBean.photosUrl = result.ossPhotos;
                dakaBean.voiceUrl = result.ossVoice;
                parentService.releaseDaka(dakaBean).subscribe(new BaseSubscriber<Integer>(getView()) {
                    @Override
                    public void onNext(Integer integer) {
                        // The Integer from the service goes straight to the view, and the event is
                        // posted so other screens can react to the new entry.
                        getView().releaseSuccess(integer);
                        CustomToast.showSuccessToast("发布成功");
                        EventBusTool.postEvent(new ParentReleaseOrUpdateDakaEvent());
                    }
                });
            }
        });
    }

    public void getDakaSuccessImage(int dakaRecordId) {
        getView().showLoading();
        parentService.getDakaSuccessImage(dakaRecordId).subscribe(new BaseSubscriber<ParentReleaseDakaSuccessBean>(getView()) {
            @Override
            public void onNext(ParentReleaseDakaSuccessBean dakaSuccessBean) {
                getView().finishAty(dakaSuccessBean);
            }
        });
    }
}
