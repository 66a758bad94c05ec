package com.cmcc.amazingclass.user.api;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.user.bean.BannerBean;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 用户账号相关接口
 */
public interface UserApi {

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("api/v2/advice/add.json")
    Observable<BaseResp> submitProposal(@FieldMap Map<String, String> params);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("api/v2/logout")
    Observable<BaseResp> logout(@FieldMap Map<String, String> params);

    /**
     * 修改用户资料（姓名、头像、科目、密码）
     */
    @FormUrlEncoded
    @POST("api/v2/user/edit.json")
    Observable<BaseResp<UserBean>> editUserData(@FieldMap Map<String, String> params);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("api/v2/user/editPhone.json")
    Observable<BaseResp> editPhone(@FieldMap Map<String, String> params);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("api/v2/user/editPassword.json")
    Observable<BaseResp> resetPwd(@FieldMap Map<String, String> params);

    /**
     * 帮助详情
     */
    @GET("api/v2/help/detail.json")
    Observable<BaseResp<HelpBean>> getHelpDetail(@QueryMap Map<String, String> params);

    /**
     * 帮助页轮播图
     */
    @GET("api/v2/help/banner/list.json")
    Observable<BaseResp<List<BannerBean>>> getHelpBanner(@QueryMap Map<String, String> params);

    /**
     * 帮助列表，可按标题搜索
     */
    @GET("api/v2/help/list.json")
    Observable<BaseResp<List<HelpBean>>> getHelpList(@QueryMap Map<String, String> params);
}
