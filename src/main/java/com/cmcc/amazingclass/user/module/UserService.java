/*
 * Declares the user-account operations the presenters call, each returning an RxJava Observable
 * that emits the server result. UserRepository is the implementation that UserModuleFactory hands
 * out.
 */
package com.cmcc.amazingclass.user.module;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.user.bean.BannerBean;
import com.cmcc.amazingclass.user.bean.HelpBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * <pre>
 *     desc   : 接口，提供接口
 * </pre>
 */
public interface UserService {

    /**
     * Submits a proposal: content becomes the advice field and account becomes the account field
     * of the request.
     */
    Observable<Boolean> getLessonList(String content, String account);

    Observable<Boolean> logout();

    Observable<Boolean> logoutSetPwd(String pwd);

    Observable<UserBean> editName(String newName);

    Observable<Boolean> editPhone(String newPhone, String verifyCode);

    Observable<Boolean> resetPwd(String oldPwd, String newPwd);

    Observable<UserBean> editSubject(String id);

    Observable<UserBean> upUserPhoto(String key);

    Observable<UserBean> editUserData(String name, String headImagePath);

    Observable<HelpBean> getHelpDetail(String id);

    Observable<List<BannerBean>> getHelpBanner(String type);

    Observable<List<HelpBean>> getHelpList(String title, String type);
}
