/*
 * Implements UserService by turning each call into one HTTP request through the Retrofit-built
 * UserApi. Every method starts from ParmsUtils.getLoggedParms(), adds its own fields to that map,
 * and passes the resulting call to ObservableHelp.excute. Methods that only report success or
 * failure then flatMap through BaseFuncBoolean. Methods returning a bean or a list flatMap through
 * BaseFunc. Several user updates share the single editUserData endpoint and differ only in which
 * keys they put into the map.
 */
package com.cmcc.amazingclass.user.module;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.cmcc.amazingclass.user.api.UserApi;
import com.cmcc.amazingclass.user.bean.BannerBean;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.BaseFuncBoolean;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 提供数据的地方
 * </pre>
 */
public class UserRepository implements UserService {

    @Override
    public Observable<Boolean> getLessonList(String advice, String contact) {
        // The advice text and contact are sent to submitProposal, with the contact stored under
        // the key account rather than contact.
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("advice", advice);
        parms.put("account", contact);

        // A fresh UserApi proxy is created on every call; nothing in this class keeps it between
        // calls.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(UserApi.class)
                .submitProposal(parms))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> logout() {
        // Logout sends only the shared logged-in parameters and adds no fields of its own.
        Map<String, String> parms = ParmsUtils.getLoggedParms();

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(UserApi.class)
                .logout(parms))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> logoutSetPwd(String pwd) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // Uses the same editUserData endpoint as the name, subject and icon edits, but maps the
        // reply to a Boolean instead of the updated UserBean.
        parms.put("password", pwd);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(UserApi.class)
                .editUserData(parms))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<UserBean> editName(String newName) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("userName", newName);

        // BaseFunc here yields the UserBean returned by the edit, which callers such as
        // TeacherInfoPresenter then cache.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(UserApi.class)
                .editUserData(parms))
                .flatMap(new BaseFunc());
    }

    @Override
    public Observable<Boolean> editPhone(String newPhone, String verifyCode) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("phone", newPhone);
        parms.put("verifyCode", verifyCode);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(UserApi.class)
                .editPhone(parms))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> resetPwd(String oldPwd, String newPwd) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // newPwd fills both password and rePassword, so the confirmation comparison happens only
        // in the caller, where EditPwdPresenter checks the two view fields.
        parms.put("oldPassword", oldPwd);
        parms.put("password", newPwd);
        parms.put("rePassword", newPwd);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(UserApi.class)
                .resetPwd(parms))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<UserBean> editSubject(String id) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("subjectId", id);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(UserApi.class)
                .editUserData(parms))
                .flatMap(new BaseFunc());
    }

    @Override
    public Observable<UserBean> upUserPhoto(String key) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // The iconUrl value is whatever the caller passes: a system icon URL, or the object key
        // produced by an OSS upload.
        parms.put("iconUrl", key);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(UserApi.class)
                .editUserData(parms))
                .flatMap(new BaseFunc());
    }

    /**
     * Both keys are put; an icon key the presenter has not set yet (null) is left out of the
     * request.
     */
    @Override
    public Observable<UserBean> editUserData(String name, String headImagePath) {
        Map<String, String> parmes = ParmsUtils.getLoggedParms();
        parmes.put("userName", name);
        // headImagePath here holds the object key stored by EditUserDataPresenter after its
        // upload, not a local file path.
        parmes.put("iconUrl", headImagePath);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(UserApi.class)
                .editUserData(parmes))
                .flatMap(new BaseFunc());
    }

    @Override
    public Observable<HelpBean> getHelpDetail(String id) {

        Map<String, String> parmes = ParmsUtils.getLoggedParms();
        parmes.put("id", id);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(UserApi.class)
                .getHelpDetail(parmes))
                .flatMap(new BaseFunc());
    }

    @Override
    public Observable<List<BannerBean>> getHelpBanner(String type) {
        Map<String, String> parmes = ParmsUtils.getLoggedParms();
        // type carries the caller's identity number as a string, as UseHelpPresenter passes it.
        parmes.put("type", type);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(UserApi.class)
                .getHelpBanner(parmes))
                .flatMap(new BaseFunc());
    }

    @Override
    public Observable<List<HelpBean>> getHelpList(String title, String type) {
        Map<String, String> parmes = ParmsUtils.getLoggedParms();
        // Both title and type are sent; as with the banners, the type comes from the view's
        // identity.
        parmes.put("title", title);
        parmes.put("type", type);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(UserApi.class)
                .getHelpList(parmes))
                .flatMap(new BaseFunc());
    }
}
