/*
 * Declares the lesson module's HTTP endpoints as a Retrofit service interface, which Retrofit
 * turns into a working client at runtime. Each method takes a map of string parameters. GET
 * methods send it as the query string through @QueryMap, and @FormUrlEncoded POST methods send it
 * as a form body through @FieldMap. Every call returns an RxJava Observable of BaseResp, typed by
 * the expected payload or left raw where only the response itself is used. With Retrofit's RxJava
 * adapter, the request is made when the Observable is subscribed, not when the method is called.
 */
package com.cmcc.amazingclass.lesson.api;

import com.cmcc.amazingclass.classes.bean.ClassStudentBean;
import com.cmcc.amazingclass.common.bean.AppMessageBean;
import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.bean.dto.InviteParentDto;
import com.cmcc.amazingclass.common.bean.dto.SidebarDataDto;
import com.cmcc.amazingclass.common.push.bean.PushNotifyBean;
import com.cmcc.amazingclass.lesson.bean.CommentAllBean;
import com.cmcc.amazingclass.lesson.bean.CommentBean;
import com.cmcc.amazingclass.lesson.bean.GroupSchemeDto;
import com.cmcc.amazingclass.lesson.bean.MedalTypeListItemBean;
import com.cmcc.amazingclass.lesson.bean.TeacherSortBean;
import com.cmcc.amazingclass.lesson.bean.UpgradeClassBean;
import com.cmcc.amazingclass.skill.bean.SkillIconBean;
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
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL, keeping any
 * path segment the base URL ends with. A null key or value in any of these maps makes Retrofit
 * throw IllegalArgumentException when the request is built.
 */
public interface LessonApi {

    /**
     * 获取系统技能图标列表
     */
    @GET("api/v2/icon/list.json")
    Observable<BaseResp<List<SkillIconBean>>> getSystemSkillIconList(@QueryMap Map<String, String> map);

    /**
     * 获取点赞评语
     */
    @GET("api/v2/score/praise/page.json")
    Observable<BaseResp<CommentBean>> getComment(@QueryMap Map<String, String> map);


    /**
     * 全部点评
     */
    @GET("api/v2/score/praise/message.json")
    Observable<BaseResp<CommentAllBean>> getAllComments(@QueryMap Map<String, String> map);

    @GET("api/v2/class/sidebar.json")
    Observable<BaseResp<SidebarDataDto>> getSidebarData(@QueryMap Map<String, String> requestParams);

    @GET("api/v2/class/getClassInvite.json")
    Observable<BaseResp<InviteParentDto>> inviteParentList(@QueryMap Map<String, String> requestParams);

    @FormUrlEncoded
    @POST("api/v2/class/quitClass.json")
    Observable<BaseResp> quitClass(@FieldMap Map<String, String> logoutMap);

    /**
     * Posts to the user edit endpoint rather than a class endpoint, so what changes on the server
     * depends entirely on the keys the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("api/v2/user/edit.json")
    Observable<BaseResp> switchLastClassId(@FieldMap Map<String, String> changeClassIdMap);

    @GET("api/v2/group/detailByGroupSchemeId.json")
    Observable<BaseResp<GroupBean>> getGroupDetail(@QueryMap Map<String, String> map);

    /**
     * getStudentList, getStudentByGroup, getStudentListByClass and getRandomStudent all return
     * List<StudentBean>; only the endpoint and the map's parameters differ.
     */
    @GET("api/v2/student/findClassStudentScoreList.json")
    Observable<BaseResp<List<StudentBean>>> getStudentList(@QueryMap Map<String, String> map);

    @GET("api/v2/group/scheme/getDefault.json")
    Observable<BaseResp<GroupSchemeDto>> getGroupList(@QueryMap Map<String, String> map);

    /**
     * The payload is the nested GroupSchemeBean list, whereas getGroupList returns the enclosing
     * GroupSchemeDto.
     */
    @GET("api/v2/group/scheme/list.json")
    Observable<BaseResp<List<GroupSchemeDto.GroupSchemeBean>>> getGroupSchemeList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v2/group/scheme/add.json")
    Observable<BaseResp> addGroupScheme(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v2/group/scheme/edit.json")
    Observable<BaseResp> editGroupScheme(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v2/group/scheme/delete.json")
    Observable<BaseResp> deleteGroupScheme(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v2/group/scheme/changeGroupScheme.json")
    Observable<BaseResp> switchGroupScheme(@FieldMap Map<String, String> map);

    /**
     * The raw BaseResp declares no payload type, so a caller can rely only on what BaseResp itself
     * holds.
     */
    @FormUrlEncoded
    @POST("api/v2/group/add.json")
    Observable<BaseResp> createGaroup(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v2/student/delete.json")
    Observable<BaseResp> deleteStudent(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v2/student/add.json")
    Observable<BaseResp<StudentBean>> createStudent(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v2/group/edit.json")
    Observable<BaseResp> editGroup(@FieldMap Map<String, String> map);

    /**
     * Unlike createGaroup and editGroup, this call declares BaseResp<Boolean>, so the payload is
     * parsed as a boolean.
     */
    @FormUrlEncoded
    @POST("api/v2/group/delete.json")
    Observable<BaseResp<Boolean>> deleteGaroup(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v2/student/edit.json")
    Observable<BaseResp<StudentBean>> editStudent(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/v2/score/clearTeacherClassScore.json")
    Observable<BaseResp<Boolean>> resetLessonScore(@FieldMap Map<String, String> map);

    @GET("api/v2/student/listByGroupScheme.json")
    Observable<BaseResp<List<StudentBean>>> getStudentByGroup(@QueryMap Map<String, String> map);

    @GET("api/v2/class/orderTypeList.json")
    Observable<BaseResp<List<TeacherSortBean>>> getTeacherSortList(@QueryMap Map<String, String> map);

    @GET("api/v2/student/list.json")
    Observable<BaseResp<List<StudentBean>>> getStudentListByClass(@QueryMap Map<String, String> map);

    @GET("api/v2/medal/rank/detail.json")
    Observable<BaseResp<List<MedalTypeListItemBean>>> getMedalTypeList(@QueryMap Map<String, String> map);

    /**
     * These two push paths, unlike the rest, have no .json suffix; each string must match the
     * server route exactly.
     */
    @FormUrlEncoded
    @POST("api/v2/push/record/add")
    Observable<BaseResp> confirmPushNotify(@FieldMap Map<String, String> map);

    @GET("api/v2/push/set/detail")
    Observable<BaseResp<PushNotifyBean>> getPushNotifyDetail(@QueryMap Map<String, String> map);

    @GET("api/v2/student/random.json")
    Observable<BaseResp<List<StudentBean>>> getRandomStudent(@QueryMap Map<String, String> map);

    @GET("api/v2/student/telephoneList.json")
    Observable<BaseResp<List<ClassStudentBean>>> getClassStudentList(@QueryMap Map<String, String> map);

    /**
     * 获取置顶消息
     */
    @FormUrlEncoded
    @POST("api/v2/advert/message/findTopMessage.json")
    Observable<BaseResp<AppMessageBean>> getAppMessage(@FieldMap Map<String, String> map);


    /**
     * The GET parameters go into the query string, and the reply is parsed into a single
     * UpgradeClassBean.
     */
    @GET("api/v2/message/promotion.json")
    Observable<BaseResp<UpgradeClassBean>> getUpgradeClass(@QueryMap Map<String,String> map);


    /**
     * 扫码登录
     */
    @FormUrlEncoded
    @POST("api/v2/qrLogin.json")
    Observable<BaseResp<Boolean>> scanLogin(@FieldMap Map<String,String> map);

}
