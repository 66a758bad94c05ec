/*
 * Retrofit interface for message endpoints: class and school join requests and their approval,
 * school notices, class comment messages, unhandled counts, home message tabs, the weekly class
 * album and weekly class messages. Each method returns an RxJava Observable of BaseResp wrapping
 * its payload.
 */
package com.cmcc.amazingclass.message.api;

import com.cmcc.amazingclass.common.bean.ClassVerifyMsgBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.SchoolVerifyMsgBean;
import com.cmcc.amazingclass.common.bean.dto.ClassHistoryMsgDto;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.bean.dto.SchoolMsgDto;
import com.cmcc.amazingclass.message.bean.HomeTabMessageBean;
import com.cmcc.amazingclass.message.bean.WeekClassMsgBean;
import com.cmcc.amazingclass.message.bean.dto.ClassAlbumMsgDto;
import com.cmcc.amazingclass.message.bean.dto.WeekClassMsgDto;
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
 * GET methods send the map as query parameters, and POST methods send it as form fields, which
 * Retrofit requires to be paired with FormUrlEncoded. Retrofit rejects a null key or value in
 * these maps. Paths have no leading slash, so they resolve relative to the base URL's path.
 * verifyMsg and verifyClassMsg return a BaseResp with no type argument, so they carry no typed
 * data.
 */
public interface MessageApi {

    /**
     * 获取班级成员申请信息
     * getJoinClassPage
     */

    @GET("api/v2/msg/getJoinClassPage.json")
    Observable<BaseResp<ListDto<ClassVerifyMsgBean>>> getClassVerifyMsg(@QueryMap Map<String, String> params);


    /**
     * api/v2/teacher/notice/page.json 获取学校公告通知信息
     */
    @GET("api/v2/teacher/notice/page.json")
    Observable<BaseResp<SchoolMsgDto>> getSchoolMsg(@QueryMap Map<String, String> params);

    /**
     * /api/v2/msg/getJoinSchoolPage.json 获取学校申请信息
     *
     * @param params
     * @return
     */
    @GET("api/v2/msg/getJoinSchoolPage.json")
    Observable<BaseResp<ListDto<SchoolVerifyMsgBean>>> getSchoolVerifyMsg(@QueryMap Map<String, String> params);

    /**
     * /api/v2/school/approval.json
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/school/approval.json")
    Observable<BaseResp> verifyMsg(@FieldMap Map<String, String> params);

    /**
     * /api/v2/msg/auditJoinClass.json
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/msg/auditJoinClass.json")
    Observable<BaseResp> verifyClassMsg(@FieldMap Map<String, String> params);


    /**
     * 班级评论消息
     * 获取消息
     */

    @FormUrlEncoded
    @POST("comment/findNotReadComment.json")
    Observable<BaseResp<List<CommentsBean>>> getNewClassMsg(@FieldMap Map<String, String> params);

    /**
     * 获取班级历史消息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("comment/findCommentPage.json")
    Observable<BaseResp<ClassHistoryMsgDto>> getHistoryClassMsg(@FieldMap Map<String, String> params);

    /**
     * 获取班级未审批数量
     *
     * @param params
     * @return
     */
    @GET("api/v2/msg/getClassUnHandleNum.json")
    Observable<BaseResp<Integer>> getClassVerifyMsgNum(@QueryMap Map<String, String> params);

    /**
     * 获取学校未审批数量
     *
     * @param params
     * @return
     */
    @GET("api/v2/msg/getSchoolUnHandleNum.json")
    Observable<BaseResp<Integer>> getSchoolVerifyMsgNum(@QueryMap Map<String, String> params);


    /**
     * 获取首页消息切换的tab
     *
     * @param parmas
     * @return
     */
    @GET("api/v2/msg/getMsgTab.json")
    Observable<BaseResp<List<HomeTabMessageBean>>> getTeacherHomeTabMsg(@QueryMap Map<String, String> parmas);

    /**
     * 获取本周班级图片(/api/v2/msg/getDynamicMsg)
     *
     * @param parmas
     * @return
     */
    @GET("api/v2/msg/getDynamicMsg.json")
    Observable<BaseResp<ClassAlbumMsgDto>> getClassAlbumMsg(@QueryMap Map<String, String> parmas);

    /**
     * Fetches the current week's class messages as a single DTO, while getWeekClassHistoryMsg
     * returns earlier weeks as a ListDto page.
     */
    @GET("api/v2/msg/getWeekMsg.json")
    Observable<BaseResp<WeekClassMsgDto>> getWeekClassMsg(@QueryMap Map<String, String> parmas);


    /**
     * 历史通知的消息列表
     *
     * @param parmas
     * @return
     */
    @GET("api/v2/msg/getWeekPage.json")
    Observable<BaseResp<ListDto<WeekClassMsgBean>>> getWeekClassHistoryMsg(@QueryMap Map<String, String> parmas);
}
