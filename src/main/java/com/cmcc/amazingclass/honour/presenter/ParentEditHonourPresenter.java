/*
 * Submits a parent's edits to an existing honour, merging photos already on the server with newly
 * picked local ones. editHonourFromParent runs on the io scheduler and walks the view's photo list
 * in order. Entries that are URLs are reduced to their object keys. Other entries are compressed
 * and uploaded to OSS. setHunphotos writes the resulting keys onto the HonourBean as PhotoBeans
 * and sends the edit through the honour service, then shows a success toast, posts a
 * HonourListEvent and tells the view the edit is finished.
 */
package com.cmcc.amazingclass.honour.presenter;

import android.annotation.SuppressLint;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.bean.PhotoBean;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.event.HonourListEvent;
import com.cmcc.amazingclass.honour.module.HonourModuleFactory;
import com.cmcc.amazingclass.honour.module.HonourService;
import com.cmcc.amazingclass.honour.presenter.view.IParentEditHonour;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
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

public class ParentEditHonourPresenter extends BasePresenter<IParentEditHonour> {

    /**
     * Honour backend obtained once in the constructor and used only to send the edited bean.
     */
    private HonourService honourService;

    public ParentEditHonourPresenter() {
        honourService = HonourModuleFactory.provideClassesService();
    }

    /**
     * 家长编辑荣誉
     */
    @SuppressLint("CheckResult")
    public void editHonourFromParent(HonourBean honourBean) {
        getView().showLoading();

        // The view's list mixes full URLs of photos the honour already had with local paths of
        // newly picked ones; the result keeps the list's order, less any refused uploads.
        Observable.just(getView().getPhotoList())
                .observeOn(Schedulers.io())
                .map(strings -> {
                    List<String> objectKey = new ArrayList<>();
                    for (String _file : strings) {
                        if (RegexUtils.isURL(_file)) {
                            // 已上传的网络图片只保留去掉域名后的路径
                            objectKey.add(_file.replaceAll("(http|https):\\/\\/[^\\/]*\\/", ""));
                        } else {
                            // Each new file is compressed on its own, synchronously, right before
                            // its upload.
                            File pic = Luban.with(App.getInstance()).load(_file).get(_file);
                            String fileName = pic.getAbsolutePath().substring(pic.getAbsolutePath().lastIndexOf("."));
                            // Keys follow the same icon/parent/<parent id>/<current millis><ext>
                            // pattern as when adding, e.g. icon/parent/42/123456.png.
                            String key = upFile("icon/parent/" + UserCacheUtils.getParentId() + "/" + System.currentTimeMillis() + fileName, pic);
                            // An upload the server refuses is dropped, so that photo is left out
                            // of the edit.
                            if (Helper.isNotEmpty(key)) {
                                objectKey.add(key);
                            }
                        }
                    }
                    return objectKey;
                }).subscribe(new BaseSubscriber<List<String>>(getView()) {

                    @Override
                    public void onNext(List<String> strings) {
                        // Receives the merged list of kept keys and new keys, possibly empty; the
                        // edit is sent even then.
                        setHunphotos(honourBean, strings);
                    }
                });
    }

    /**
     * The photos set here replace the bean's whole photo list, so a kept photo missing from the
     * list is no longer part of the honour.
     */
    private void setHunphotos(HonourBean honourBean, List<String> list) {
        List<PhotoBean> photoBeans = new LinkedList<>();
        for (String objectKey : list) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setPhotoUrl(objectKey);
            photoBeans.add(photoBean);
        }
        honourBean.setPhotos(photoBeans);
        honourService.editHonourFromParent(honourBean).subscribe(new BaseSubscriber<Boolean>(getView()) {

            @Override
            public void onNext(Boolean object) {
                // Runs only when the edit call succeeds: the toast comes first, then the event-bus
                // notice, then the view callback.
                CustomToast.showSuccessToast("提交成功");
                EventBusTool.postEvent(new HonourListEvent());
                getView().editHonourFinsh();
            }
        });
    }


    /**
     * Same upload rules as in adding: it blocks, and returns the key on success, null on a
     * ServiceException, and rethrows a ClientException.
     */
    private String upFile(String objectKey, File file) {

        // The request names the bucket constant, the key, and the compressed file's local path.
        PutObjectRequest put = new PutObjectRequest(BaseConstant.BUCKET_NAME, objectKey, file.getAbsolutePath());
        try {
            OssManager.getInstance().getOss().putObject(put);
            // The key read back is the one given to the request.
            return put.getObjectKey();
        } catch (ClientException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (ServiceException e) {
            // After the toast, control falls through to the null return, which the caller drops.
            ToastUtils.showShort("服务器异常");
        }
        return null;
    }

}
