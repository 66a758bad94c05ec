package com.cmcc.amazingclass.week.presenter;

import android.annotation.SuppressLint;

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
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.week.event.WeekAddGradeAddNoteEvent;
import com.cmcc.amazingclass.week.module.WeekModuleFactory;
import com.cmcc.amazingclass.week.module.WeekService;
import com.cmcc.amazingclass.week.presenter.view.IWeekGradeAddNote;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Compresses and uploads note images, then submits the grade note with the object keys of the
 * uploads.
 */
public class WeekGradeAddNotePresenter extends BasePresenter<IWeekGradeAddNote> {
    private WeekService weekService;

    public WeekGradeAddNotePresenter() {
        weekService = WeekModuleFactory.provideWeekService();
    }

    /**
     * 添加年级评论
     * @param images 图片 objectKey 列表
     */
    public void gradeAddNote(String images) {
        // images is built from the uploads; one that fails on the server is missing from it.
        weekService.gradeAddNote(getView().getScoreId(), images, getView().getContent())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        CustomToast.showSuccessToast("添加成功");
                        getView().upImagesResult();
                        EventBusTool.postEvent(new WeekAddGradeAddNoteEvent());
                    }
                });
    }

    /**
     * 压缩并上传图片，完成后提交评论
     *
     * @param list 本地图片路径
     */
    @SuppressLint("CheckResult")
    public void startUpPhoto(List<String> list) {
        // Compression, upload and the final callback all run on the io scheduler, because nothing
        // switches back to the main thread.
        Observable.just(list)
                //使用Luban压缩
                .observeOn(Schedulers.io())
                .map(paths -> Luban.with(App.getInstance()).load(paths).get())
                //逐个上传 且得到上传后的objectKey
                .observeOn(Schedulers.io())
                .map(files -> {
                    List<String> urls = new ArrayList<>();
                    // Files whose upload fails on the server are skipped, so urls can be shorter
                    // than the input list, or empty. A client failure stops the chain.
                    for (File file : files) {
                        //objectKey
                        String suffix = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
                        // The key is made from the user id and the current milliseconds; user 42
                        // at time 1000 with ".jpg" gives "icon/class/album/42/1000.jpg".
                        String objectKey = "icon/class/album/" + UserCacheUtils.getUserId() + "/" + System.currentTimeMillis() + suffix;
                        //上传
                        String uploadUrl = upPhotot(objectKey, file);

                        if (Helper.isNotEmpty(uploadUrl)) {
                            urls.add(uploadUrl);
                        }
                    }
                    return urls;
                })
                //得到结果
                .subscribe(strings -> {
                    String urlString = StringUtils.getStringList(strings);
                    gradeAddNote(urlString);
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.showShort("添加失败");
                });
    }

    /**
     * 上传图片
     *
     * @param objectKey
     * @param file
     */
    private String upPhotot(String objectKey, File file) {
        // The upload is synchronous on the calling thread; the object key is returned on success,
        // null on a server failure, and a client failure is thrown on.
        PutObjectRequest putObjectRequest = new PutObjectRequest(BaseConstant.BUCKET_NAME, objectKey, file.getAbsolutePath());

        try {
            OssManager.getInstance().getOss().putObject(putObjectRequest);
            return putObjectRequest.getObjectKey();
        } catch (ClientException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (ServiceException e) {
            // A ServiceException shows a toast, while a ClientException stops the note.
            ToastUtils.showShort("服务器异常");
        }
        return null;
    }
}
