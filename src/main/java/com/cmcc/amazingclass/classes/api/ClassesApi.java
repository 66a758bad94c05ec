/*
 * Declares the Retrofit HTTP endpoints for class, lesson, teacher, student-parent and template
 * data, each returning an RxJava Observable of the server's BaseResp envelope. ClassesRepository
 * gets an implementation from RetrofitFactory and calls these methods, so signatures here must
 * stay in step with the calls there. GET methods send their parameters as query strings through
 * @QueryMap. The @FormUrlEncoded POST methods send theirs as form fields through @FieldMap. The
 * two @Body methods serialize a request object instead.
 */
package com.cmcc.amazingclass.classes.api;

import com.cmcc.amazingclass.classes.bean.ClassDetailTeacherBean;
import com.cmcc.amazingclass.classes.bean.ClassListBean;
import com.cmcc.amazingclass.classes.bean.ClassOtherTeacherBean;
import com.cmcc.amazingclass.classes.bean.ClassSubjectBean;
import com.cmcc.amazingclass.classes.bean.ClassSystemHeadBean;
import com.cmcc.amazingclass.classes.bean.CreateClassResult;
import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.classes.bean.SchoolTeacherBean;
import com.cmcc.amazingclass.classes.bean.StudentParentBean;
import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.classes.bean.request.CreateClass;
import com.cmcc.amazingclass.classes.bean.request.CreateLesson;
import com.cmcc.amazingclass.common.bean.PeriodBean;
import com.cmcc.amazingclass.common.bean.dto.ClassListDto;
import com.cmcc.amazingclass.common.bean.dto.EditClassDto;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.work.bean.ChooseNotifyModelBean;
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

public interface ClassesApi {

    /**
     * The whole CreateLesson object is the request body, not a parameter map; the reply's payload
     * is a list of integers, which the repository passes on unchanged.
     */
    @POST("api/v2/lesson/batchAddAndModelId.json")
    Observable<BaseResp<List<Integer>>> createLesson(@Body CreateLesson lesson);

    @GET("api/v2/period/list.json")
    Observable<BaseResp<List<PeriodBean>>> getPeriodList(@QueryMap Map<String,String> params);

    /**
     * Like createLesson, this sends its request object as the body, so no logged-in parameter map
     * goes with it from this method.
     */
    @POST("api/v2/lesson/addClassLesson.json")
    Observable<BaseResp<CreateClassResult>> createClass(@Body CreateClass cc);

    @GET("api/v2/class/getClassList.json")
    Observable<BaseResp<ClassListDto>> getCreateAndJoinClassList(@QueryMap Map<String,String> params);

    @GET("api/v2/class/page.json")
    Observable<BaseResp<ListDto<ClassListBean>>> getClassList(@QueryMap Map<String,String> params);

    @GET("api/v2/class/detail.json")
    Observable<BaseResp<JoinClassBean>> getClassDetail(@QueryMap Map<String,String> params);

    @GET("api/v2/user/listByTeacherClass.json")
    Observable<BaseResp<List<ClassDetailTeacherBean>>> getClassTeachers(@QueryMap Map<String,String> params);

    @GET("api/v2/subject/listByAddTeacher.json")
    Observable<BaseResp<List<ClassSubjectBean>>> getClassSubjectList(@QueryMap Map<String,String> params);

    @FormUrlEncoded
    @POST("api/v2/lesson/editSubject.json")
    Observable<BaseResp> editClassTeacherSubject(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("api/v2/lesson/deleteTeacherClassByMaster.json")
    Observable<BaseResp> deleteClassTeacher(@FieldMap Map<String,String> params);

    @GET("api/v2/user/listByClass.json")
    Observable<BaseResp<List<SchoolTeacherBean>>> getSchoolTeacherListByClass(@QueryMap Map<String,String> params);

    @FormUrlEncoded
    @POST("api/v2/lesson/addByMaster.json")
    Observable<BaseResp> addClassTeacher(@FieldMap Map<String,String> params);

    /**
     * Shared by the repository's four class-editing methods, which differ only in the fields they
     * put into the map; the reply carries an EditClassDto.
     */
    @FormUrlEncoded
    @POST("api/v2/class/edit.json")
    Observable<BaseResp<EditClassDto>> editClassData(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("api/v2/class/dissolveClass.json")
    Observable<BaseResp> dismissClass(@FieldMap Map<String,String> params);

    @GET("api/v2/lesson/findTeacherByClassId.json")
    Observable<BaseResp<List<ClassOtherTeacherBean>>> getClassTeacherList(@QueryMap Map<String,String> params);

    /**
     * Named with a capital T; ClassesRepository.transferMainTeacher calls it under exactly this
     * name.
     */
    @FormUrlEncoded
    @POST("api/v2/class/transferClass.json")
    Observable<BaseResp> TransferMainTeacher(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("api/v2/class/quitClass.json")
    Observable<BaseResp> exitClass(@FieldMap Map<String,String> params);

    /**
     * Returns the same UserClassBean list type as the next method, but the repository sends only
     * the logged-in parameters here.
     */
    @GET("api/v2/class/listByUserId.json")
    Observable<BaseResp<List<UserClassBean>>> getUserClassList(@QueryMap Map<String,String> params);

    /**
     * Narrowed by a subjectIdList entry that the repository adds to the logged-in parameters.
     */
    @GET("api/v2/class/listBySubjectIdList.json")
    Observable<BaseResp<List<UserClassBean>>> getUserClassListBySubjectId(@QueryMap Map<String,String> params);

    @GET("api/v2/user/listByStuId.json")
    Observable<BaseResp<List<StudentParentBean>>> getStuParent(@QueryMap Map<String,String> params);

    @GET("api/v2/class/getSystemClassIconList")
    Observable<BaseResp<List<ClassSystemHeadBean>>> getSystemIcon(@QueryMap Map<String,String> params);

    /**
     * Retrofit ignores the Java parameter name parms; only the map's entries reach the server.
     */
    @GET("api/v3/homework/getHomeworkTemplat")
    Observable<BaseResp<List<ChooseNotifyModelBean>>> getNotifyModels(@QueryMap Map<String, String> parms);
}
