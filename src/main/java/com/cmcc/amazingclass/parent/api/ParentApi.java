/*
 * Declares the Retrofit service for the parent side: children, homework, notices, albums, punch
 * tasks, medals, school notices and interest classes. Retrofit builds the implementation, and each
 * method returns an RxJava Observable that sends its HTTP request only on subscription and emits
 * one BaseResp wrapping the typed payload. GET methods send their map as query parameters and form
 * POSTs send url-encoded fields. The @Body methods (homework submit and edit, punch posts, likes,
 * course apply) send an object serialized by the configured converter. Paths have no leading
 * slash, so they resolve under the base URL's path.
 */
package com.cmcc.amazingclass.parent.api;

import com.cmcc.amazingclass.common.bean.BindChildBean;
import com.cmcc.amazingclass.common.bean.ChildBindBean;
import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.cmcc.amazingclass.common.bean.UpCustomPhotoBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.parent.bean.AlbumMessageDto;
import com.cmcc.amazingclass.parent.bean.ChildGrowupBean;
import com.cmcc.amazingclass.parent.bean.ChildListBean;
import com.cmcc.amazingclass.parent.bean.HomeMessageDto;
import com.cmcc.amazingclass.parent.bean.NotifyNotReadNumberBean;
import com.cmcc.amazingclass.parent.bean.ParentBeforeDakaAwardItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaListItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaNoReadMsgAllBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaNoReadMsgItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaRankAllListBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaRankAllWorkItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaRecordBean;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.ParentLikeCommentBean;
import com.cmcc.amazingclass.parent.bean.ParentMedalTypeShowItemBean;
import com.cmcc.amazingclass.parent.bean.ParentReleaseDakaBean;
import com.cmcc.amazingclass.parent.bean.ParentReleaseDakaSuccessBean;
import com.cmcc.amazingclass.parent.bean.SchoolNotifyBean;
import com.cmcc.amazingclass.parent.bean.SelectCourseBean;
import com.cmcc.amazingclass.parent.bean.SelectCourseItemBean;
import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.cmcc.amazingclass.parent.bean.SubmitWorkRst;
import com.cmcc.amazingclass.parent.bean.WorkDto;
import com.cmcc.amazingclass.parent.bean.checkSelectCourseBean;
import com.cmcc.amazingclass.work.bean.DakaDetailBean;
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

public interface ParentApi {
    /**
     * 家长获取儿子班级列表
     */
    @GET("api/v2/child/getChildList.json")
    Observable<BaseResp<List<ChildListBean>>> getChildList(@QueryMap Map<String, String> requestMap);

    /**
     * 查询当前儿子信息
     *
     * @param requestMap 参数
     */
    @GET("api/v2/child/getChildScore.json")
    Observable<BaseResp<ChildScoreDataBean>> getLastChildInfo(@QueryMap Map<String, String> requestMap);

    /**
     * 绑定儿子
     */
    @FormUrlEncoded
    @POST("api/v2/child/bindChild.json")
    Observable<BaseResp<BindChildBean>> bindChild(@FieldMap Map<String, String> requestMap);

    /**
     * 解绑儿子
     */
    @FormUrlEncoded
    @POST("api/v2/child/unBind.json")
    Observable<BaseResp<Boolean>> unBindChild(@FieldMap Map<String, String> requestMap);

    /**
     * 上传儿子自定义头像
     */
    @FormUrlEncoded
    @POST("parent/child/updateIconByApp.json")
    Observable<BaseResp<UpCustomPhotoBean>> upChildCustomIcon(@FieldMap Map<String, String> requestMap);

    /**
     * Posts form fields to the same user edit endpoint as editParentName, but reads the payload as
     * UpCustomPhotoBean, while editParentName leaves it untyped. Which user fields change depends
     * only on the map the caller passes.
     */
    @FormUrlEncoded
    @POST("api/v2/user/edit.json")
    Observable<BaseResp<UpCustomPhotoBean>> upParentCustomIcon(@FieldMap Map<String, String> requestMap);

    /**
     * 修改儿子系统头像
     *
     * @param requestMap 参数
     */
    @FormUrlEncoded
    @POST("parent/child/editIcon.json")
    Observable<BaseResp> upChildSystemIcon(@FieldMap Map<String, String> requestMap);

    /**
     * 检查班级的菜单状态
     */
    @GET("api/v2/menu/getMenuStatus")
    Observable<BaseResp<checkSelectCourseBean>> checkSelectCourse(@QueryMap Map<String, String> requestMap);

    /**
     * 	获取儿子的成绩接口
     * @return  成绩信息
     */
    @GET("api/v2/student/parentStudentDetail.json")
    Observable<BaseResp<ChildScoreDataBean>> getStudentDataById(@QueryMap Map<String, String> requestMap);

    /**
     * 	获取儿子成绩单列表
     * @return  成绩单列表
     */
    @GET("api/v2/menu/getTranscriptPage.json")
    Observable<BaseResp<ListDto<StudentTranscriptBean>>> getTranscriptList(@QueryMap Map<String, String> requestMap);

    /**
     * 家长获取作业反馈列表
     */
    @GET("api/v2/menu/getHomeworkPage.json")
    Observable<BaseResp<ListDto<ParentDataBean>>> getPlanList(@QueryMap Map<String, String> requestMap);

    /**
     * 家长获取作业详情历史记录
     */
    @FormUrlEncoded
    @POST("parent/homework/historyList.json")
    Observable<BaseResp<WorkDto>> getWorkList(@FieldMap Map<String, String> requestMap);

    /**
     * 家长获取作业反馈详情列表
     */
    @GET("api/v3/homework/getHomeworkParentList.json")
    Observable<BaseResp<List<SubmitDetailBean>>> getWorkFeedbackList(@QueryMap Map<String, String> requestMap);

    /**
     * 获取家长提交作业详情
     */
    @GET("api/v2/homework/getParentHomeworkDetail.json")
    Observable<BaseResp<SubmitDetailBean>> submitDetail(@QueryMap Map<String, String> requestMap);

    /**
     * 家长提交作业
     */
    @POST("api/v2/homework/parentSubmitAddVoice.json")
    Observable<BaseResp> submitWork(@Body SubmitWorkRst submitWorkRst);

    /**
     * 家长修改提交作业
     */
    @POST("api/v2/homework/updateParentHomeworkAddVoice.json")
    Observable<BaseResp> editSubmit(@Body SubmitWorkRst submitWorkRst);

    /**
     * 验证通告
     */
    @FormUrlEncoded
    @POST("api/v2/homework/parentVerify.json")
    Observable<BaseResp> verifyNotice(@FieldMap Map<String, String> requestMap);

    /**
     * 验证成绩单
     */
    @FormUrlEncoded
    @POST("transcript/parent/verifyTranscript.json")
    Observable<BaseResp> verifyTranscript(@FieldMap Map<String, String> requestMap);

    /**
     * 验证校园通知
     */
    @FormUrlEncoded
    @POST("api/v2/school/parent/message/receive/verify.json")
    Observable<BaseResp> verifySchoolNotify(@FieldMap Map<String, String> requestMap);

    /**
     * 获取家长相册消息列表
     */
    @GET("api/v3/dynamic/findDynamicMsgPage.json")
    Observable<BaseResp<AlbumMessageDto>> getAlbumMessage(@QueryMap Map<String, String> requestMap);

    /**
     * 获取家长首页消息列表
     */
    @FormUrlEncoded
    @POST("parent/message/findPage.json")
    Observable<BaseResp<HomeMessageDto>> getHomeMessage(@FieldMap Map<String, String> requestMap);

    /**
     * 家长切换默认儿子
     */
    @FormUrlEncoded
    @POST("api/v2/child/changeChild.json")
    Observable<BaseResp> switchChild(@FieldMap Map<String, String> requestMap);

    /**
     * 获取儿子班级通知列表
     */
    @GET("api/v2/menu/getNoticePage.json")
    Observable<BaseResp<ListDto<ParentDataBean>>> getClassNotifyList(@QueryMap Map<String, String> requestMap);

    /**
     * 根据班级码获取学生列表
     */
    @GET("api/v2/student/listByClassCode.json")
    Observable<BaseResp<List<ChildBindBean>>> getChildListByClassNum(@QueryMap Map<String, String> requestMap);

    /**
     * 	获取当前儿子勋章列表
     * @return  勋章列表
     */
    @GET("api/v2/medal/student/page.json")
    Observable<BaseResp<ChildGrowupBean>> getGrowupList(@QueryMap Map<String, String> requestMap);

    /**
     * 家长提交家庭表现
     */
    @FormUrlEncoded
    @POST("api/v2/familyPerformance/add.json")
    Observable<BaseResp<Boolean>> submitFamilyShow(@FieldMap Map<String, String> requestMap);

    /**
     * 家长打卡任务列表
     */
    @GET("api/v2/punchTask/parent/getPunchTasks.json")
    Observable<BaseResp<ListDto<ParentDakaListItemBean>>> getParentDakaList(@QueryMap Map<String, String> requestMap);

    /**
     * 家长打卡任务详情
     */
    @GET("api/v2/punchTask/parent/getPunchTaskDetail.json")
    Observable<BaseResp<DakaDetailBean>> getParentDakaDetail(@QueryMap Map<String, String> requestMap);

    /**
     * 家长打卡任务记录
     */
    @GET("api/v2/punchTask/parent/getPunchStudentRecordList.json")
    Observable<BaseResp<ParentDakaRecordBean>> getParentDakaRecord(@QueryMap Map<String, String> requestMap);

    /**
     * 家长打卡任务排行
     */
    @GET("api/v2/punchTask/parent/punchRankList.json")
    Observable<BaseResp<ParentDakaRankAllListBean>> getParentDakaRankAllList(@QueryMap Map<String, String> requestMap);

    /**
     * 家长打卡全勤 排行
     */
    @GET("api/v2/punchTask/parent/getFullAttendanceStudentList.json")
    Observable<BaseResp<List<ParentDakaRankAllWorkItemBean>>> getParentDakaRankAllWork(@QueryMap Map<String, String> requestMap);

    /**
     * 获取家长打卡回执最新消息
     */
    @GET("api/v2/punchTask/parent/getNewMessage.json")
    Observable<BaseResp<ParentDakaNoReadMsgAllBean>> getParentNoReadAll(@QueryMap Map<String, String> requestMap);

    /**
     * 获取家长打卡回执分页数据
     */
    @GET("api/v2/punchTask/parent/getMessagePage.json")
    Observable<BaseResp<ListDto<ParentDakaNoReadMsgItemBean>>> addParentDakaNoRead(@QueryMap Map<String, String> requestMap);

    /**
     * 家长添加打卡回执信息
     */
    @POST("api/v2/punchTask/parent/addPunch.json")
    Observable<BaseResp<Integer>> releaseDaka(@Body ParentReleaseDakaBean bean);

    /**
     * 家长给点赞-打卡任务
     */
    @POST("api/v2/punchTask/parent/saveLike.json")
    Observable<BaseResp<Integer>> like(@Body ParentLikeCommentBean parentLikeCommentBean);

    /**
     * 获取家长添加打卡回执成功后展示的图片
     */
    @GET("api/v2/punchTask/parent/getPhoto.json")
    Observable<BaseResp<ParentReleaseDakaSuccessBean>> getDakaSuccessImage(@QueryMap Map<String, String> requestMap);

    /**
     * 家长获取学生打卡获得奖章明细
     */
    @GET("api/v2/punchTask/parent/getStudDiplomaPage.json")
    Observable<BaseResp<ListDto<ParentBeforeDakaAwardItemBean>>> getParentDakaAwards(@QueryMap Map<String, String> requestMap);

    /**
     * 家长获取勋章展示列表
     */
    @GET("api/v2/medal/rank/listByParent.json")
    Observable<BaseResp<List<ParentMedalTypeShowItemBean>>> getMedalTypeShow(@QueryMap Map<String, String> requestMap);

    /**
     * 获取勋章需要分享出去的图片
     */
    @GET("api/v2/medal/student/share.json")
    Observable<BaseResp<String>> showShareImg(@QueryMap Map<String, String> requestMap);

    /**
     * 获取班级的学校通知列表
     */
    @GET("api/v2/school/parent/message/receive/page.json")
    Observable<BaseResp<ListDto<SchoolNotifyBean>>> getSchoolNotifyList(@QueryMap Map<String, String> requestMap);

    /**
     * 获取校园通知未读数
     */
    @GET("api/v2/school/parent/message/receive/notReadNumber.json")
    Observable<BaseResp<NotifyNotReadNumberBean>> getNotifyNotReadNumber(@QueryMap Map<String, String> requestMap);

    /**
     * 获取兴趣班儿子已选列表
     */
    @GET("api/v2/interest/plans/classes/mine.json")
    Observable<BaseResp<List<SelectCourseItemBean>>> getMySelectCourse(@QueryMap Map<String, String> requestMap);

    /**
     * 获取兴趣班可选择列表
     */
    @GET("api/v2/interest/plans/classes.json")
    Observable<BaseResp<List<SelectCourseItemBean>>> getSelectCourse(@QueryMap Map<String, String> requestMap);

    /**
     * 获取校园通知详情
     */
    @GET("api/v2/school/parent/message/receive/detail.json")
    Observable<BaseResp<SchoolNotifyBean>> getSchoolNotifyDetail(@QueryMap Map<String, String> requestMap);

    /**
     * 获取兴趣班选课列表
     */
    @GET("api/v2/interest/plans.json")
    Observable<BaseResp<ListDto<SelectCourseBean>>> getSelectCoursesList(@QueryMap Map<String, String> requestMap);

    /**
     * 家长报名教师兴趣班
     */
    @POST("api/v2/interest/plans/classes/apply.json")
    Observable<BaseResp<Boolean>> applySelectCourse(@Body Map<String, String> body);

    /**
     * 获取兴趣班选课详情
     */
    @GET("api/v2/interest/plans/classes/detail.json")
    Observable<BaseResp<SelectCourseItemBean>> getSelectCourseDetail(@QueryMap Map<String, String> requestMap);

    /**
     * 家长修改信息
     */
    @FormUrlEncoded
    @POST("api/v2/user/edit.json")
    Observable<BaseResp> editParentName(@FieldMap Map<String, String> requestMap);

    /**
     * 绑定儿子判断是否审核接口
     */
    @GET("api/v2/child/haveAudit.json")
    Observable<BaseResp<BindChildBean>> haveAudit(@QueryMap Map<String, String> requestMap);

}
