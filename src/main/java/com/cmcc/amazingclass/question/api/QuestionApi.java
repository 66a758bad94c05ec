/*
 * Declares the Retrofit endpoints for question templates, teacher one-tap evaluations and parent
 * submissions. Each endpoint returns an RxJava Observable of a BaseResp wrapper around its
 * payload. GET calls carry their parameters in a query map, while create, submit and edit send a
 * request object through @Body. Fixed paths are resolved against the Retrofit instance's base URL.
 * QuestionRepository builds the parameter maps, calls these methods and unwraps the BaseResp.
 */
package com.cmcc.amazingclass.question.api;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.question.bean.ParentQuestionListItemBean;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.bean.QuestionClassBean;
import com.cmcc.amazingclass.question.bean.QuestionSubmitItemBean;
import com.cmcc.amazingclass.question.bean.QuestionTemplateBean;
import com.cmcc.amazingclass.question.bean.TeacherQuestListItemBean;
import com.cmcc.amazingclass.question.bean.request.CreateQuestionQst;
import com.cmcc.amazingclass.question.bean.request.SubmitQuestionQst;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface QuestionApi {
    /***
     * 获取问卷列表
     */
    @GET("api/v2/template/paper/page.json")
    Observable<BaseResp<ListDto<QuestionTemplateBean>>> getQuestionTemplateList(@QueryMap Map<String, String> map);
    /***
     * 获取问卷详情
     */
    @GET("api/v2/template/paper/detail.json")
    Observable<BaseResp<QuestionBean>> getQuestionDetail(@QueryMap Map<String, String> map);
    /***
     * 获取特殊问卷详情
     */
    @GET
    Observable<BaseResp<List<QuestionBean.QuestionListBean.SelectListBean>>> getSpeciaSelectList(@Url String speciaUrl, @QueryMap Map<String, String> map);
    /***
     * 获取老师一键评价列表
     */
    @GET("api/v2/student/paper/search.json")
    Observable<BaseResp<ListDto<TeacherQuestListItemBean>>> getTeacherQuestionList(@QueryMap Map<String, String> map);
    /***
     * 获取发布问卷班级列表
     */
    @GET("api/v2/class/listByCreateId.json")
    Observable<BaseResp<List<QuestionClassBean>>> getClassList(@QueryMap Map<String, String> map);
    /***
     * 发布新问卷提交
     */
    @POST("api/v2/student/paper/release.json")
    Observable<BaseResp<Boolean>> createQuestion(@Body CreateQuestionQst body);
    /***
     * 获取老师一键评价问卷详情
     */
    @GET("api/v2/student/paper/questionDetail.json")
    Observable<BaseResp<QuestionBean>> getTeacherQuestionDetail(@QueryMap Map<String, String> map);
    /***
     * 获取老师一键评价问卷提交情况列表
     */
    @GET("api/v2/student/paper/getSubmitList.json")
    Observable<BaseResp<List<QuestionSubmitItemBean>>> getTeacherQuestionSubmit(@QueryMap Map<String, String> map);
    /***
     * 获取家长端一键评价列表
     */
    @GET("api/v2/menu/getStudentPaperPage.json")
    Observable<BaseResp<ListDto<ParentQuestionListItemBean>>> getParentQuestionList(@QueryMap Map<String, String> map);
    /***
     * 获取家长端一键评价详情
     */
    @GET("api/v2/student/paper/detail.json")
    Observable<BaseResp<QuestionBean>> getParentQuestionDetail(@QueryMap Map<String, String> map);
    /***
     * 家长端问卷提交
     */
    @POST("api/v2/student/paper/submit.json")
    Observable<BaseResp<Boolean>> submitParentQuestion(@Body SubmitQuestionQst body);
    /***
     * 一键评价提醒
     */
    @GET("api/v2/student/paper/remind.json")
    Observable<BaseResp<Boolean>> questionRemind(@QueryMap Map<String, String> map);
    /***
     * 手动关闭问卷
     */
    @POST("api/v2/student/paper/closePaper.json")
    Observable<BaseResp<Boolean>> closeQuestion(@QueryMap Map<String, String> map);
    /***
     * 手动打开问卷
     */
    @POST("api/v2/student/paper/openPaper.json")
    Observable<BaseResp<Boolean>> openQuestion(@QueryMap Map<String, String> map);
    /***
     * 编辑问卷提交
     */
    @POST("api/v2/student/paper/edit.json")
    Observable<BaseResp<Boolean>> editQuestion(@Body SubmitQuestionQst body);
}
