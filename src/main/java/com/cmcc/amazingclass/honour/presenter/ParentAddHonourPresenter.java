/*
 * Builds and submits a parent's new honour, and also loads one student's data for the same screen.
 * addHonourFromParent takes the view's photo paths, compresses them with Luban and uploads each
 * file to OSS on the io scheduler. It collects the object keys of the uploads that succeed.
 * setHunphotos then wraps those keys as PhotoBeans on the HonourBean, sends it through the honour
 * service and, on success, notifies the event bus and the view.
 */
package com.cmcc.amazingclass.honour.presenter;

import android.annotation.SuppressLint;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.cmcc.amazingclass.common.bean.PhotoBean;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.event.HonourListEvent;
import com.cmcc.amazingclass.honour.module.HonourModuleFactory;
import com.cmcc.amazingclass.honour.module.HonourService;
import com.cmcc.amazingclass.honour.presenter.view.IParentAddHonour;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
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

public class ParentAddHonourPresenter extends BasePresenter<IParentAddHonour> {

    /**
     * Honour backend obtained once in the constructor and used only to submit the finished bean.
     */
    private HonourService honourService;

    public ParentAddHonourPresenter() {
        honourService = HonourModuleFactory.provideClassesService();
    }

    /**
     * 学生详情信息
     */
    public void getStudentDataById(int id) {
        getView().showLoading();
        // The int id is sent as a string, and the bean that comes back goes to the view unchanged.
        ParentModuleFactory.provideParentService().getStudentDataById(String.valueOf(id)).subscribe(new BaseSubscriber<ChildScoreDataBean>(getView()) {

            @Override
            public void onNext(ChildScoreDataBean object) {
                getView().showStudentData(object);
            }
        });
    }

    /**
     * 家长添加荣誉
     */
    @SuppressLint("CheckResult")
    public void addHonourFromParent(HonourBean honourBean) {
        getView().showLoading();

        // Observable.just reads the photo list from the view right away, on the calling thread;
        // compression and uploads then run on the io scheduler because both block.
        Observable.just(getView().getPhotoList())
                .observeOn(Schedulers.io())
                .map(strings -> Luban.with(App.getInstance()).load(strings).get())
                .observeOn(Schedulers.io())
                .map(pics -> {
                    List<String> objectKey = new ArrayList<>();
                    for (File _file : pics) {
                        // The extension is cut at the last dot and keeps the dot, taken from the
                        // compressed file's path, e.g. /cache/luban_1.jpg gives .jpg.
                        String fileName = _file.getAbsolutePath().substring(_file.getAbsolutePath().lastIndexOf("."));
                        // Keys look like icon/parent/<parent id>/<current millis><ext>, e.g.
                        // icon/parent/42/123456.jpg; each upload blocks, so files go up one at a
                        // time in list order.
                        String key = upFile("icon/parent/" + UserCacheUtils.getParentId() + "/" + System.currentTimeMillis() + fileName, _file);
                        // An upload the server refuses returns null and is dropped, so only the
                        // photos that uploaded are submitted.
                        if (Helper.isNotEmpty(key)) {
                            objectKey.add(key);
                        }
                    }
                    return objectKey;
                })
                .subscribe(new BaseSubscriber<List<String>>(getView()) {

                    @Override
                    public void onNext(List<String> strings) {
                        // Called once with the whole key list, which is empty if no photos were
                        // picked or every upload was refused; the honour is submitted either way.
                        setHunphotos(honourBean, strings);
                    }
                });
    }

    /**
     * Replaces the bean's photos with one PhotoBean per key, keeping the keys' order, then submits
     * the bean; the stored photo URL is the bare object key, not a full address.
     */
    private void setHunphotos(HonourBean honourBean, List<String> list) {
        List<PhotoBean> photoBeans = new LinkedList<>();
        for (String objectKey : list) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setPhotoUrl(objectKey);
            photoBeans.add(photoBean);
        }
        honourBean.setPhotos(photoBeans);
        honourService.addHonourFromParent(honourBean).subscribe(new BaseSubscriber<Boolean>(getView()) {

            @Override
            public void onNext(Boolean object) {
                // Other subscribers on the event bus get a HonourListEvent before the view is told
                // the add is done.
                EventBusTool.postEvent(new HonourListEvent());
                getView().addFinish();
            }
        });
    }


    /**
     * Uploads synchronously and must run off the main thread. Returns the object key on success
     * and null on a ServiceException, which shows a toast. A ClientException is printed and
     * rethrown, so the chain's subscriber stops the loading and tells the user.
     */
    private String upFile(String objectKey, File file) {

        // The request names the bucket constant, the key, and the local path of the file to send.
        PutObjectRequest put = new PutObjectRequest(BaseConstant.BUCKET_NAME, objectKey, file.getAbsolutePath());
        try {
            OssManager.getInstance().getOss().putObject(put);
            // The key read back is the one given to the request.
            return put.getObjectKey();
        } catch (ClientException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (ServiceException e) {
            // After the toast, control falls through to the null return.
            ToastUtils.showShort("服务器异常");
        }
        return null;
    }


}
