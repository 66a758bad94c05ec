/*
 * Declares Retrofit endpoints for class skills, subjects, scoring, icons, skill templates, tags,
 * school terms and the class multi-subject switch. Each method returns an RxJava Observable of
 * BaseResp, which wraps the payload type where one is declared. No request is sent until a caller
 * creates the interface through Retrofit and subscribes. The paths are relative, so they resolve
 * against the base URL given where Retrofit is built.
 */
package com.cmcc.amazingclass.skill.api;

import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.bean.SkillPropertyBean;
import com.cmcc.amazingclass.skill.bean.ClassMultipleScoreStateBean;
import com.cmcc.amazingclass.skill.bean.SchoolModleBean;
import com.cmcc.amazingclass.skill.bean.SchoolModleDetailBean;
import com.cmcc.amazingclass.skill.bean.SchoolTermItemBean;
import com.cmcc.amazingclass.skill.bean.SkillClassSubjectBean;
import com.cmcc.amazingclass.skill.bean.SkillIconBean;
import com.cmcc.amazingclass.skill.bean.SkillTagBean;
import com.cmcc.amazingclass.skill.bean.StuSkillModelBean;
import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.cmcc.amazingclass.skill.bean.SubjectSkillModleBean;
import com.cmcc.amazingclass.skill.bean.request.EditSeqQst;
import com.cmcc.amazingclass.skill.bean.request.InPortSkillRst;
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

public interface SkillApi {
    /**
     * 查询班级的默认学科和技能列表
     *
     * @param map
     * @return
     */
    @GET("api/v2/skill/lesson/getDefaultSubjectAndSkillLessonList.json")
    Observable<BaseResp<SubjectAndSkillListDto>> getDefaultSubjectAndSkillList(@QueryMap Map<String, String> map);

    /**
     * 根据班级id，查询课程列表
     *
     * @param map
     * @return
     */
    @GET("api/v2/subject/getClassSubjectList.json")
    Observable<BaseResp<List<SkillClassSubjectBean>>> getClassSubjectList(@QueryMap Map<String, String> map);

    /**
     * 切换学科查询班级的技能列表
     *
     * @param map
     * @return
     */
    @POST("api/v2/skill/lesson/changeSubject.json")
    @FormUrlEncoded
    Observable<BaseResp<SubjectAndSkillListDto>> changeSubject(@FieldMap Map<String, String> map);

    /**
     * 按课程查询模板
     *
     * @param map
     * @return
     */
    @GET("api/v2/lesson/findSubjectLessonList.json")
    Observable<BaseResp<List<SubjectSkillModleBean>>> findSubjectSkillMoldeList(@QueryMap Map<String, String> map);

    /**
     * 创建班级技能
     */
    @POST("api/v2/skill/lesson/add.json")
    @FormUrlEncoded
    Observable<BaseResp> createSkill(@FieldMap Map<String, String> map);

    /**
     * 编辑班级技能
     */
    @POST("api/v2/skill/lesson/edit.json")
    @FormUrlEncoded
    Observable<BaseResp> editSkill(@FieldMap Map<String, String> map);

    /**
     * 删除班级技能
     */
    @POST("api/v2/skill/lesson/delete.json")
    @FormUrlEncoded
    Observable<BaseResp> deleteSkill(@FieldMap Map<String, String> map);

    /**
     * 加减分项-学生评分
     */
    @POST("api/v2/score/addStudentScore.json")
    @FormUrlEncoded
    Observable<BaseResp<List<Integer>>> studentGrade(@FieldMap Map<String, String> map);

    /**
     * 图文-学生评分
     */
    @POST("api/v2/score/addStudentScore.json")
    @FormUrlEncoded
    Observable<BaseResp> imgAndTextGrade(@FieldMap Map<String, String> map);

    /**
     * 小组评分
     */
    @POST("api/v2/score/addGroupScore.json")
    @FormUrlEncoded
    Observable<BaseResp> groupGrade(@FieldMap Map<String, String> map);

    /**
     * 改变班级技能的顺序
     */
    @POST("api/v2/skill/lesson/editSeq.json")
    Observable<BaseResp<Boolean>> editSeq(@Body EditSeqQst editSeqQst);

    /**
     * 成绩记录-删除评分
     */
    @POST("api/v2/score/cancelStudentScore.json")
    @FormUrlEncoded
    Observable<BaseResp> deleteGrade(@FieldMap Map<String, String> map);

    /**
     * 添加评分内容
     */
    @POST("api/v2/score/addScoreContent.json")
    @FormUrlEncoded
    Observable<BaseResp> gradeAddNote(@FieldMap Map<String, String> map);

    /**
     * 获取随机图标
     */
    @GET("api/v2/icon/random.json")
    Observable<BaseResp<String>> getRandomSkillIconList(@QueryMap Map<String, String> map);

    /**
     * 获取系统图标列表
     */
    @GET("api/v2/icon/list.json")
    Observable<BaseResp<List<SkillIconBean>>> getSystemSkillIconList(@QueryMap Map<String, String> map);

    /**
     * 获取模板列表
     */
    @GET("api/v2/skill/lesson/skillModelList.json")
    Observable<BaseResp<List<SchoolModleBean>>> getSchoolSkillModelList(@QueryMap Map<String, String> map);

    /**
     * 获取模板内容
     */
    @GET("api/v2/skill/lesson/getModelSkillDetail.json")
    Observable<BaseResp<SchoolModleDetailBean>> getSchoolModleDetail(@QueryMap Map<String, String> map);

    /**
     * 导入班级模板
     */
    @POST("api/v2/skill/lesson/changeSkillLesson.json")
    Observable<BaseResp> inprotLessonSkill(@Body InPortSkillRst inPortSkillRst);

    /**
     * 导入学校模板
     */
    @POST("api/v2/skill/lesson/changeSkillLessonByModel.json")
    Observable<BaseResp> inprotSchoolSkill(@Body InPortSkillRst inPortSkillRst);

    /**
     * 获取学校标签列表
     */
    @GET("api/v2/tag/getSchoolList.json")
    Observable<BaseResp<List<SkillTagBean>>> getSchoolTagList(@QueryMap Map<String, String> map);

    /**
     * 添加用户标签
     */
    @POST("api/v2/tag/addByUser.json")
    @FormUrlEncoded
    Observable<BaseResp<List<SkillTagBean>>> addTagByUser(@FieldMap Map<String, String> map);

    /**
     * 查询默认技能分组模板
     */
    @GET("api/v2/skill/model/group/default/list.json")
    Observable<BaseResp<List<StuSkillModelBean>>> getSkillGroup(@QueryMap Map<String, String> map);

    /**
     * 查询班级技能属性
     */
    @GET("api/v2/skill/lesson/property/list.json")
    Observable<BaseResp<List<SkillPropertyBean>>> getSkillProperty(@QueryMap Map<String, String> map);

    /**
     * 查询单科班级技能
     */
    @GET("api/v2/skill/lesson/list.json")
    Observable<BaseResp<List<SkillBean>>> getSkillListByLessonId(@QueryMap Map<String, String> map);

    /**
     * 查询班级技能分组
     */
    @GET("api/v2/skill/lesson/getDefaultSubjectAndSkillLessonGroupList.json")
    Observable<BaseResp<SubjectAndSkillListDto>> getDefaultSubjectAndSkillListNew(@QueryMap Map<String, String> map);

    /**
     * 获取学期列表
     */
    @GET("api/term/set/list")
    Observable<BaseResp<List<SchoolTermItemBean>>> getSchoolTerm(@QueryMap Map<String, String> map);

    /**
     * 获取班级多科评价开关状态
     */
    @GET("api/v2/student/findClassTeacherStatus.json")
    Observable<BaseResp<ClassMultipleScoreStateBean>> getClassMultipleOpenState(@QueryMap Map<String, String> map);

    /**
     * 改变班级多科评价开关状态
     */
    @GET("api/v2/student/modifyClassTeacherStatus.json")
    Observable<BaseResp<Boolean>> changeClassMultipleOpenState(@QueryMap Map<String, String> map);

    /**
     *按标签分组加减分项
     */
    @GET("api/v2/skill/lesson/listByGroupId.json")
    Observable<BaseResp<List<SkillBean>>> getSkillsByGroupId(@QueryMap Map<String, String> map);
}
