/*
 * Turns each school-related request into a string-keyed parameter map and a call on a SchoolApi
 * endpoint, returning the reply as an RxJava Observable. Each method follows the same steps: take
 * the map from ParmsUtils.getLoggedParms and add its own keys, if any. It then hands the map to a
 * SchoolApi created from RetrofitFactory.getInstance(), wraps that call with
 * ObservableHelp.excute, and flatMaps the result. Methods whose result is Observable<Boolean>
 * flatMap through BaseFuncBoolean. Every other method uses a BaseFunc whose type arguments the
 * compiler infers from the declared return type. The class keeps no fields, so its methods share
 * no state here and it imposes no call order.
 */
package com.cmcc.amazingclass.school.module;

import com.cmcc.amazingclass.common.bean.ReceiveMailBean;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SchoolDetailDto;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.bean.TeacherBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.bean.dto.MailVerifyDto;
import com.cmcc.amazingclass.common.bean.dto.ReceiveTeacherDto;
import com.cmcc.amazingclass.common.bean.dto.SchoolTeacherListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.cmcc.amazingclass.school.api.SchoolApi;
import com.cmcc.amazingclass.school.bean.PushedModelBean;
import com.cmcc.amazingclass.school.bean.SchoolStudentBean;
import com.cmcc.amazingclass.school.bean.SendMailBean;
import com.cmcc.amazingclass.school.bean.dto.SchoolGradeDto;
import com.cmcc.amazingclass.school.bean.dto.StudentMailDetailDto;
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.BaseFuncBoolean;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so any instance behaves like any other; the map keys written below are the
 * request names sent, and renaming one changes what reaches the endpoint.
 */
public class SchoolRepository implements SchoolService {
    @Override
    public Observable<ListDto<SchoolDataBean>> getNearbySchools(String longitude, String latitude, String pageNumber) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("longitude", longitude);
        parms.put("latitude", latitude);
        parms.put("pageNumber", pageNumber);
        // Page size is fixed at ten, so callers choose only pageNumber; getSendMailList and
        // getStudentMailList send the same fixed size, while getReceiveMailList sends none.
        parms.put("pageSize", "10");
        // The whole map, including the entries from getLoggedParms, is handed to
        // SchoolApi.getNearbySchools.
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getNearbySchools(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * Reuses the nearby-schools endpoint instead of a separate search call; it differs from
     * getNearbySchools only by the extra schoolName key and by sending neither pageNumber nor
     * pageSize, so the reply has the same ListDto<SchoolDataBean> shape.
     */
    @Override
    public Observable<ListDto<SchoolDataBean>> searchSchool(String longitude, String latitude, String schoolName) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolName",schoolName);
        parms.put("longitude", longitude);
        parms.put("latitude", latitude);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getNearbySchools(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * Sends schoolId beyond the logged parameters and unwraps the reply into SchoolDetailDto
     * through BaseFunc.
     */
    @Override
    public Observable<SchoolDetailDto> schooInfo(String schoolId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId", schoolId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .schooInfo(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * Both ids are forwarded exactly as given; no check is made here that the subject belongs to
     * the school.
     */
    @Override
    public Observable<Boolean> joinSchool(String schoolId, String subjectId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId", schoolId);
        parms.put("subjectId", subjectId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .joinSchool(parms))
                .flatMap(new BaseFuncBoolean());
    }

    /**
     * Takes no school id, so the request carries only the entries that getLoggedParms supplies.
     */
    @Override
    public Observable<Boolean> exitSchool() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .exitSchool(parms))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<List<SubjectBean>> getDefaultSubjectList() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getDefaultSubjectList(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * The subject is created by name under the given school, and the Boolean comes from
     * BaseFuncBoolean rather than from a returned subject.
     */
    @Override
    public Observable<Boolean> createSubject(String schoolId, String subjectName) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId", schoolId);
        parms.put("subjectName", subjectName);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .createSubject(parms))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> deleteSubject(String subjectId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("subjectId", subjectId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .deleteSubject(parms))
                .flatMap(new BaseFuncBoolean());
    }

    /**
     * schoolName, address, subjectName and teacherSubjectName always go into the map, but the five
     * location fields are added only when Helper.isNotEmpty accepts them. For example, take a call
     * that supplies province and city but whose district fails that check. Its map gets province
     * and city keys and no district key at all, rather than a district key carrying the rejected
     * value.
     */
    @Override
    public Observable<Boolean> createSchool(String schoolName, String address, String province, String city, String district,
                                            String latitude, String longitude, String subjectName, String teacherSubjectName) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolName", schoolName);
        parms.put("address", address);
        if (Helper.isNotEmpty(province)) {
            parms.put("province", province);
        }
        if (Helper.isNotEmpty(city)) {
            parms.put("city", city);
        }
        if (Helper.isNotEmpty(district)) {
            parms.put("district", district);
        }
        if (Helper.isNotEmpty(latitude)) {
            parms.put("latitude", latitude);
        }
        if (Helper.isNotEmpty(longitude)) {
            parms.put("longitude", longitude);
        }
        // These two subject fields are put unconditionally, unlike the location fields above.
        parms.put("subjectName", subjectName);
        parms.put("teacherSubjectName", teacherSubjectName);

        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .createSchool(parms))
                .flatMap(new BaseFuncBoolean());
    }

    /**
     * The teacher is named under the key removeUserId, not teacherId as in the manager-role
     * methods below.
     */
    @Override
    public Observable<Boolean> deleteTeacher(String removeUserId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("removeUserId", removeUserId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .deleteTeacher(parms))
                .flatMap(new BaseFuncBoolean());
    }

    /**
     * Sends the id under "school_id" to getSchoolSubjectList, whereas getSchoolSubjectList2 sends
     * "schoolId" to its own endpoint; keep each key paired with its endpoint when editing either
     * method.
     */
    @Override
    public Observable<List<SubjectBean>> getSchoolSubjectList(String schoolId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("school_id", schoolId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getSchoolSubjectList(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * Same inputs and result type as getSchoolSubjectList, but a different key spelling and
     * SchoolApi method.
     */
    @Override
    public Observable<List<SubjectBean>> getSchoolSubjectList2(String schoolId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId", schoolId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getSchoolSubjectList2(parms))
                .flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<SchoolDataBean> getSchoolData(String schoolId) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId",schoolId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getSchoolData(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * Paged by pageNumber only; unlike the other list calls it sends no pageSize, leaving the page
     * length to the endpoint.
     */
    @Override
    public Observable<ListDto<ReceiveMailBean>> getReceiveMailList(String schoolId, String pageNumber) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId",schoolId);
        parms.put("pageNumber",pageNumber);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getReceiveMailList(parms))
                .flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<SchoolTeacherListDto> getTeacherList(String schoolId) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId",schoolId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getTeacherList(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * Looks a teacher up by teacherId alone, without a school id.
     */
    @Override
    public Observable<TeacherBean> getTeacherData(String teacherId) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("teacherId",teacherId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getTeacherData(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * setSuperManager, setManager and cleanManager send the identical pair schoolId and teacherId;
     * they differ only in which SchoolApi method receives the map.
     */
    @Override
    public Observable<Boolean> setSuperManager(String schoolId, String teacherId) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId",schoolId);
        parms.put("teacherId",teacherId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .setSuperManager(parms))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> setManager(String schoolId, String teacherId) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId",schoolId);
        parms.put("teacherId",teacherId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .setManager(parms))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> cleanManager(String schoolId, String teacherId) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId",schoolId);
        parms.put("teacherId",teacherId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .cleanManager(parms))
                .flatMap(new BaseFuncBoolean());
    }

    /**
     * The new name travels under the key "name", not "schoolName" as in createSchool.
     */
    @Override
    public Observable<Boolean> editSchoolName(String schoolId, String name) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId",schoolId);
        parms.put("name",name);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .editSchoolName(parms))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<ReceiveTeacherDto> receiveTeacherList(String schoolId) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId",schoolId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .receiveTeacherList(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * userIds is passed through as one string, so joining several ids into it is up to the caller.
     */
    @Override
    public Observable<Boolean> sendMail(String schoolId, String content, String userIds) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId",schoolId);
        parms.put("content",content);
        parms.put("userIds",userIds);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .sendMail(parms))
                .flatMap(new BaseFuncBoolean());
    }

    /**
     * The message is identified by schoolMessageSendId, a different key from the "id" used by the
     * sent-mail calls below.
     */
    @Override
    public Observable<Boolean> vrifyReceiveMail(String schoolMessageSendId) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolMessageSendId",schoolMessageSendId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .vrifyReceiveMail(parms))
                .flatMap(new BaseFuncBoolean());
    }

    /**
     * Uses the same fixed page size of ten as getNearbySchools.
     */
    @Override
    public Observable<ListDto<SendMailBean>> getSendMailList(String schoolId, String pageNumber) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId",schoolId);
        parms.put("pageNumber",pageNumber);
        parms.put("pageSize","10");
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getSendMailList(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * getMailVerify, deleteSendMail and sendMailNotify all send a single "id" entry and differ
     * only in endpoint and result type.
     */
    @Override
    public Observable<MailVerifyDto> getMailVerify(String id) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("id",id);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getMailVerify(parms))
                .flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<Boolean> deleteSendMail(String id) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("id",id);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .deleteSendMail(parms))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> sendMailNotify(String id) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("id",id);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .sendMailNotify(parms))
                .flatMap(new BaseFuncBoolean());
    }

    /**
     * The count arrives as an Integer, which the inferred BaseFunc type arguments carry through
     * unchanged.
     */
    @Override
    public Observable<Integer> getMailUnCheckNum(String schoolId) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId",schoolId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getMailUnCheckNum(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * The constant "4" is always sent under "type", and the method takes no arguments, so every
     * call makes the same request.
     */
    @Override
    public Observable<List<PushedModelBean>> getPushedTypeList() {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("type","4");
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getPushedTypeList(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * pushModel is forwarded as a raw string.
     */
    @Override
    public Observable<Boolean> setPushModel(String schoolId, String pushModel) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId",schoolId);
        parms.put("pushModel",pushModel);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .setPushModel(parms))
                .flatMap(new BaseFuncBoolean());
    }

    /**
     * No keys are added, so the request holds only the logged parameters.
     */
    @Override
    public Observable<SchoolGradeDto> getGradeList() {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getGradeList(parms))
                .flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<Integer> getSendStudentMailNum() {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getSendStudentMailNum(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * Unlike sendMail, no schoolId is sent; gradeIdList is a single string whose format the caller
     * must build.
     */
    @Override
    public Observable<Boolean> sendStudentMail(String content, String gradeIdList) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("content",content);
        parms.put("gradeIdList",gradeIdList);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .sendStudentMail(parms))
                .flatMap(new BaseFuncBoolean());
    }

    /**
     * Paged with the fixed size of ten; no school id is sent.
     */
    @Override
    public Observable<ListDto<SendMailBean>> getStudentMailList(String pageNumber) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("pageNumber",pageNumber);
        parms.put("pageSize","10");
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getStudentMailList(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * The student-mail detail, delete, student-list and remind calls all identify the message by
     * schoolParentMessageSendId.
     */
    @Override
    public Observable<StudentMailDetailDto> getStudentMailDetail(String schoolParentMessageSendId) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolParentMessageSendId", schoolParentMessageSendId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getStudentMailDetail(parms))
                .flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<Boolean> deleteStudentMail(String schoolParentMessageSendId) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolParentMessageSendId", schoolParentMessageSendId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .deleteStudentMail(parms))
                .flatMap(new BaseFuncBoolean());
    }

    /**
     * classId and type are forwarded untouched next to the message id; this class gives type no
     * meaning.
     */
    @Override
    public Observable<List<SchoolStudentBean>> getStudentListByClassId(String schoolParentMessageSendId, String classId, String type) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolParentMessageSendId", schoolParentMessageSendId);
        parms.put("classId", classId);
        parms.put("type", type);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getStudentListByClassId(parms))
                .flatMap(new BaseFunc<>());
    }

    /**
     * Returns only the Boolean from BaseFuncBoolean, not which recipients were reminded.
     */
    @Override
    public Observable<Boolean> remindStudentMail(String schoolParentMessageSendId) {
        Map<String,String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolParentMessageSendId", schoolParentMessageSendId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .remindStudentMail(parms))
                .flatMap(new BaseFuncBoolean());
    }
}
