/*
 * Handles the teacher info screen's profile edits: renaming, choosing an avatar by URL, and
 * uploading a custom avatar. Each path ends in a UserService call whose UserBean result is written
 * to the user cache, confirmed with a message and announced with a UserDataEvent, while the screen
 * stays open. The custom path chains two steps: the image file is put into the OSS bucket on an io
 * thread, and only the object key returned from that step is then sent to upUserPhoto.
 */
package com.cmcc.amazingclass.user.presenter;

import android.annotation.SuppressLint;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.user.event.UserDataEvent;
import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.cmcc.amazingclass.user.module.UserService;
import com.cmcc.amazingclass.user.presenter.view.ITeacherInfo;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class TeacherInfoPresenter extends BasePresenter<ITeacherInfo> {

    private UserService userService = UserModuleFactory.provideUserService();

    public void editName(String name) {
        getView().showLoading();

        userService.editName(name)
                .subscribe(new BaseSubscriber<UserBean>(getView()) {

                    @Override
                    public void onNext(UserBean userBean) {
                        // Caching comes before the event so listeners reading the cache get the
                        // renamed user.
                        UserCacheUtils.cacheUserData(userBean);
                        getView().showMessage("修改成功");
                        EventBusTool.postEvent(new UserDataEvent());
                    }
                });
    }

    /**
     * Sends iconUrl straight to upUserPhoto with no OSS upload; the custom path makes the same
     * call with an object key.
     */
    public void upSystemHeadPhoto(String iconUrl) {
        getView().showLoading();

        userService.upUserPhoto(iconUrl)
                .subscribe(new BaseSubscriber<UserBean>(getView()) {

                    @Override
                    public void onNext(UserBean userBean) {
                        getView().showMessage("修改头像成功");
                        UserCacheUtils.cacheUserData(userBean);
                        EventBusTool.postEvent(new UserDataEvent());
                    }
                });
    }

    /**
     * The returned Disposable is dropped, so neither the upload nor the follow-up request can be
     * cancelled from here.
     */
    @SuppressLint("CheckResult")
    public void upUsercustomPhoto(String key, String headImagePath) {
        getView().showLoading();
        // 上传头像
        Observable.just(headImagePath)
                .observeOn(Schedulers.io())
                .map(path -> {
                    // The key argument becomes the object's name in the bucket, and getObjectKey
                    // hands it back as the value sent to the server.
                    PutObjectRequest put =
                            new PutObjectRequest(BaseConstant.BUCKET_NAME, key, headImagePath);
                    try {
                        // A blocking call, which is why the map runs after
                        // observeOn(Schedulers.io()).
                        OssManager.getInstance().getOss().putObject(put);
                        return put.getObjectKey();
                    } catch (ClientException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("上传头像失败");
                    } catch (ServiceException e) {
                        ToastUtils.showShort("服务器异常");
                    }
                    // Either caught failure falls through to an empty key, which is not passed
                    // on to upUserPhoto.
                    return "";
                })
                .subscribe(keyPath -> {
                    // This second request starts only after the upload step has succeeded.
                    if (keyPath.isEmpty()) {
                        // After a failed upload no second request follows, so loading has to be
                        // stopped here.
                        getView().stopLoading();
                        return;
                    }
                    // The server receives the bucket object key, not the local file path.
                    userService.upUserPhoto(keyPath)
                            .subscribe(new BaseSubscriber<UserBean>(getView()) {

                                @Override
                                public void onNext(UserBean userBean) {
                                    // Result handling matches upSystemHeadPhoto: message, cache,
                                    // then event.
                                    getView().showMessage("修改头像成功");
                                    UserCacheUtils.cacheUserData(userBean);
                                    EventBusTool.postEvent(new UserDataEvent());
                                }
                            });
                });

    }

}
