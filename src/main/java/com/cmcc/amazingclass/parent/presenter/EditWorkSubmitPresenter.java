/*
 * Resubmits an edited homework answer. It builds a SubmitWorkRst from the work's ids and the new
 * text, then resolves the photos and the recordings. Entries that are already URLs are cut down to
 * their storage path, and local files are uploaded to OSS. Photos are handled in the map stage and
 * recordings in the subscriber, both on the io thread, and editSubmit sends the result afterward.
 * submitDetail loads the earlier submission so the screen can show it.
 */
package com.cmcc.amazingclass.parent.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.cmcc.amazingclass.parent.bean.SubmitWorkRst;
import com.cmcc.amazingclass.parent.bean.VoiceSecondBean;
import com.cmcc.amazingclass.parent.event.EditSubmitEvent;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IEditWorkSubmit;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import top.zibin.luban.Luban;

public class EditWorkSubmitPresenter extends BasePresenter<IEditWorkSubmit> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    @SuppressLint("CheckResult")
    public void startEdit(ParentDataBean workData, String content, List<String> photoPathes, List<VoiceSecondBean> voiceSecondBeans) {
        // Stops only when text, photos and recordings are all empty. Even so, photoPathes must not
        // be null, because Observable.just rejects null, and voiceSecondBeans must not be null,
        // because it is iterated below.
        if (Helper.isEmpty(content) && Helper.isEmpty(photoPathes) && Helper.isEmpty(voiceSecondBeans)) {
            getView().showMessage("没有内容");
            return;
        }
        getView().showLoading();

        SubmitWorkRst submitWorkRst = new SubmitWorkRst();
        submitWorkRst.setId(String.valueOf(workData.getHmId()));
        submitWorkRst.setStuId(String.valueOf(workData.getStuId()));
        submitWorkRst.setContent(content);

        // observeOn(io) moves both the map stage and the subscriber below onto the io thread, so
        // every blocking upload here and in the recording loop runs off the main thread.
        Observable.just(photoPathes).observeOn(Schedulers.io()).map(strings -> {
            List<String> list = new ArrayList<>();

            //图片
            for (String path : strings) {
                if (RegexUtils.isURL(path)) {
                    String result = path.replaceAll("(http|https):\\/\\/[^\\/]*\\/", "");
                    list.add(result);
                } else {
                    // Only local paths are compressed. URL entries were uploaded before and are
                    // reused as they are.
                    File file = Luban.with(App.getInstance()).load(path).get(path);
                    String suffix = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
                    String url = "icon/class/album/" + workData.getHmId() + "/" + System.currentTimeMillis() + suffix;
                    String s = upFile(url, file);
                    // A photo whose upload the server refuses is left out of the file list.
                    if (Helper.isNotEmpty(s)) {
                        list.add(s);
                    }
                }
            }
            return list;
        }).subscribe(urls -> {
            submitWorkRst.setFiles(urls);
            List<VoiceSecondBean> voiceList = new LinkedList<>();

            //录音
            for (VoiceSecondBean voiceSecondBean : voiceSecondBeans) {
                String url = voiceSecondBean.getVoice();
                if (RegexUtils.isURL(url)) {
                    String regx = url.replaceAll("(http|https):\\/\\/[^\\/]*\\/", "");
                    // The caller's VoiceSecondBean objects are changed in place, so their voice
                    // field holds a key and no longer a URL.
                    voiceSecondBean.setVoice(regx);
                    voiceList.add(voiceSecondBean);
                } else {
                    // The suffix comes from the local recording path, for example ".amr" for
                    // "/sdcard/r.amr". It keeps the dot, and it throws if the path has no dot.
                    String suffix = voiceSecondBean.getVoice().substring(voiceSecondBean.getVoice().lastIndexOf("."));
                    String path2 = "audio/score/" + UserCacheUtils.getParentId() + "/" + System.currentTimeMillis() + suffix;
                    Log.d("jjf", "录音==" + path2);
                    // This call runs inside the subscriber. A client error rethrown by upFile is
                    // passed to the error callback below by RxJava's lambda observer.
                    String key = upFile(path2, new File(voiceSecondBean.getVoice()));
                    // An upload the server refuses sets the voice to null, and the entry is still sent.
                    voiceSecondBean.setVoice(key);
                    voiceList.add(voiceSecondBean);

                }
            }

            submitWorkRst.setVoices(voiceList);
            editSubmit(submitWorkRst);

        }, throwable -> {
            // Handles failures from both stages, photo compression or upload and recording upload,
            // and no edit request is sent.
            throwable.printStackTrace();
            getView().stopLoading();
            ToastUtils.showShort("上传失败");
        });


    }

    /**
     * The Boolean reply is not checked, so any reply posts EditSubmitEvent and closes the screen.
     */
    private void editSubmit(SubmitWorkRst submitWorkRst) {
        parentService.editSubmit(submitWorkRst)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new EditSubmitEvent());
                        getView().finishAty();
                    }
                });
    }

    /**
     * Blocking upload. Returns the object key, or null when the service throws; a client error is rethrown.
     */
    private String upFile(String path, File file) {
        PutObjectRequest request = new PutObjectRequest(BaseConstant.BUCKET_NAME, path, file.getAbsolutePath());
        try {
            OssManager.getInstance().getOss().putObject(request);
            return request.getObjectKey();
        } catch (ClientException e) {
            e.printStackTrace();
            // The checked exception is wrapped so it can leave the lambda, and this fails the
            // whole upload chain instead of skipping the one file.
            throw new RuntimeException(e);
        } catch (ServiceException e) {
            ToastUtils.showShort("服务器异常");
        }

        return null;
    }

    /**
     * The ids are sent as strings, matching the form startEdit puts into SubmitWorkRst.
     */
    public void submitDetail(ParentDataBean workData) {
        getView().showLoading();
        parentService.submitDetail(String.valueOf(workData.getHmId()), String.valueOf(workData.getStuId()))
                .subscribe(new BaseSubscriber<SubmitDetailBean>(getView()) {
                    @Override
                    public void onNext(SubmitDetailBean submitDetailBean) {
                        getView().showSubmitData(submitDetailBean);
                    }
                });
    }
}
