/*
 * Retrofit HTTP endpoints for the weekly class evaluation feature: class score lists, the school
 * skill library, weekly score records, reports and rankings, and which teachers hold the weekly
 * evaluation permission. Each call takes a flat Map<String,String> of parameters. Reads are GET
 * requests that send the map as query parameters, and writes are form-encoded POSTs that send it
 * as form fields. Every method returns an RxJava Observable of BaseResp, typed with its payload
 * where the response carries one and raw where only the outcome is read, so nothing is sent until
 * a caller subscribes.
 */
package com.cmcc.amazingclass.week.api;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.week.bean.ChooseWeekSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekClassBean;
import com.cmcc.amazingclass.week.bean.WeekClassRankBean;
import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekReportScoreBean;
import com.cmcc.amazingclass.week.bean.WeekScoreReportBean;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.cmcc.amazingclass.week.bean.WeekSkillGradeBean;
import com.cmcc.amazingclass.week.bean.WeekSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekTeacherBean;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface WeekApi {

    // 根据班级和日期,获取班级信息
    @GET("api/v2/class/scoreList.json")
    Observable<BaseResp<List<WeekClassBean>>> getWeekScoreClassList(
            @QueryMap Map<String,String> map);

   // 从学校技能库中查询技能列表
    @GET("api/v2/school/skill/list.json")
    Observable<BaseResp<List<WeekSkillBean>>> getWeekScoreSkillList(
            @QueryMap Map<String, String> map);

   //  给班级一周进行评分
    @FormUrlEncoded
    @POST("api/v2/class/week/score/record/batchAdd.json")
    Observable<BaseResp<List<Integer>>> scoreWeekClass(
            @FieldMap Map<String,String> map);

  //   撤销评分
    @FormUrlEncoded
    @POST("api/v2/class/week/score/record/cancel.json")
    Observable<BaseResp> deleteWeekScore(
            @FieldMap Map<String,String> map);

    //   清除评分
    @FormUrlEncoded
    @POST("api/v2/class/week/score/record/clearScore.json")
    Observable<BaseResp> reSetWeekScore(
            @FieldMap Map<String,String> map);

    //   一周评分报告
    @GET("api/v2/class/week/score/record/report.json")
    Observable<BaseResp<WeekScoreReportBean>> getWeekClassScoreReport(
            @QueryMap Map<String,String> map);

    //   班级评分明细列表
    @GET("api/v2/class/week/score/record/report/page.json")
    Observable<BaseResp<ListDto<WeekReportScoreBean>>> getWeekScoreList(
            @QueryMap Map<String,String> map);

   //   班级排行
    @GET("api/v2/class/week/score/record/rank.json")
    Observable<BaseResp<List<WeekClassRankBean>>> getWeekClassRank(
            @QueryMap Map<String,String> map);
    //   保存评分点评的备注
    @FormUrlEncoded
    @POST("api/v2/class/week/score/record/addNote.json")
    Observable<BaseResp> gradeAddNote(
            @FieldMap Map<String,String> map);

    //   评分 参数级别
    @GET("api/v2/class/week/score/record/gradeCategory.json")
    Observable<BaseResp<List<WeekSkillGradeBean>>> getGrades(
            @QueryMap Map<String,String> map);

    //   获取默认学校技能库列表
    @GET("api/v2/school/skill/defaultList.json")
    Observable<BaseResp<ChooseWeekSkillTypeBean>> getDefaultWeekScoreSkillList(
            @QueryMap Map<String,String> map);

    //   超级管理员开启班级一周评估权限
    @FormUrlEncoded
    @POST("api/v2/school/teacher/week/add.json")
    Observable<BaseResp> superMangerOpenWeek(
            @FieldMap Map<String,String> map);

   //   选择属性值
    @FormUrlEncoded
    @POST("api/v2/school/teacher/week/savePropertyId.json")
    Observable<BaseResp<ChooseWeekSkillTypeBean>> chooseWeekSkillType(
            @FieldMap Map<String,String> map);

    //   查询有班级一周评估权限的教师列表
    @GET("api/v2/user/listByWeek.json")
    Observable<BaseResp<List<WeekTeacherBean>>> getWeekTeacherList(
            @QueryMap Map<String,String> map);

    //   查询未加入一周班级管理权限的教师
    @GET("api/v2/user/listByNotWeek.json")
    Observable<BaseResp<List<WeekTeacherBean>>> getUnWeekTeacherList(
            @QueryMap Map<String,String> map);

    //   关闭班级一周评估权限
    @FormUrlEncoded
    @POST("api/v2/school/teacher/week/cancel.json")
    Observable<BaseResp> deleteWeekTeacher(
            @FieldMap Map<String,String> map);

    //   批量添加班级一周评估权限用户
    @FormUrlEncoded
    @POST("api/v2/school/teacher/week/batchAdd.json")
    Observable<BaseResp> addWeekTeacher(
            @FieldMap Map<String,String> map);

    //   添加学校技能
    @FormUrlEncoded
    @POST("api/v2/school/skill/add.json")
    Observable<BaseResp> createSkill(
            @FieldMap Map<String,String> map);

    //   批量删除学校技能
    @FormUrlEncoded
    @POST("api/v2/school/skill/batch/delete.json")
    Observable<BaseResp> deleteWeekSkill(
            @FieldMap Map<String,String> map);

    //   编辑学校技能
    @FormUrlEncoded
    @POST("api/v2/school/skill/edit.json")
    Observable<BaseResp> editWeekSkill(
            @FieldMap Map<String,String> map);

    //   获取学校班级周目标类别列表
    @GET("api/v2/school/skill/countSchoolSkillProperty.json")
    Observable<BaseResp<List<WeekSkillTypeBean>>> getWeekSkillType(
            @QueryMap Map<String,String> map);

   //   周评分目标类别列表
    @GET("api/v2/school/skill/scoreCategory.json")
    Observable<BaseResp<List<WeekDetailSkillTypeBean>>> getWeekTypeSkill(
            @QueryMap Map<String,String> map);
}
