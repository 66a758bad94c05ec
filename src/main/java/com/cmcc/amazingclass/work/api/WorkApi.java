/*
 * Declares the HTTP endpoints for homework, notices, transcripts, Daka tasks and their records,
 * class family showcases and sharing, as a Retrofit service interface. Retrofit generates the
 * implementation at runtime. Each method returns an RxJava Observable that sends its request when
 * subscribed and emits the reply wrapped in BaseResp, whose type argument is the type the payload
 * is parsed into. Reads use GET and take every parameter from a query map, while most writes use
 * POST with form-urlencoded fields from a field map. Callers build the string map, subscribe and
 * unwrap BaseResp themselves, and the interface keeps no state between calls.
 */
package com.cmcc.amazingclass.work.api;

import com.cmcc.amazingclass.classes.bean.ClassSubjectBean;
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.bean.WorkCheckBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.cmcc.amazingclass.work.bean.ChooseDakaModalBean;
import com.cmcc.amazingclass.work.bean.CommentNumBean;
import com.cmcc.amazingclass.work.bean.DakaDetailBean;
import com.cmcc.amazingclass.work.bean.DakaRecordHavedCommentBean;
import com.cmcc.amazingclass.work.bean.DakaRecordItemBean;
import com.cmcc.amazingclass.work.bean.FamilyShowItemBean;
import com.cmcc.amazingclass.work.bean.LikeAndCommentBean;
import com.cmcc.amazingclass.work.bean.ShareBean;
import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.cmcc.amazingclass.work.bean.TeacherDakaListItem;
import com.cmcc.amazingclass.work.bean.TeacherDakaRecordNoHaveItemBean;
import com.cmcc.amazingclass.work.bean.TeacherDakaStatisticsAllBean;
import com.cmcc.amazingclass.work.bean.UserSubjectBean;
import com.cmcc.amazingclass.work.bean.WorkAdvertBean;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * this interface. Map keys become query or form parameter names exactly as written, so they must
 * match what the server expects, and Retrofit rejects a null key or null value in a QueryMap or
 * FieldMap with an IllegalArgumentException. FieldMap is only allowed on methods annotated
 * FormUrlEncoded, which is why every FieldMap method here carries that annotation.
 * closeTeacherDakaDetail is the one POST that instead sends its map as a request body through the
 * configured converter. Raw BaseResp return types leave the payload untyped.
 */
public interface WorkApi {

    /**
     * 获取广告列表
     */
    @GET("api/v2/advert/message/list.json")
    Observable<BaseResp<List<WorkAdvertBean>>> getAdvertList(@QueryMap Map<String, String> advertHashMap);


    /**
     * 添加作业
     */
    @POST("api/v3/homework/batchAdd.json")
    @FormUrlEncoded
    Observable<BaseResp> addWork(@FieldMap Map<String, String> addWorkHashMap);

    /**
     * 家校本
     */
    @GET("api/v2/homework/getFamilySchoolPage.json")
    Observable<BaseResp<ListDto<WorkBean>>> getWorkList(@QueryMap Map<String, String> addWorkHashMap);

    /**
     * 教师部分增加通知页和成绩单页接口。
     */
    @GET("api/v2/teacher/menu/getNoticePage.json")
    Observable<BaseResp<ListDto<WorkBean>>> getTeacherNotifyList(@QueryMap Map<String, String> addWorkHashMap);
    /**
     * Teacher homework page. It takes the same kind of query map as the notice and transcript
     * calls beside it and parses into the same paged ListDto of WorkBean. A caller can therefore
     * switch among the three by choice of method alone and share its parsing and display code.
     */
    @GET("api/v2/teacher/menu/getHomeworkPage.json")
    Observable<BaseResp<ListDto<WorkBean>>> getTeacherStudyPlanList(@QueryMap Map<String, String> addWorkHashMap);
    /**
     * Teacher transcript page, with the same request and response shape as the two teacher menu
     * calls above; only the path differs. The parameter name addWorkHashMap is reused across
     * methods and has no effect on the request: Retrofit uses only the annotation and the keys the
     * caller puts in the map.
     */
    @GET("api/v2/teacher/menu/getTranscriptPage.json")
    Observable<BaseResp<ListDto<WorkBean>>> getTeacherTranscriptList(@QueryMap Map<String, String> addWorkHashMap);

    /**
     * 作业未批改列表
     */
    @GET("api/v2/homework/checkList.json")
    Observable<BaseResp<List<WorkCheckBean>>> getSeeStatus(@QueryMap Map<String, String> getSeeHashMap);


    /**
     * 作业审核
     */
    @GET("api/v2/homework/verifyList.json")
    Observable<BaseResp<List<WorkCheckBean>>> getVerifyList(@QueryMap Map<String, String> getSeeHashMap);

    /**
     * 撤销作业
     */
    @FormUrlEncoded
    @POST("api/v2/homework/cancel.json")
    Observable<BaseResp> deleteWork(@FieldMap Map<String, String> remindMap);

    /**
     * 批量提醒家长提交
     */
    @FormUrlEncoded
    @POST("api/v2/homework/remindSubmit.json")
    Observable<BaseResp> remindSubmit(@FieldMap Map<String, String> remindSubmitMap);

    /**
     * 批量提醒老师批改
     */
    @FormUrlEncoded
    @POST("api/v2/homework/remindCheck.json")
    Observable<BaseResp> remindCheck(@FieldMap Map<String, String> remindCheckMap);

    /**
     * 批量提醒老师审核
     */
    @FormUrlEncoded
    @POST("api/v2/homework/remindVerify.json")
    Observable<BaseResp> remindVerify(@FieldMap Map<String, String> remindVerifyMap);

    /**
     * 家长查看提交作业学生列表
     */
    @GET("api/v2/homework/getSubmitList.json")
    Observable<BaseResp<List<SubmitBean>>> getSubmitList(@QueryMap Map<String, String> getSubmitListHashMap);

    /**
     * 家长查看家庭作业
     */
    @GET("api/v2/homework/getParentHomeworkDetail.json")
    Observable<BaseResp<SubmitDetailBean>> submitDetail(@QueryMap Map<String, String> homeworkDetailHashMap);

    /**
     * 家长查看作业
     */
    @GET("api/v2/homework/checkParentHomework.json")
    Observable<BaseResp> seeSubmit(@QueryMap Map<String, String> stuSeeHashMap);

    /**
     * 批量批改家长提交的作业
     */
    @FormUrlEncoded
    @POST("api/v2/homework/batchMarkParentHomeWork.json")
    Observable<BaseResp> commentSubmit(@FieldMap Map<String, String> commentMap);

    /**
     * 获取打卡模板列表
     */
    @GET("api/v2/punchTask/getTemplate.json")
    Observable<BaseResp<List<ChooseDakaModalBean>>> getTeacherDakaModelList(@QueryMap Map<String, String> chooseDakaModalMap);


    /**
     * 获取可参与打卡的科目列表
     */
    @GET("api/v2/subject/listJoinPunchSubject.json")
    Observable<BaseResp<List<ClassSubjectBean>>> getDakaSubjects(@QueryMap Map<String, String> hashMap);

    /**
     * 发布新的打卡
     */
    @FormUrlEncoded
    @POST("api/v2/punchTask/add.json")
    Observable<BaseResp> releaseDaka(@FieldMap Map<String, String> hashMap);


    /**
     * 查询老师已经发布的打卡列表
     */
    @GET("api/v2/punchTask/getPunchTasks.json")
    Observable<BaseResp<ListDto<TeacherDakaListItem>>> getTeacherDakaList(@QueryMap Map<String, String> hashMap);


    /**
     * 查询老师已发布的打卡统计
     */
    @GET("api/v2/punchTask/totalStatistical.json")
    Observable<BaseResp<TeacherDakaStatisticsAllBean>> getTeacherDakaStatisticsAll(@QueryMap Map<String, String> hashMap);


    /**
     * 查询老师今日参与打卡统计
     */
    @GET("api/v2/punchTask/toDayStatistical.json")
    Observable<BaseResp<TeacherDakaStatisticsAllBean>> getTeacherDakaStatisticsToday(@QueryMap Map<String, String> hashMap);

    /**
     * 查询有打卡记录家长
     */
    @GET("api/v2/punchTask/getPunchRecords.json")
    Observable<BaseResp<List<DakaRecordItemBean>>> getDakaHaved(@QueryMap Map<String, String> hashMap);

    /**
     * 老师屏蔽打卡记录
     */
    @FormUrlEncoded
    @POST("api/v2/punchTask/shieldByPunchStudentRecordId.json")
    Observable<BaseResp<Integer>> teacherDakaShield(@FieldMap Map<String, String> hashMap);
    /**
     * 撤销打卡
     */
    @FormUrlEncoded
    @POST("api/v2/punchTask/revoke.json")
    Observable<BaseResp> deleteTeacherDakaDetail(@FieldMap Map<String, String> hashMap);

    /**
     * 关闭打卡
     */
    @POST("api/v2/punchTask/stop.json")
    Observable<BaseResp> closeTeacherDakaDetail(@Body Map<String,String> hashMap);

    /**
     * 查询无打卡记录家长
     */
    @GET("api/v2/punchTask/getNotPunchRecords.json")
    Observable<BaseResp<List<TeacherDakaRecordNoHaveItemBean>>> getDakNoHaved(@QueryMap Map<String, String> hashMap);

    /**
     * 教师打卡详情
     */
    @GET("api/v2/punchTask/getTaskDetail.json")
    Observable<BaseResp<DakaDetailBean>> getTeacherDakaDetail(@QueryMap Map<String, String> hashMap);

    /**
     * 提醒家长打卡
     */
    @FormUrlEncoded
    @POST("api/v2/punchTask/remindParentPunch.json")
    Observable<BaseResp> notifyParent(@FieldMap Map<String, String> hashMap);

    /**
     * 打卡的点赞请求
     */
    @FormUrlEncoded
    @POST("api/v2/punchTask/like.json")
    Observable<BaseResp<LikeAndCommentBean>> likePunch(@FieldMap Map<String, String> hashMap);

    /**
     * 打卡的评论
     */
    @FormUrlEncoded
    @POST("api/v2/punchTask/comment.json")
    Observable<BaseResp<List<DakaRecordHavedCommentBean>>> commentPunch(@FieldMap Map<String, String> hashMap);


    /**
     * 班级展示-家校成
     */
    @GET("api/v2/familyPerformance/selectByClass.json")
    Observable<BaseResp<ListDto<FamilyShowItemBean>>> getFamilyShowItems(@QueryMap Map<String, String> hashMap);


    /**
     * 分享到班级动态
     */
    @FormUrlEncoded
    @POST("api/v2/dynamic/familyPerformanceAdd.json")
    Observable<BaseResp> shareToClassDy(@FieldMap Map<String,String> hashMap);


    /**
     * 获取批改数与提交数
     */
    @GET("api/v2/homework/getMarkAndSubmitNum.json")
    Observable<BaseResp<CommentNumBean>> commentNum(@QueryMap Map<String, String> hashMap);

    /**
     * 获取当前老师所带科目
     */
    @GET("api/v2/subject/listByOwn.json")
    Observable<BaseResp<List<UserSubjectBean>>> getUserSubjectList(@QueryMap Map<String, String> hashMap);


    /**
     * 请求分享信息
     */
    @GET("api/v2/punchTask/getShareInfo.json")
    Observable<BaseResp<ShareBean>> getShareInfo(@QueryMap Map<String, String> hashMap);
}
