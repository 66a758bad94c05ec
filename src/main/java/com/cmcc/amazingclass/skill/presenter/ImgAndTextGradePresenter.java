/*
 * Sends a combined photo, voice and text evaluation for the chosen students of a class.
 * imgAndTextGrade copies the inputs from the view into fields and compresses the photos with Luban
 * on an io thread. It uploads each photo to OSS, then startUpSound uploads the optional audio file
 * and startGrade posts the resulting object keys and text to the skill service. Every upload goes
 * through upFile and blocks its thread until the put completes.
 */
package com.cmcc.amazingclass.skill.presenter;

import android.annotation.SuppressLint;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.IImgAndTextGrade;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class ImgAndTextGradePresenter extends BasePresenter<IImgAndTextGrade> {

    private SkillService skillService = SkillModuleFactory.provideSkillService();
    /**
     * Snapshot of the view's inputs, refreshed on each imgAndTextGrade call; the later steps run
     * off the main thread and read these fields instead of the view.
     */
    private List<StudentBean> mStudentBean;
    private List<String> mPhotos;
    private String mAudioUrl;
    private String mAudioDuration;
    private String mContentText;
    private SidebarClassBean mSidebarClassBean;


    @SuppressLint("CheckResult")
    public void imgAndTextGrade() {
        mPhotos = getView().getPhotos();
        mSidebarClassBean = getView().getLessonBean();
        mStudentBean = getView().getStudentBeans();
        mAudioUrl = getView().getAudioUrl();
        mAudioDuration = getView().getAudioDuration();
        mContentText = getView().getContent();

        // The request goes ahead if any one of text, audio or photos is present, so an empty photo
        // list with some text still runs the chain below.
        if (Helper.isEmpty(mContentText) && Helper.isEmpty(mAudioUrl) && Helper.isEmpty(mPhotos)) {
            ToastUtils.showShort("没有评价内容");
            return;
        }

        getView().showLoading();

        Observable.just(mPhotos)
                .observeOn(Schedulers.io())
                .map(strings -> Luban.with(App.getInstance()).load(strings).get())
                .observeOn(Schedulers.io())
                .map(files -> {
                    List<String> upImgKeyList = new ArrayList<>();
                    for (File file : files) {
                        String absolutePath = file.getAbsolutePath();
                        // The suffix keeps the dot, so for "/x/p.jpg" the key becomes
                        // "icon/class/album/<icon>/<millis>.jpg".
                        String suffix = absolutePath.substring(absolutePath.lastIndexOf("."));
                        String objectKey = "icon/class/album/" + mSidebarClassBean.getIcon() + "/"
                                + System.currentTimeMillis() + suffix;
                        String url = upFile(objectKey, file);
                        // An upload that fails on the server returns null and is dropped, so only
                        // uploaded keys are sent.
                        if (Helper.isNotEmpty(url)) {
                            upImgKeyList.add(url);
                        }
                    }
                    return upImgKeyList;
                })
                .subscribe(this::startUpSound, throwable -> {
                    getView().stopLoading();
                    ToastUtils.showShort("图文评价失败");
                });
    }

    private void startUpSound(List<String> upImgKeyList) {
        // An empty string, like a null from a failed upload, makes startGrade leave out the voice
        // fields.
        String voiceUrl = "";
        if (Helper.isNotEmpty(mAudioUrl)) {
            // Same key scheme as the photos but under "audio/score/"; for "/a/r.amr" the key ends
            // in "<millis>.amr".
            String suffix = mAudioUrl.substring(mAudioUrl.lastIndexOf("."));
            String objectKey = "audio/score/" + mSidebarClassBean.getIcon() + "/"
                    + System.currentTimeMillis() + suffix;
            voiceUrl = upFile(objectKey, new File(mAudioUrl));
        }
        startGrade(upImgKeyList, voiceUrl);
    }

    private void startGrade(List<String> upImgKeyList, String voiceUrl) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("classId", String.valueOf(mSidebarClassBean.getId()));
        parmsMap.put("subjectId", getView().getSubjectId());
        parmsMap.put("stuId", StringUtils.appendComma(mStudentBean));
        // voiceSecond is sent only together with voice, so a duration never appears without its
        // file.
        if (Helper.isNotEmpty(voiceUrl)) {
            parmsMap.put("voice", voiceUrl);
            parmsMap.put("voiceSecond", mAudioDuration);
        }
        // The optional keys are added only when present, so an evaluation with text only carries
        // no images or voice entries.
        if (Helper.isNotEmpty(upImgKeyList)) {
            parmsMap.put("images", StringUtils.getStringList(upImgKeyList));
        }
        if (Helper.isNotEmpty(mContentText)) {
            parmsMap.put("content", mContentText);
        }
        skillService.imgAndTextGrade(parmsMap).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                ToastUtils.showShort("图文评价成功");
                // The screen closes only after the service returns a value.
                getView().finishAty();
            }
        });
    }

    /**
     * Uploads synchronously and returns the object key, not a full URL. Returns null on a service
     * failure, which shows a toast, and throws on a client failure, so the grade is not sent.
     */
    private String upFile(String objectKey, File file) {
        PutObjectRequest put = new PutObjectRequest(BaseConstant.BUCKET_NAME,
                objectKey, file.getAbsolutePath());
        try {
            OssManager.getInstance().getOss().putObject(put);
        } catch (ClientException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (ServiceException e) {
            ToastUtils.showShort("服务器异常");
            return null;
        }
        return put.getObjectKey();
    }
}
