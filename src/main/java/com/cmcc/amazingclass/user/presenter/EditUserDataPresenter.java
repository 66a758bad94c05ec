/*
 * Lets the user save a new display name together with an optional custom avatar, in two separate
 * steps. upCustomIcon puts a local image file into the OSS bucket under the given key on an io
 * thread and, on success, keeps that key in userHeadPhoto. editUserData later reads the name from
 * the view and sends it with whatever key is held. A successful save caches the returned user,
 * posts a UserDataEvent and closes the screen, so the upload must finish before editUserData for
 * the new avatar to be sent.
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
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.user.event.UserDataEvent;
import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.cmcc.amazingclass.user.module.UserService;
import com.cmcc.amazingclass.user.presenter.view.IEditUserData;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class EditUserDataPresenter extends BasePresenter<IEditUserData> {

    /**
     * Obtained from the factory once per presenter instance and shared by both requests.
     */
    private UserService userService = UserModuleFactory.provideUserService();

    /**
     * Object key from the last upload. It stays null until upCustomIcon completes; editUserData
     * then sends the name alone.
     */
    private String userHeadPhoto;

    /**
     * The returned Disposable is dropped, so nothing here can cancel the upload once it starts.
     */
    @SuppressLint("CheckResult")
    public void upCustomIcon(String key, String headImagePath) {
        getView().showLoading();
        // 上传头像
        Observable.just(headImagePath)
                .observeOn(Schedulers.io())
                .map(path -> {
                    // The key argument names the object in the bucket and is what gets stored when
                    // the upload succeeds.
                    PutObjectRequest put =
                            new PutObjectRequest(BaseConstant.BUCKET_NAME, key, headImagePath);
                    try {
                        OssManager.getInstance().getOss().putObject(put);
                        // putObject blocks until the upload ends, so reaching this return means
                        // the object was stored.
                        return put.getObjectKey();
                    } catch (ClientException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("上传头像失败");
                    } catch (ServiceException e) {
                        ToastUtils.showShort("服务器异常");
                    }
                    // Either caught failure ends here, emitting an empty key that leaves
                    // userHeadPhoto as it was.
                    return "";
                })
                .subscribe(keyPath -> {
                    getView().stopLoading();
                    // Loading stops for both outcomes; an empty key marks a caught failure.
                    if (!keyPath.isEmpty()) {
                        userHeadPhoto = keyPath;
                    }
                });
    }

    public void editUserData() {
        getView().showLoading();


        String name = getView().getUserName();

        // userHeadPhoto is null here if no upload has succeeded on this presenter.
        userService.editUserData(name, userHeadPhoto)
                .subscribe(new BaseSubscriber<UserBean>(getView()) {

                    @Override
                    public void onNext(UserBean userBean) {

                        // An empty response ends the call without caching, posting the event or
                        // closing the screen.
                        if (Helper.isEmpty(userBean))
                            return;

                        UserCacheUtils.cacheUserData(userBean);

                        // Posted after caching, so any listener that reads the cache sees the new
                        // data.
                        EventBusTool.postEvent(new UserDataEvent());

                        getView().finishAty();
                    }
                });

    }
}
