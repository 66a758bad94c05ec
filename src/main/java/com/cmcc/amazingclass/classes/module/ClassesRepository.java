/*
 * Implements ClassesService by turning each method's arguments into a request to the matching
 * ClassesApi endpoint and unwrapping the reply. Most methods start from the map returned by
 * ParmsUtils.getLoggedParms() and put their own keys into it. Every method creates a ClassesApi
 * proxy from RetrofitFactory.getInstance() and passes the Retrofit Observable through
 * ObservableHelp.excute. It then flatMaps the result with BaseFunc<T> to yield the payload type T,
 * or with BaseFuncBoolean to yield a Boolean for endpoints whose BaseResp has no payload type. The
 * class has no fields, so calls share no state held here.
 */
package com.cmcc.amazingclass.classes.module;

import com.cmcc.amazingclass.classes.api.ClassesApi;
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
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.cmcc.amazingclass.work.bean.ChooseNotifyModelBean;
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.BaseFuncBoolean;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ClassesRepository implements ClassesService {
    @Override
    public Observable<ListDto<ClassListBean>> getClassList(String pageNumber) {
        // Keys put after getLoggedParms() replace any entry of the same name already in the
        // returned map, because Map.put overwrites; this holds for every method below that adds
        // keys.
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("pageNumber",pageNumber);
        // The page size is fixed at 20 and stored as text because the map holds only strings;
        // callers choose only which page to fetch, passing pageNumber already as text, e.g. "1".
        params.put("pageSize","20");
        // excute wraps the Retrofit Observable first. The flatMap with BaseFunc then turns each
        // BaseResp<ListDto<ClassListBean>> into the ListDto<ClassListBean> that the interface
        // promises.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).getClassList(params))
                .flatMap(new BaseFunc<ListDto<ClassListBean>>());
    }

    @Override
    public Observable<List<Integer>> createLesson(CreateLesson lesson) {
        // No parameter map here: the CreateLesson object is the whole request, so this method adds
        // no getLoggedParms() entries.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).createLesson(lesson))
                .flatMap(new BaseFunc<List<Integer>>());
    }

    @Override
    public Observable<List<PeriodBean>> getPeriodList() {
        // Sends only the getLoggedParms() entries; the period list takes no further arguments.
        Map<String, String> params = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).getPeriodList(params))
                .flatMap(new BaseFunc<List<PeriodBean>>());
    }

    @Override
    public Observable<CreateClassResult> createClass(CreateClass cc) {
        // As in createLesson, the CreateClass object is sent as the body and the CreateClassResult
        // payload is unwrapped by BaseFunc.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).createClass(cc))
                .flatMap(new BaseFunc<CreateClassResult>());
    }

    @Override
    public Observable<ClassListDto> getCreateAndJoinClassList() {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).getCreateAndJoinClassList(params))
                .flatMap(new BaseFunc<ClassListDto>());
    }

    @Override
    public Observable<JoinClassBean> getClassDetail(String classId) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        // Retrofit rejects a null value in a @QueryMap or @FieldMap, so classId here, and each
        // argument put into a map below, must not be null.
        params.put("classId",classId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).getClassDetail(params))
                .flatMap(new BaseFunc<JoinClassBean>());
    }

    @Override
    public Observable<List<ClassDetailTeacherBean>> getClassTeachers(String classId) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).getClassTeachers(params))
                .flatMap(new BaseFunc<List<ClassDetailTeacherBean>>());
    }

    @Override
    public Observable<List<ClassSubjectBean>> getClassSubjectList(String teacherId, String classId) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        // Both teacherId and classId go out as query parameters, so the reply is for that teacher
        // and class pair.
        params.put("teacherId",teacherId);
        params.put("classId",classId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).getClassSubjectList(params))
                .flatMap(new BaseFunc<List<ClassSubjectBean>>());
    }

    @Override
    public Observable<Boolean> editClassTeacherSubject(String classId, String teacherId, String subjectIds) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        params.put("teacherId",teacherId);
        // subjectIds is sent as one string field; several subjects must already be joined by the
        // caller in the form the server reads.
        params.put("subjectIds",subjectIds);
        // BaseFuncBoolean replaces BaseFunc here because editClassTeacherSubject returns an
        // untyped BaseResp, so the subscriber gets a Boolean instead of a payload.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).editClassTeacherSubject(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> deleteClassTeacher(String classId, String teacherId) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        // Same two keys as editClassTeacherSubject, without subjectIds, sent as form fields to the
        // delete endpoint.
        params.put("teacherId",teacherId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).deleteClassTeacher(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<List<SchoolTeacherBean>> getSchoolTeacherListByClass(String classId) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).getSchoolTeacherListByClass(params))
                .flatMap(new BaseFunc<List<SchoolTeacherBean>>());
    }

    @Override
    public Observable<Boolean> addClassTeacher(String classId, String joinUserId, String subjectIdList) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        // The teacher being added goes out under joinUserId, while the edit and delete calls use
        // teacherId; each key must match what its endpoint reads.
        params.put("joinUserId",joinUserId);
        // subjectIdList is a single string, like subjectIds in editClassTeacherSubject.
        params.put("subjectIdList",subjectIdList);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).addClassTeacher(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<EditClassDto> editClassIcon(String id, String createId, String icon) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        params.put("id",id);
        params.put("createId",createId);
        params.put("icon",icon);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).editClassData(params))
                .flatMap(new BaseFunc<EditClassDto>());
    }

    @Override
    public Observable<EditClassDto> editClassGrade(String id, String createId, String grade) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        params.put("id",id);
        params.put("createId",createId);
        params.put("grade",grade);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).editClassData(params))
                .flatMap(new BaseFunc<EditClassDto>());
    }

    @Override
    public Observable<EditClassDto> editClassNid(String id, String createId, String grade, String classNid) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        params.put("id",id);
        params.put("createId",createId);
        params.put("grade",grade);
        params.put("classNid",classNid);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).editClassData(params))
                .flatMap(new BaseFunc<EditClassDto>());
    }

    @Override
    public Observable<EditClassDto> editClassName(String id, String createId, String className) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        params.put("id",id);
        params.put("createId",createId);
        params.put("className",className);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).editClassData(params))
                .flatMap(new BaseFunc<EditClassDto>());
    }

    @Override
    public Observable<Boolean> dismissClass(String classId) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        // Posts classId as a form field and reports the outcome as a Boolean through
        // BaseFuncBoolean.
        params.put("classId",classId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).dismissClass(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<List<ClassOtherTeacherBean>> getClassTeacherList(String classId) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).getClassTeacherList(params))
                .flatMap(new BaseFunc<List<ClassOtherTeacherBean>>());
    }

    @Override
    public Observable<Boolean> transferMainTeacher(String classId, String createId) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        // The second argument goes out under the key createId; the matching ClassesApi method is
        // TransferMainTeacher.
        params.put("createId",createId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).TransferMainTeacher(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> exitClass(String classId) {
        // Same shape as dismissClass: classId as a form field, with a Boolean result.
        Map<String, String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).exitClass(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<List<UserClassBean>> getUserClassList() {
        // Sends only the logged-in parameters; getUserClassListBySubjectId below returns the same
        // list type with a subject filter added.
        Map<String, String> params = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).getUserClassList(params))
                .flatMap(new BaseFunc<List<UserClassBean>>());
    }

    @Override
    public Observable<List<UserClassBean>> getUserClassListBySubjectId(String subjectIdList) {
        // subjectIdList is passed through as one string, just like the argument of the same name
        // in addClassTeacher.
        Map<String, String> params = ParmsUtils.getLoggedParms();
        params.put("subjectIdList",subjectIdList);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).getUserClassListBySubjectId(params))
                .flatMap(new BaseFunc<List<UserClassBean>>());
    }

    @Override
    public Observable<List<StudentParentBean>> getStuParent(String stuId) {
        Map<String, String> params = ParmsUtils.getLoggedParms();
        // stuId goes out as text, while ClassStudentBean keeps stuId as a long, so such a value
        // needs converting first, e.g. String.valueOf(stuId).
        params.put("stuId",stuId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).getStuParent(params))
                .flatMap(new BaseFunc<List<StudentParentBean>>());
    }

    @Override
    public Observable<List<ClassSystemHeadBean>> getSystemIcon() {
        // No arguments beyond the logged-in parameters; each ClassSystemHeadBean in the reply
        // carries an iconUrl and a suffix.
        Map<String, String> params = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).getSystemIcon(params))
                .flatMap(new BaseFunc<List<ClassSystemHeadBean>>());
    }

    @Override
    public Observable<List<ChooseNotifyModelBean>> getNotifyModels() {
        // Calls the homework template endpoint through this classes API; its result type,
        // ChooseNotifyModelBean, comes from the work package.
        Map<String, String> params = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ClassesApi.class).getNotifyModels(params))
                .flatMap(new BaseFunc<List<ChooseNotifyModelBean>>());
    }

}
