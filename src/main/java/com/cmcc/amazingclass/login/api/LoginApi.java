/*
 * Declares the login endpoints as a Retrofit interface. Each method posts the caller's parameter
 * map and returns an RxJava Observable of the server's BaseResp envelope. The parameter names each
 * endpoint expects are set by the callers, not here.
 */
package com.cmcc.amazingclass.login.api;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *
 * 登录相关接口
 *
 */
public interface LoginApi {

    /**
     * Form-encoded like most methods here. The response is a raw BaseResp with no typed payload.
     */
    @FormUrlEncoded
    @POST("api/v2/sendCode")
    Observable<BaseResp> sendVerifyCode(@FieldMap Map<String, String> params);

    /**
     * Successful logins return the user as BaseResp<UserBean>, the same as the other login calls.
     */
    @FormUrlEncoded
    @POST("api/v2/loginByCode")
    Observable<BaseResp<UserBean>> verifyCodeLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v2/loginByToken")
    Observable<BaseResp<UserBean>> tokenLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v2/rsaLogin")
    Observable<BaseResp<UserBean>> passwordLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v2/loginByWechat")
    Observable<BaseResp<UserBean>> wxLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v2/wechatBind")
    Observable<BaseResp<UserBean>> wxRegister(@FieldMap Map<String, String> params);

    /**
     * Unlike the login calls, the payload here is a plain String rather than a user.
     */
    @FormUrlEncoded
    @POST("api/v2/user/editPasswordByVerifyCode")
    Observable<BaseResp<String>> resetPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v2/user/edit.json")
    Observable<BaseResp<UserBean>> selectIdentity(@FieldMap Map<String, String> params);

    @POST("api/v2/sendCodeByCheck")
    Observable<BaseResp> sendCodeByCheck(@Body Map<String,String> params);
}
