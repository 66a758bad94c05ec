/*
 * Uploads photos and voice recordings to an OSS bucket and reports one combined result through an
 * OnResultListener. Photos are compressed by Luban and uploaded on the RxJava IO scheduler, then
 * postVoice picks the voice source and startUpSounds uploads it on that same thread. When there
 * are no photos, this all runs on the calling thread. upFile returns the object key on success and
 * null on failure, which callers turn into code -1.
 */
package com.cmcc.amazingclass.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.bean.UploadBean;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.velradex.core.common.BaseConstant;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * <pre>
 *     desc  : 上传文件
 * </pre>
 */
public class UploadUtils {
    private static UploadUtils utils;

    private UploadUtils() {
    }

    /**
     * Lazily creates the one shared instance on first call and returns it afterwards.
     */
    public static UploadUtils getUtils() {
        if (utils == null) {
            utils = new UploadUtils();
        }
        return utils;
    }

    /**
     * Each path ends in a listener call, either 0 with the filled UploadBean or -1 with a null
     * bean.
     */
    public void uploadImages(List<String> images, String voice, List<String> voiceList, OnResultListener<UploadBean> listener) {
        if (Helper.isEmpty(images)) {
            postVoice(null, voice,voiceList, listener);
        } else {
            //Luban.get()为同步压缩，放到IO线程执行
            Observable.just(images)
                    .observeOn(Schedulers.io())
                    .map(list -> Luban.with(App.getInstance()).load(list).get())
                    .observeOn(Schedulers.io())
                    .map(files -> {
                        List<String> ossList = new ArrayList<>();
                        for (File file : files) {
                            // The substring keeps the dot, so "/cache/abc.jpg" gives ".jpg"; a
                            // name with no dot makes substring(-1) throw, and that exception is
                            // reported as an upload failure.
                            String position = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
                            // With user id 42 this builds a key like
                            // "icon/class/album/42/1700000000000.jpg".
                            String ossUrl = upFile("icon/class/album/" + UserCacheUtils.getUserId() + "/" + (System.currentTimeMillis() + position), file);
                            // A failed upload ends the chain, and the listener gets -1.
                            if (Helper.isNotEmpty(ossUrl)) {
                                ossList.add(ossUrl);
                            } else {
                                throw new Exception("upload failed");
                            }
                        }
                        return ossList;
                    }).subscribe(result -> postVoice(result, voice,voiceList, listener),
                            throwable -> {
                                Log.e("uploadImages", "upload failed", throwable);
                                listener.onResult(-1, "上传失败", null);
                            });
        }
    }

    private void postVoice(List<String> ossPhotos, String voice, List<String> voiceList, OnResultListener<UploadBean> listener) {
        UploadBean bean = new UploadBean();
        // With no images this receives null.
        bean.ossPhotos = StringUtils.getStringList(ossPhotos);
        // A non-empty single voice path wins, and voiceList is ignored in that case.
        if (!TextUtils.isEmpty(voice)) {
           List<String> voices = new ArrayList<>();
            voices.add(voice);
            startUpSounds(voices,bean, listener);
        } else if (Helper.isNotEmpty(voiceList)) {
            startUpSounds(voiceList,bean, listener);
        } else {
            // Reached only when every photo was uploaded.
            listener.onResult(0, "", bean);
        }

    }

    /**
     * 上传录音
     */
    private void startUpSounds(List<String> soundPathList, UploadBean bean, OnResultListener<UploadBean> listener) {
        Log.e("startUpSound", "startUpSound 线程---:" + Thread.currentThread().getName());
        List<String> ossSounds = new ArrayList<>();
        for (String path : soundPathList) {
            String position = path.substring(path.lastIndexOf("."));
            // Recordings use the "audio/score/" prefix with the same user-id and millisecond
            // naming as photos.
            String audioUrl = "audio/score/" + UserCacheUtils.getUserId() + "/" + (System.currentTimeMillis() + position);
            Log.d("jjf","录音=="+audioUrl);
            String ossAudio = upFile(audioUrl, new File(path));
            if (Helper.isNotEmpty(ossAudio)) {
                ossSounds.add(ossAudio);
            } else {
                // Stops at the first failed recording; files uploaded before it stay in the bucket
                // and no bean is returned.
                listener.onResult(-1, "上传失败", null);
                return;
            }
        }
        // Set only after every recording has uploaded.
        bean.ossVoice = StringUtils.getStringList(ossSounds);
        listener.onResult(0, "", bean);
    }

    private String upFile(String objectKey, File file) {
        // The request reads the file from its local path at upload time.
        PutObjectRequest request = new PutObjectRequest(BaseConstant.BUCKET_NAME, objectKey, file.getAbsolutePath());
        try {
            // putObject is the SDK's blocking call, so this runs on whichever thread called
            // upFile.
            OssManager.getInstance().getOss().putObject(request);
            // Returns the object key rather than a full URL. Null on failure tells the callers
            // to report the failure.
            return request.getObjectKey();
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            // Only a ServiceException shows a toast, while a ClientException only prints its stack
            // trace; both reach the null return.
            ToastUtils.showShort("服务器异常");
        }
        return null;
    }
}
