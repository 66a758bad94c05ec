/*
 * Submits a parent's homework answer built from the text, photos and voice recordings read from
 * the view. Photos are compressed with Luban and uploaded one by one to the OSS bucket on an io
 * thread, and their object keys become the record's files. Voice files are then uploaded in the
 * subscriber, and their paths are replaced by keys. Only after every upload is the record sent
 * through ParentService; success closes the screen and posts PlanListEvent.
 */
package com.cmcc.amazingclass.parent.presenter;

import android.annotation.SuppressLint;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.SubmitWorkRst;
import com.cmcc.amazingclass.parent.bean.VoiceSecondBean;
import com.cmcc.amazingclass.parent.event.PlanListEvent;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.ISubmitWork;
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

public class SubmitWorkPresenter extends BasePresenter<ISubmitWork> {

    private ParentService parentService = ParentModuleFactory.provideParentService();

    @SuppressLint("CheckResult")
    public void startSubmit(ParentDataBean bean) {
        SubmitWorkRst rst = new SubmitWorkRst();
        String workId = getView().getWorkId();
        rst.setId(workId);
        rst.setStuId(getView().getStudentId());
        String content = getView().getContent();
        rst.setContent(content);
        List<String> photots = getView().getPhotots();
        List<VoiceSecondBean> voiceSeconds = getView().getVoiceSeconds();
        // A submission is rejected only when it has no text, no photo and no voice; any one of
        // them is enough to go on.
        if (Helper.isEmpty(content) && Helper.isEmpty(photots) && Helper.isEmpty(voiceSeconds)) {
            getView().showMessage("没有内容");
            return;
        }
        // The whole chain, the subscriber included, runs on io threads because putObject blocks
        // and nothing switches back to the main thread.
        Observable.just(photots).observeOn(Schedulers.io())
                .map(strings -> {
                    // 压缩
                    return Luban.with(App.getInstance()).load(strings).get();
                }).observeOn(Schedulers.io())
                .map(files -> {
                    List<String> list = new ArrayList<>();
                    // 上传
                    for (File file : files) {
                        // The suffix keeps the dot, so a file named img.jpg gives ".jpg" and the
                        // key becomes icon/class/album/<workId>/<millis>.jpg.
                        String suffix = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
                        String url = upFile("icon/class/album/" + workId + "/" + System.currentTimeMillis() + suffix, file);
                        // A photo whose upload failed on the server is left out, so files can hold
                        // fewer entries than the picked photos.
                        if (Helper.isNotEmpty(url)) {
                            list.add(url);
                        }
                    }
                    return list;
                }).subscribe(strings -> {
            rst.setFiles(strings);

            List<VoiceSecondBean> list = new LinkedList<>();
            // This runs inside onNext, so an exception thrown by upFile here is caught by RxJava's
            // lambda observer and passed to the error handler below.
            for (VoiceSecondBean voiceSecondBean : voiceSeconds) {
                String suffix = voiceSecondBean.getVoice().substring(voiceSecondBean.getVoice().lastIndexOf("."));
                // Each bean's local path is overwritten in place with its object key; on a service
                // error the key is null and the bean is still added.
                voiceSecondBean.setVoice(upFile("audio/score/" + UserCacheUtils.getParentId() + "/"
                        + System.currentTimeMillis() + suffix, new File(voiceSecondBean.getVoice())));
                list.add(voiceSecondBean);
            }

            rst.setVoices(list);
            submitWork(rst, bean);
        }, throwable -> {
            throwable.printStackTrace();
            getView().stopLoading();
            ToastUtils.showShort("提交失败");
        });
    }

    /**
     * Only the success path is handled here; failures are left to the BaseSubscriber built on the
     * view.
     */
    private void submitWork(SubmitWorkRst rst, ParentDataBean bean) {
        parentService.submitWork(rst).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean s) {
                getView().finishAty();
                CustomToast.showSuccessToast("提交成功");
                PlanListEvent.post();
            }
        });
    }

    /**
     * Returns the object key, not a full URL, on success, and null on a service error. A client
     * error is thrown, so the submission stops.
     */
    private String upFile(String objectKey, File file) {
        String url = null;
        // The upload reads the file from its absolute path, and putObject is synchronous, so
        // callers run it off the main thread.
        PutObjectRequest request = new PutObjectRequest(BaseConstant.BUCKET_NAME, objectKey, file.getAbsolutePath());
        try {
            OssManager.getInstance().getOss().putObject(request);
            url = request.getObjectKey();
        } catch (ClientException e) {
            e.printStackTrace();
            // Wrapping the error in a RuntimeException lets it leave this method, which declares
            // no checked exceptions, and end the Rx chain.
            throw new RuntimeException(e);
        } catch (ServiceException e) {
            ToastUtils.showShort("服务器异常");
        }
        return url;
    }
}
