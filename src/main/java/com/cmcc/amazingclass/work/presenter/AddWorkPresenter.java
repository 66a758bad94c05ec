/*
 * Publishes a new work item from the data its view holds: releaseWork checks that classes and some
 * content are chosen, builds the request parameter map, closes the screen, then compresses and
 * uploads the photos on an io thread. Once the photo keys are in the map, startUpSound uploads the
 * voice file, if any, on that same thread, and release sends the map through WorkService.
 * Subclasses supply getSubjectClassList and add their own entries through putResParms, which runs
 * before the shared entries are put.
 */
package com.cmcc.amazingclass.work.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.work.event.WorkListEvent;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.IAddWork;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

public abstract class AddWorkPresenter<V extends IAddWork> extends BasePresenter<V> {

    private WorkService workService;

    public AddWorkPresenter() {
        super();
        this.workService = WorkModuleFactory.provideWorkService();
    }

    public abstract void getSubjectClassList();

    /**
     * Called by releaseWork on the logged-in parameter map before the shared keys are put, so an
     * entry a subclass puts under classIdList, stuIdList, content, voiceSecond or feedBack is
     * overwritten; visibleType is overwritten only when the view's value is 0 or more.
     */
    protected abstract void putResParms(Map<String, String> parmsMap);

    /**
     * Both checks show a message and return before anything is sent: no class chosen, or no text,
     * voice or photos. Text made only of spaces counts as no text.
     */
    @SuppressLint("CheckResult")
    public void releaseWork() {
        if (Helper.isEmpty(getView().getReleaseClassList())) {
            getView().showMessage("请选择要发布的班级");
            return;
        }
        if ((Helper.isEmpty(getView().getContent()) || TextUtils.isEmpty(getView().getContent().replace(" ", ""))) && Helper.isEmpty(getView().getVoice()) && Helper.isEmpty(getView().getPhotos())) {
            //没有文字、录音和图片时提示没有内容
            getView().showMessage("没有内容");
            return;
        }
        // Only space characters are stripped for this test, so "   " is sent as an empty string
        // while " a " is sent unchanged with its spaces; text made only of tabs or line breaks is
        // kept as content.
        String content = TextUtils.isEmpty(getView().getContent().replace(" ", "")) ? "" : getView().getContent();
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        putResParms(parms);
        parms.put("classIdList", StringUtils.appendComma(getView().getReleaseClassList()));
        parms.put("stuIdList", StringUtils.appendComma(getView().getReleaseClassStus()));
        parms.put("content", content);
        parms.put("voiceSecond", getView().getVoiceSecond());
        parms.put("feedBack", String.valueOf(getView().getFeedBack()));
        // A negative value from the view leaves visibleType out of the request.
        if (getView().getWorkParentVisible() >= 0) {
            parms.put("visibleType", String.valueOf(getView().getWorkParentVisible()));
        }
        // Photos and voice are read into locals before finishAty closes the screen, and the
        // compress and upload steps below take them from these locals rather than from the view.
        List<String> photos = getView().getPhotos();
        String voice = getView().getVoice();
        getView().finishAty();
        // Luban compresses the photo paths into files on an io thread, then each file is uploaded
        // in turn with the blocking upFile. Any exception along the way, including a
        // ClientException rethrown by upFile, skips the voice upload and the request and ends in
        // the error handler.
        Observable
                .just(photos)
                .observeOn(Schedulers.io())
                .map(paths -> Luban.with(App.getInstance()).load(paths).get())
                .observeOn(Schedulers.io())
                .map(new Function<List<File>, List<String>>() {

                    @Override
                    public List<String> apply(List<File> files) throws Exception {
                        List<String> keyList = new ArrayList<>();
                        for (File file : files) {
                            String photoPath = file.getAbsolutePath();
                            // The key keeps the extension from the last dot on, so a compressed
                            // "/cache/123.jpg" for user 7 at time 1000 gives
                            // icon/class/album/7/1000.jpg.
                            String fileType = photoPath.substring(photoPath.lastIndexOf("."));

                            String objectKey = upFile("icon/class/album/" + UserCacheUtils.getUserId()
                                    + "/" + System.currentTimeMillis() + fileType, file);
                            // An upload the server refuses is dropped, so the work is published
                            // with only the photos that did upload.
                            if (Helper.isNotEmpty(objectKey)) {
                                keyList.add(objectKey);
                            }
                        }
                        return keyList;
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> keys) throws Exception {
                        parms.put("files", StringUtils.getStringList(keys));
                        // startUpSound runs on the io thread this subscriber receives on, which
                        // its blocking upload needs.
                        startUpSound(parms, voice);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.showShort("发布失败");
                });
    }

    /**
     * Uploads the voice recording, if one was given, under audio/score/<user id>/<current
     * millis><extension> and stores its key under voice, then hands the map to release.
     */
    private void startUpSound(Map<String, String> parms, String voice) {
        Log.e("startUpSound", "startUpSound 线程---:" + Thread.currentThread().getName());
        if (!TextUtils.isEmpty(voice)) {
            String voiceType = voice.substring(voice.lastIndexOf("."));
            String voiceKey = "audio/score/"
                    + UserCacheUtils.getUserId() + "/"
                    + System.currentTimeMillis()
                    + voiceType;
            Log.d("jjf", "录音==" + voiceKey);
            // If the server refuses the voice upload, null is stored under "voice".
            parms.put("voice", upFile(voiceKey, new File(voice)));
        }
        release(parms);
    }

    private void release(Map<String, String> parms) {
        // On success the user is told and a WorkListEvent is posted for its subscribers; failures
        // are left to BaseSubscriber.
        workService.addWork(parms)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        CustomToast.showSuccessToast("发布成功");
                        EventBusTool.postEvent(new WorkListEvent());
                    }
                });

    }

    /**
     * 上传文件
     */
    private String upFile(String objectkey, File file) {
        // putObject blocks until the upload ends, so this must not run on the main thread. Returns
        // the key on success and null with a toast on a server error; a client error is thrown on,
        // which stops the post.
        PutObjectRequest put = new PutObjectRequest(BaseConstant.BUCKET_NAME, objectkey, file.getAbsolutePath());
        try {
            OssManager.getInstance().getOss().putObject(put);
            return put.getObjectKey();

        } catch (ClientException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (ServiceException e) {
            ToastUtils.showShort("服务器异常");
        }
        return null;
    }

}
