/*
 * Drives the child-settings screen: changing a child's avatar to a built-in icon or an uploaded
 * photo, making the child the current one, and unbinding it. Each action shows loading on the view
 * and calls ParentService with the view's child id. On success each action posts a
 * RefresChildEvent for other listeners. A custom photo goes to OSS first under the caller's object
 * key on an io thread. Only that key is then sent to the service, which returns the URL that is
 * displayed.
 */
package com.cmcc.amazingclass.parent.presenter;

import android.annotation.SuppressLint;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.bean.UpCustomPhotoBean;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.LocalPhotoUtils;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.event.RefresChildEvent;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.ISwitchChild;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SwitchChildPresenter extends BasePresenter<ISwitchChild> {

    private ParentService parentService = ParentModuleFactory.provideParentService();

    /**
     * The built-in icon URL is sent as is, and the view is shown the formatted local form of the
     * same URL rather than a value from the server.
     */
    public void upSystemIcon(String iconUrl) {
        getView().showLoading();
        parentService.upChildSystemIcon(getView().getChildId(), iconUrl)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean s) {
                        getView().showMessage("修改头像成功");
                        getView().showChildIcon(LocalPhotoUtils.formatLocalUrl(iconUrl));
                        EventBusTool.postEvent(new RefresChildEvent());
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void upCustomIcon(String objectKey, String filePath) {
        getView().showLoading();
        // The emitted value is not used; the lambda reads objectKey and filePath captured from the
        // call, and both the upload and the subscriber run on an io thread.
        Observable.just(filePath).observeOn(Schedulers.io())
                .map(s -> {
                    PutObjectRequest request = new PutObjectRequest(BaseConstant.BUCKET_NAME, objectKey, filePath);
                    try {
                        OssManager.getInstance().getOss().putObject(request);
                        // On success the key passed on is the caller's own objectKey, which is
                        // what upChildCustomIcon receives.
                        return request.getObjectKey();
                    } catch (ClientException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("上传头像失败");
                    } catch (ServiceException e) {
                        ToastUtils.showShort("服务器异常");
                    }
                    // Either caught exception falls through to here, and the empty key is not
                    // passed to upChildCustomIcon.
                    return "";
                })
                .subscribe(s -> {
                    // An empty key marks a failed upload that has already shown a toast, so only
                    // the loading state is stopped.
                    if (s.isEmpty()) {
                        getView().stopLoading();
                        return;
                    }
                    parentService.upChildCustomIcon(getView().getChildId(), s)
                            .subscribe(new BaseSubscriber<UpCustomPhotoBean>(getView()) {
                                @Override
                                public void onNext(UpCustomPhotoBean bean) {
                                    getView().showMessage("修改头像成功");
                                    // Unlike upSystemIcon, the icon shown here is the URL the
                                    // server returns for the uploaded key.
                                    getView().showChildIcon(bean.getIconUrl());
                                    EventBusTool.postEvent(new RefresChildEvent());
                                }
                            });
                });
    }

    /**
     * 切换孩子为当前监护孩子
     */
    public void switchChild() {
        getView().showLoading();
        // The parent id comes from the cached login, not from the view.
        String parentId = UserCacheUtils.getParentId();
        parentService.switchChild(parentId, getView().getChildId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean s) {
                        getView().showMessage("切换成功");
                        getView().finishAty();
                        EventBusTool.postEvent(new RefresChildEvent());
                    }
                });
    }

    /**
     * 解除绑定孩子
     */
    public void unBindChild() {
        getView().showLoading();
        parentService.unBindChild(getView().getChildId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean s) {
                        // Unbinding shows no message; the screen closes and RefresChildEvent is
                        // posted as in the other actions.
                        getView().finishAty();
                        EventBusTool.postEvent(new RefresChildEvent());
                    }
                });
    }
}
