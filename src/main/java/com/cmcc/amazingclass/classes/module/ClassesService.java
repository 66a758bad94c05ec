/*
 * Defines the data operations the classes code uses, each returning an RxJava Observable of the
 * unwrapped payload or a Boolean. ClassesModuleFactory.provideClassesService returns
 * ClassesRepository as the implementation, which maps each method onto one ClassesApi endpoint.
 * Identifiers and ID lists are passed as strings because the implementation puts them into a
 * string-keyed parameter map.
 */
package com.cmcc.amazingclass.classes.module;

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

import io.reactivex.Observable;

import java.util.List;

public interface ClassesService {

    /**
     * pageNumber selects one page; the implementation fixes the page size at 20.
     */
    Observable<ListDto<ClassListBean>> getClassList(String pageNumber);

    Observable<List<Integer>> createLesson(CreateLesson lesson);

    Observable<List<PeriodBean>> getPeriodList();

    Observable<CreateClassResult> createClass(CreateClass cc);

    Observable<ClassListDto> getCreateAndJoinClassList();

    Observable<JoinClassBean> getClassDetail(String classId);

    Observable<List<ClassDetailTeacherBean>> getClassTeachers(String classId);

    Observable<List<ClassSubjectBean>> getClassSubjectList(String teacherId,String classId);

    /**
     * Methods returning Boolean map to endpoints whose reply carries no payload type.
     */
    Observable<Boolean> editClassTeacherSubject(String classId,String teacherId,String subjectIds);

    Observable<Boolean> deleteClassTeacher(String classId,String teacherId);

    Observable<List<SchoolTeacherBean>> getSchoolTeacherListByClass(String classId);

    Observable<Boolean> addClassTeacher(String classId,String joinUserId,String subjectIdList);

    /**
     * These four edits share one endpoint; editClassNid is the only one that also takes grade.
     */
    Observable<EditClassDto> editClassIcon(String id, String createId, String icon);
    Observable<EditClassDto> editClassGrade(String id, String createId, String grade);
    Observable<EditClassDto> editClassNid(String id, String createId, String grade, String classNid);
    Observable<EditClassDto> editClassName(String id, String createId, String className);

    Observable<Boolean> dismissClass(String classId);

    Observable<List<ClassOtherTeacherBean>> getClassTeacherList(String classId);

    Observable<Boolean> transferMainTeacher(String classId,String createId);

    Observable<Boolean> exitClass(String classId);

    /**
     * Takes no arguments and relies on the logged-in parameters alone; the next method adds a
     * subject ID list string.
     */
    Observable<List<UserClassBean>> getUserClassList();

    Observable<List<UserClassBean>> getUserClassListBySubjectId(String subjectIdList);

    Observable<List<StudentParentBean>> getStuParent(String stuId);

    Observable<List<ClassSystemHeadBean>> getSystemIcon();

    Observable<List<ChooseNotifyModelBean>> getNotifyModels();
}
