/*
 * Backs the parent profile screen. It sets the avatar from a system icon or from an image uploaded
 * to OSS, renames the parent, selects an identity and logs out. Each action calls a backend
 * service and reports back through the IParentInfo view. Avatar and name changes also update
 * UserCacheUtils so the local copy matches the server. The custom avatar is a two-step chain:
 * first a blocking OSS upload, then the same avatar endpoint that upSystemIcon uses, called with
 * the resulting object key.
 */
package com.cmcc.amazingclass.parent.presenter;

import android.annotation.SuppressLint;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.bean.UpCustomPhotoBean;
import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.login.module.LoginModuleFactory;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.event.ParentDataEvent;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IParentInfo;
import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ParentInfoPresenter extends BasePresenter<IParentInfo> {
    /**
     * Created once per presenter and shared by the avatar and name calls.
     */
    private ParentService parentService = ParentModuleFactory.provideParentService();

    /**
     * 更新头像
     *
     * @param systemIconUrl 系统图标
     */
    public void upSystemIcon(String systemIconUrl) {
        getView().showLoading();
        // The system icon URL goes to the same endpoint that upCustomIcon feeds with an OSS object
        // key, so the service accepts either form.
        parentService.upParentCustomIcon(systemIconUrl)
                .subscribe(new BaseSubscriber<UpCustomPhotoBean>(getView()) {
                    @Override
                    public void onNext(UpCustomPhotoBean upCustomPhotoBean) {
                        // The server-returned URL is cached and shown, not the value that was sent
                        // in.
                        UserCacheUtils.cacheUserHeadPhoto(upCustomPhotoBean.getIconUrl());
                        getView().showParentIcon(upCustomPhotoBean.getIconUrl());
                        getView().showMessage("修改头像成功");
                    }
                });
    }

    /**
     * 上传自定义头像
     *
     * @param ossKey       oss key
     * @param uploadImgUrl 上传图片的路径
     */
    @SuppressLint("CheckResult")
    public void upCustomIcon(final String ossKey, final String uploadImgUrl) {
        getView().showLoading();
        // observeOn comes before map and subscribe, so the blocking putObject and the consumer
        // both run on an io thread.
        Observable.just(uploadImgUrl)
                .observeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String url) {
                        // The object is stored under the caller's ossKey in
                        // BaseConstant.BUCKET_NAME, read from the captured uploadImgUrl rather
                        // than the map's url argument.
                        PutObjectRequest request = new PutObjectRequest(BaseConstant.BUCKET_NAME,
                                ossKey, uploadImgUrl);
                        try {
                            OssManager.getInstance().getOss().putObject(request);
                            // On success the key passed to the next step is the request's own
                            // object key, which equals ossKey.
                            return request.getObjectKey();
                        } catch (ClientException clientException) {
                            clientException.printStackTrace();
                            // Only the client failure prints a stack trace; the service failure
                            // just shows a toast.
                            ToastUtils.showShort("上传头像失败");
                        } catch (ServiceException serviceException) {
                            ToastUtils.showShort("服务器异常");
                        }
                        // Both failure paths end here, and the consumer below does not send this
                        // empty string.
                        return "";
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String ossKey) {
                        // An empty key marks a failed upload, so loading is stopped and the avatar
                        // update is skipped.
                        if (ossKey.isEmpty()) {
                            getView().stopLoading();
                            return;
                        }
                        // The second step mirrors upSystemIcon, only with the uploaded object key.
                        parentService.upParentCustomIcon(ossKey)
                                .subscribe(new BaseSubscriber<UpCustomPhotoBean>(getView()) {
                                    @Override
                                    public void onNext(UpCustomPhotoBean upCustomPhotoBean) {
                                        UserCacheUtils.cacheUserHeadPhoto(upCustomPhotoBean.getIconUrl());
                                        getView().showParentIcon(upCustomPhotoBean.getIconUrl());
                                        getView().showMessage("修改头像成功");
                                    }
                                });
                    }
                });
    }

    public void editParentName(final String parentName) {
        getView().showLoading();
        parentService.editParentName(parentName).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                getView().showMessage("修改称呼成功");
                // The name is cached only after the server confirms, and the event is posted after
                // that so listeners read the new value.
                UserCacheUtils.cacheUserName(parentName);
                EventBusTool.postEvent(new ParentDataEvent());
            }
        });
    }

    /**
     * 选择身份
     */
    public void selectIdentity() {
        getView().showLoading();
        LoginModuleFactory
                .provideLoginService()
                .selectIdentity(String.valueOf(1))
                .subscribe(new BaseSubscriber<UserBean>(getView()) {
                    @Override
                    public void onNext(UserBean userBean) {
                        getView().selectIdentitySuccess(userBean);
                    }
                });
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Unlike the other actions, no loading indicator is shown here.
        UserModuleFactory.provideUserService().logout().subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                getView().logoutSuccess();
            }
        });
    }

}
