/*
 * Implements every LoginService request the same way: build a map of string parameters, call the
 * matching LoginApi endpoint on a Retrofit service from RetrofitFactory, and wrap the call with
 * ObservableHelp.excute. The login-type calls start from ParmsUtils.getLoginParms(). The
 * code-sending and password-reset calls start from an empty HashMap. Responses go through BaseFunc
 * to become UserBean streams, or through BaseFuncBoolean to become Boolean streams, matching the
 * interface's return types.
 */
package com.cmcc.amazingclass.login.module;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.login.api.LoginApi;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.BaseFuncBoolean;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoginRepository implements LoginService {
    @Override
    public Observable<UserBean> passwordLogin(String mobile, String password) {
        // Phone and password are added on top of the shared login parameters, so a same-named key
        // from getLoginParms would be overwritten here.
        Map<String, String> parms = ParmsUtils.getLoginParms();
        parms.put("phone", mobile);
        parms.put("password", password);
        // Here BaseFunc is applied inside excute, turning the API response into the UserBean
        // stream the interface returns.
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LoginApi.class)
                .passwordLogin(parms)
                .flatMap(new BaseFunc<>()));
    }

    @Override
    public Observable<UserBean> verifyCodeLogin(String mobile, String verifyCode) {
        Map<String, String> parms = ParmsUtils.getLoginParms();
        parms.put("phone", mobile);
        parms.put("verifyCode", verifyCode);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LoginApi.class)
                .verifyCodeLogin(parms)
                .flatMap(new BaseFunc<>()));
    }

    @Override
    public Observable<Boolean> sendVerifyCode(String phoneNo) {
        // Only the phone number is sent for a plain code request, from a fresh map without the
        // login parameters.
        Map<String, String> parms = new HashMap<>();
        parms.put("phone", phoneNo);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LoginApi.class)
                .sendVerifyCode(parms)
                .flatMap(new BaseFuncBoolean<>()));
    }

    @Override
    public Observable<Boolean> sendCodeByCheck(String phoneNo, String deviceId, String code) {
        Map<String, String> parms = new HashMap<>();
        parms.put("phone", phoneNo);
        parms.put("deviceId", deviceId);
        parms.put("code", code);
        // BaseFuncBoolean unwraps the response into the Boolean the presenters receive in onNext.
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LoginApi.class)
                .sendCodeByCheck(parms)
                .flatMap(new BaseFuncBoolean<>()));
    }

    @Override
    public Observable<Boolean> resetPassword(String phoneNo, String password, String verifyCode) {
        Map<String, String> parms = new HashMap<>();
        parms.put("phone", phoneNo);
        parms.put("password", password);
        // rePassword gets the same value as password, so callers pass the new password only once.
        parms.put("rePassword", password);
        parms.put("verifyCode", verifyCode);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LoginApi.class)
                .resetPassword(parms)
                .flatMap(new BaseFuncBoolean<>()));
    }

    @Override
    public Observable<UserBean> wxLogin(String code) {
        Map<String, String> parms = ParmsUtils.getLoginParms();
        parms.put("code", code);
        // From here on, BaseFunc is applied to the Observable that excute returns, not inside it
        // as in the first two login calls.
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LoginApi.class)
                .wxLogin(parms))
                .flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<UserBean> wxRegister(String phone, String verifyCode, String openId, String unionId) {
        Map<String, String> parms = ParmsUtils.getLoginParms();
        parms.put("phone", phone);
        parms.put("verifyCode", verifyCode);
        // These are the two IDs that the presenters' wxLogin error path passes to gotoBindPhone.
        parms.put("openId", openId);
        parms.put("unionId", unionId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LoginApi.class)
                .wxRegister(parms))
                .flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<UserBean> tokenLogin() {
        Map<String, String> parms = ParmsUtils.getLoginParms();
        // The token comes from UserCacheUtils, not from an argument; whatever getToken returns is
        // sent as is.
        String token = UserCacheUtils.getToken();
        parms.put("token", token);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LoginApi.class)
                .tokenLogin(parms))
                .flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<UserBean> selectIdentity(String lastLoginType) {
        // Starts from getLoggedParms rather than getLoginParms, unlike the other login calls.
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("lastLoginType", lastLoginType);
        parms.putAll(ParmsUtils.getLoggedParms());
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LoginApi.class)
                .selectIdentity(parms))
                .flatMap(new BaseFunc<>());
    }

}
