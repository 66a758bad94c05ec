/*
 * Declares the skill data operations that callers obtain through SkillModuleFactory, which returns
 * SkillRepository as the implementation. Every method returns an RxJava Observable: reads yield
 * beans or lists, and most writes yield a Boolean, with studentGrade yielding an Integer list
 * instead. Arguments are mostly strings that the implementation passes through unchanged as
 * request values, so callers format ids and flags themselves.
 */
package com.cmcc.amazingclass.skill.module;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SkillService {

    Observable<List<SkillBean>> getSkillListByLessonId(String lessonId);

    Observable<SubjectAndSkillListDto> getDefaultSubjectAndSkillList(String classId);

    Observable<SubjectAndSkillListDto> getDefaultSubjectAndSkillListNew(String classId);

    Observable<SubjectAndSkillListDto> changeSubject(String classId, String subjectId);

    Observable<List<SkillClassSubjectBean>> getClassSubjectList(String classId);

    Observable<List<SkillPropertyBean>> getSkillProperty();

    Observable<List<StuSkillModelBean>> getSkillGroup(String type);

    /**
     * groupId is an int; SkillRepository sends it only when it is greater than zero, so 0 omits it
     * from the request.
     */
    Observable<Boolean> editSkill(String skillLessonId, String skillName, String skillValue, String skillProperty, String iconUrl, String tag, int groupId);

    /**
     * The sync flags are passed as strings and sent unchanged; groupId follows the same
     * positive-only rule as editSkill.
     */
    Observable<Boolean> createSkill(String classId, String subjectId, String skillName, String skillValue, String skillType, String skillProperty, String iconUri, String tag, String syncClass, String syncSubject, int groupId);

    Observable<Boolean> deleteSkill(String grade, String skillLesson);

    Observable<Boolean> inprotLessonSkill(InPortSkillRst subject);

    Observable<Boolean> inprotSchoolSkill(InPortSkillRst subject);

    /**
     * continuityStatus is an int sent as its decimal text; the result is a list of Integer rather
     * than a Boolean.
     */
    Observable<List<Integer>> studentGrade(String classId, String subjectId, String studentId, String score, String skillLessonId, int continuityStatus);

    Observable<Boolean> deleteGrade(String lessonId, String scoreId);

    /**
     * images may be null or empty, in which case the implementation leaves it out of the request.
     */
    Observable<Boolean> gradeAddNote(String scoreId, String content, String images);

    Observable<Boolean> groupGrade(String classId, String subjectId, String groupId, String score, String skillLesson);

    /**
     * The map entries are merged over the base parameters, so caller values win on matching keys.
     */
    Observable<Boolean> imgAndTextGrade(Map<String, String> fileMap);

    Observable<List<SkillTagBean>> getSchoolTagList(String schoolId);

    Observable<List<SkillTagBean>> addTagByUser(String name);

    Observable<List<SchoolModleBean>> getSchoolSkillModelList();

    Observable<SchoolModleDetailBean> getSchoolModleDetail(String grade, String subjectId, String moduleId);

    Observable<List<SubjectSkillModleBean>> findSubjectSkillMoldeList(String subjectId);

    Observable<List<SkillIconBean>> getSystemSkillIconList();

    Observable<Boolean> editSeq(EditSeqQst editSeqQst);

    Observable<String> getRandomSkillIconList();

    Observable<List<SkillBean>> getSkillsByGroupId(String classId, String groupId);

    Observable<ClassMultipleScoreStateBean> getClassMultipleOpenState(String classId);

    /**
     * The int is sent as text under continuityStatus, the same field that
     * ClassMultipleScoreStateBean carries back from getClassMultipleOpenState.
     */
    Observable<Boolean> changeClassMultipleOpenState(String classId, int continuity);

    Observable<List<SchoolTermItemBean>> getSchoolTerm();
}
