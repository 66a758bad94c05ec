/*
 * Declares the asynchronous school operations, each returning an RxJava Observable. Actions
 * resolve to a Boolean; queries resolve to a typed reply or list. Every argument is a String,
 * including coordinates and page numbers, so callers convert numbers before calling.
 * SchoolRepository implements it by building one parameter map per call.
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
import com.cmcc.amazingclass.school.bean.PushedModelBean;
import com.cmcc.amazingclass.school.bean.SchoolStudentBean;
import com.cmcc.amazingclass.school.bean.SendMailBean;
import com.cmcc.amazingclass.school.bean.dto.SchoolGradeDto;
import com.cmcc.amazingclass.school.bean.dto.StudentMailDetailDto;

import io.reactivex.Observable;

import java.util.List;

public interface SchoolService {

    Observable<ListDto<SchoolDataBean>> getNearbySchools(String longitude, String latitude, String pageNumber);

    /**
     * Takes no page number, so in SchoolRepository a search sends no paging keys.
     */
    Observable<ListDto<SchoolDataBean>> searchSchool(String longitude, String latitude, String schoolName);

    Observable<SchoolDetailDto> schooInfo(String schoolId);

    Observable<Boolean> joinSchool(String schoolId,String subjectId);

    /**
     * Needs no argument; the implementation sends only the logged parameters.
     */
    Observable<Boolean> exitSchool();

    Observable<List<SubjectBean>> getDefaultSubjectList();

    Observable<Boolean> createSubject(String schoolId, String subjectName);

    Observable<Boolean> deleteSubject(String subjectId);

    /**
     * In SchoolRepository, province, city, district, latitude and longitude are sent only when
     * Helper.isNotEmpty accepts them; the other four are always sent.
     */
    Observable<Boolean> createSchool(String schoolName, String address, String province, String city, String district,
                                     String latitude, String longitude, String subjectName, String teacherSubjectName);

    Observable<Boolean> deleteTeacher(String removeUserId);

    Observable<List<SubjectBean>> getSchoolSubjectList(String schoolId);

    /**
     * Same signature as getSchoolSubjectList; the implementation differs only in request key
     * spelling and endpoint.
     */
    Observable<List<SubjectBean>> getSchoolSubjectList2(String schoolId);

    Observable<SchoolDataBean> getSchoolData(String schoolId);

    Observable<ListDto<ReceiveMailBean>> getReceiveMailList(String schoolId, String pageNumber);

    Observable<SchoolTeacherListDto> getTeacherList(String schoolId);

    Observable<TeacherBean> getTeacherData(String teacherId);

    Observable<Boolean> setSuperManager(String schoolId, String teacherId);

    Observable<Boolean> setManager(String schoolId, String teacherId);

    Observable<Boolean> cleanManager(String schoolId, String teacherId);

    Observable<Boolean> editSchoolName(String schoolId, String name);

    Observable<ReceiveTeacherDto> receiveTeacherList(String schoolId);

    Observable<Boolean> sendMail(String schoolId, String content, String userIds);

    Observable<Boolean> vrifyReceiveMail(String schoolMessageSendId);

    Observable<ListDto<SendMailBean>> getSendMailList(String schoolId, String pageNumber);

    Observable<MailVerifyDto> getMailVerify(String id);

    Observable<Boolean> deleteSendMail(String id);

    Observable<Boolean> sendMailNotify(String id);

    Observable<Integer> getMailUnCheckNum(String schoolId);

    /**
     * Parameterless; the implementation always sends a fixed type value.
     */
    Observable<List<PushedModelBean>> getPushedTypeList();

    Observable<Boolean> setPushModel(String schoolId, String pushModel);

    Observable<SchoolGradeDto> getGradeList();

    Observable<Integer> getSendStudentMailNum();

    /**
     * Takes no school id, unlike sendMail.
     */
    Observable<Boolean> sendStudentMail(String content, String gradeIdList);

    Observable<ListDto<SendMailBean>> getStudentMailList(String pageNumber);

    Observable<StudentMailDetailDto> getStudentMailDetail(String schoolParentMessageSendId);

    Observable<Boolean> deleteStudentMail(String schoolParentMessageSendId);

    Observable<List<SchoolStudentBean>> getStudentListByClassId(String schoolParentMessageSendId, String classId, String type);

    Observable<Boolean> remindStudentMail(String schoolParentMessageSendId);
}
