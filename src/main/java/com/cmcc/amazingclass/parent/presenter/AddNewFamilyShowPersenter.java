/*
 * Validates a parent's post (student id, text and at least one photo), compresses the chosen
 * photos with Luban and uploads each one to OSS under a key built from the student id and the
 * current time. It then sends the text and the uploaded keys to the parent service. The steps run
 * in a fixed order: checks, compression, a blocking upload per file through upPhotot, then
 * submitTo. The isLoading flag is shared by all three stages so that a second tap cannot start a
 * parallel upload. getLastChildInfo separately loads the latest child's info for the view.
 */
package com.cmcc.amazingclass.parent.presenter;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IAddNewFamilyShow;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class AddNewFamilyShowPersenter extends BasePresenter<IAddNewFamilyShow> {
    private ParentService parentService = ParentModuleFactory.provideParentService();
    /**
     * Blocks a second submit while one is in flight. It is cleared by any server reply, by a
     * submit error, or when compression or an upload fails.
     */
    private boolean isLoading;

    /**
     * The checks run in this order, and each one returns before isLoading is set, so a rejected
     * tap never leaves the flag raised.
     */
    public void submit() {
        if (isLoading) {
            ToastUtils.showShort("正在提交,请稍等");
            return;
        }
        if (TextUtils.isEmpty(getView().getStuId())) {
            ToastUtils.showShort("获取信息失败");
            return;
        }

        if (TextUtils.isEmpty(getView().getInputContent())) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        if (getView().getPhotos() == null || getView().getPhotos().size() <= 0) {
            ToastUtils.showShort("请至少选择一张图片");
            return;
        }

        isLoading = true;
        getView().showLoading();

        // Compression and uploads run on the io scheduler. The submit request starts only after
        // every file has been uploaded.
        Observable.just(getView().getPhotos()).observeOn(Schedulers.io()).map(photos -> Luban.with(App.getInstance()).load(photos).get()).observeOn(Schedulers.io()).map(files -> {
            List<String> list = new ArrayList<>();

            for (File file : files) {
                // The suffix keeps its dot, so "/cache/x.jpg" gives ".jpg". A path with no dot
                // makes substring(-1) throw, which goes to the error callback below.
                String suffix = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
                // Example key: student id 12 at millisecond 1700000000000 gives
                // "icon/parent/12/1700000000000.jpg".
                String url = "icon/parent/" + getView().getStuId() + "/" + System.currentTimeMillis() + suffix;
                String returnUrl = upPhotot(url, file);
                // A failed upload stops the chain, so the post is not submitted with photos
                // missing.
                if (Helper.isNotEmpty(returnUrl)) {
                    list.add(returnUrl);
                } else {
                    throw new Exception("upload failed");
                }
            }
            return list;
        }).subscribe(list -> submitTo(StringUtils.getStringList(list)), throwable -> {
            isLoading = false;
            getView().stopLoading();
            ToastUtils.showShort("提交失败");
        });
    }

    /**
     * Reads the id and text from the view a second time, at send time, rather than reusing the
     * values checked in submit.
     */
    private void submitTo(String photo) {

        parentService.submitFamilyShow(getView().getStuId(), getView().getInputContent(), photo)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Any reply clears the in-flight flag; only a true reply closes the screen.
                        isLoading = false;
                        if (aBoolean) {
                            ToastUtils.showShort("提交成功");
                            getView().finishAty();
                        }
                    }

                    // The flag is cleared after the base subscriber has handled the error, so a
                    // failed request allows another submit.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoading = false;
                    }
                });

    }

    /**
     * Uses the parent id from the user cache, and shows nothing when the reply is empty.
     */
    public void getLastChildInfo() {
        String parentId = UserCacheUtils.getParentId();
        parentService.getLastChildInfo(parentId).subscribe(new BaseSubscriber<ChildScoreDataBean>(getView()) {
            @Override
            public void onNext(ChildScoreDataBean childScoreDataBean) {
                if (!Helper.isEmpty(childScoreDataBean)) {
                    getView().showChildInfo(childScoreDataBean);
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private String upPhotot(String upLoadFileName, File file) {


        // The object key is the name passed in, so a success returns that same key to the caller.
        PutObjectRequest request = new PutObjectRequest(BaseConstant.BUCKET_NAME, upLoadFileName, file.getAbsolutePath());

        try {
            OssManager.getInstance().getOss().putObject(request);
            return request.getObjectKey();
        } catch (ClientException e) {
            e.printStackTrace();
            isLoading = false;

        } catch (ServiceException e) {
            ToastUtils.showShort("服务器异常");
            isLoading = false;
        }

        return null;
    }
}
