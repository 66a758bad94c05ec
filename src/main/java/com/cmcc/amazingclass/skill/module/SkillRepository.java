/*
 * Implements SkillService by turning each call into a SkillApi request. Most methods take the map
 * from ParmsUtils.getLoggedParms, add their own keys and pass it to the SkillApi built through
 * RetrofitFactory; the three that take a request object (the two imports and editSeq) send that
 * object as is. Each response Observable is flat-mapped through BaseFunc, or BaseFuncBoolean for
 * most Boolean results, and then wrapped by ObservableHelp.excute before it reaches the caller.
 * The class keeps no fields, so its calls do not depend on one another or on call order.
 */
package com.cmcc.amazingclass.skill.module;

import android.text.TextUtils;

import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.bean.SkillPropertyBean;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.cmcc.amazingclass.skill.api.SkillApi;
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
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.BaseFuncBoolean;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class SkillRepository implements SkillService {

    /**
     * Requests the SkillBean list for one lesson, sending lessonId as the only extra key.
     */
    @Override
    public Observable<List<SkillBean>> getSkillListByLessonId(String lessonId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("lessonId", lessonId);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                getSkillListByLessonId(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Requests the default subject and its skill list for a class, keyed only by classId; the New
     * variant below sends the same key to a different SkillApi endpoint.
     */
    @Override
    public Observable<SubjectAndSkillListDto> getDefaultSubjectAndSkillList(
            String classId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("classId", classId);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                getDefaultSubjectAndSkillList(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Takes the same input as getDefaultSubjectAndSkillList; only the SkillApi method differs, so
     * callers choose between the two by endpoint, not by arguments.
     */
    @Override
    public Observable<SubjectAndSkillListDto> getDefaultSubjectAndSkillListNew(
            String classId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("classId", classId);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                getDefaultSubjectAndSkillListNew(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Sends classId and subjectId to the changeSubject endpoint and yields the same
     * SubjectAndSkillListDto type as the default-list calls, so one handler can serve all three.
     */
    @Override
    public Observable<SubjectAndSkillListDto> changeSubject(String classId,
                                                            String subjectId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("classId", classId);
        parms.put("subjectId", subjectId);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                changeSubject(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Lists the subjects of a class as SkillClassSubjectBean items, whose isChoose and
     * skillLessonCount values come straight from the response.
     */
    @Override
    public Observable<List<SkillClassSubjectBean>> getClassSubjectList(
            String classId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("classId", classId);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                getClassSubjectList(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Takes no arguments: the base map is sent unchanged, so any scoping comes from the values
     * getLoggedParms supplies.
     */
    @Override
    public Observable<List<SkillPropertyBean>> getSkillProperty() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                getSkillProperty(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Sends the caller's type string as is under the key type and yields StuSkillModelBean groups,
     * each with its own SkillBean list.
     */
    @Override
    public Observable<List<StuSkillModelBean>> getSkillGroup(String type) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("type", type);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                getSkillGroup(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Updates one skill identified by skillLessonId, which is sent under the key id. The property
     * goes out as skillPro, the icon as skillIconUrl and the tag string as tagIds.
     * skillModelGroupId is added only for a positive groupId: 7 sends "7", while 0 or -1 leaves
     * the key out of the request.
     */
    @Override
    public Observable<Boolean> editSkill(String skillLessonId, String skillName, String skillValue, String skillProperty, String iconUrl, String tag, int groupId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("id", skillLessonId);
        parms.put("skillName", skillName);
        parms.put("skillValue", skillValue);
        parms.put("skillPro", skillProperty);
        parms.put("skillIconUrl", iconUrl);
        parms.put("tagIds", tag);
        if (groupId > 0) {
            parms.put("skillModelGroupId", String.valueOf(groupId));
        }
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                editSkill(parms).
                flatMap(new BaseFuncBoolean()));
    }

    /**
     * Uses the same key names as editSkill plus classId, subjectId, skillType and the two sync
     * flags, which are sent as isSyncClass and isSyncSubject exactly as given. The group id
     * follows the same positive-only rule: groupId 3 adds skillModelGroupId "3", groupId 0 omits
     * it.
     */
    @Override
    public Observable<Boolean> createSkill(String classId, String subjectId,
                                           String skillName, String skillValue, String skillType,
                                           String skillProperty, String iconUri, String tag,
                                           String syncClass, String syncSubject, int groupId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("classId", classId);
        parms.put("subjectId", subjectId);
        parms.put("skillName", skillName);
        parms.put("skillValue", skillValue);
        parms.put("skillType", skillType);
        parms.put("skillPro", skillProperty);
        parms.put("skillIconUrl", iconUri);
        parms.put("tagIds", tag);
        parms.put("isSyncClass", syncClass);
        parms.put("isSyncSubject", syncSubject);
        if (groupId > 0) {
            parms.put("skillModelGroupId", String.valueOf(groupId));
        }
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                createSkill(parms).
                flatMap(new BaseFuncBoolean()));
    }

    /**
     * The id string goes out under the plural key skillLessonIds, not skillLessonId as in the
     * grading calls.
     */
    @Override
    public Observable<Boolean> deleteSkill(String grade, String skillLessonId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("skillLessonIds", skillLessonId);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                deleteSkill(parms).
                flatMap(new BaseFuncBoolean()));
    }

    /**
     * Posts the InPortSkillRst object directly instead of a parameter map, so nothing from
     * getLoggedParms is added here and every value the endpoint needs has to be in the object.
     */
    @Override
    public Observable<Boolean> inprotLessonSkill(InPortSkillRst inPortSkillRst) {

        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                inprotLessonSkill(inPortSkillRst).
                flatMap(new BaseFuncBoolean()));
    }

    /**
     * Same shape as inprotLessonSkill but sent to the inprotSchoolSkill endpoint; again no base
     * parameters are merged.
     */
    @Override
    public Observable<Boolean> inprotSchoolSkill(InPortSkillRst inPortSkillRst) {
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                inprotSchoolSkill(inPortSkillRst).
                flatMap(new BaseFuncBoolean()));
    }

    /**
     * Sends classId, subjectId, stuId, score and skillLessonId as given, and turns
     * continuityStatus into a decimal string by concatenation, so 1 becomes "1". Unlike the other
     * write calls it uses BaseFunc and yields a List of Integer from the response.
     */
    @Override
    public Observable<List<Integer>> studentGrade(String classId,
                                                  String subjectId, String stuId, String score,
                                                  String skillLessonId, int continuityStatus) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("classId", classId);
        parms.put("subjectId", subjectId);
        parms.put("stuId", stuId);
        parms.put("score", score);
        parms.put("skillLessonId", skillLessonId);
        parms.put("continuityStatus", continuityStatus + "");
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                studentGrade(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Sends lessonId and scoreId together to the deleteGrade endpoint; both pass through
     * unchanged.
     */
    @Override
    public Observable<Boolean> deleteGrade(String lessonId, String scoreId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("lessonId", lessonId);
        parms.put("scoreId", scoreId);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                deleteGrade(parms).
                flatMap(new BaseFuncBoolean()));
    }

    /**
     * content is always sent, even when empty, while images is added only when TextUtils.isEmpty
     * is false, so a null or zero-length images string leaves that key out.
     */
    @Override
    public Observable<Boolean> gradeAddNote(String scoreId, String content, String images) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("scoreId", scoreId);
        parms.put("content", content);
        if (!TextUtils.isEmpty(images)) {
            parms.put("images", images);
        }
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                gradeAddNote(parms).
                flatMap(new BaseFuncBoolean()));
    }

    /**
     * Group counterpart of studentGrade: groupIds replaces stuId, there is no continuityStatus,
     * and the result is a Boolean through BaseFuncBoolean instead of an Integer list.
     */
    @Override
    public Observable<Boolean> groupGrade(String classId, String subjectId,
                                          String groupIds, String score,
                                          String skillLessonId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("classId", classId);
        parms.put("subjectId", subjectId);
        parms.put("groupIds", groupIds);
        parms.put("score", score);
        parms.put("skillLessonId", skillLessonId);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                groupGrade(parms).
                flatMap(new BaseFuncBoolean()));
    }

    /**
     * Merges the caller's entries into the base map with putAll, so a caller key with the same
     * name as a base key replaces the base value; the caller's own map is left unmodified.
     */
    @Override
    public Observable<Boolean> imgAndTextGrade(Map<String, String> parms) {
        Map<String, String> parms2 = ParmsUtils.getLoggedParms();
        parms2.putAll(parms);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                imgAndTextGrade(parms2).
                flatMap(new BaseFuncBoolean()));
    }

    /**
     * Lists the tags for the given schoolId, sent as the single extra key.
     */
    @Override
    public Observable<List<SkillTagBean>> getSchoolTagList(String schoolId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("schoolId", schoolId);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                getSchoolTagList(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Adds a tag under the key name and yields a SkillTagBean list from the response rather than a
     * single tag or a Boolean.
     */
    @Override
    public Observable<List<SkillTagBean>> addTagByUser(String name) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("name", name);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                addTagByUser(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Sends only the base map and yields the SchoolModleBean list.
     */
    @Override
    public Observable<List<SchoolModleBean>> getSchoolSkillModelList() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                getSchoolSkillModelList(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * moduleId goes out under the key modelId, alongside grade and subjectId.
     */
    @Override
    public Observable<SchoolModleDetailBean> getSchoolModleDetail(String grade, String subjectId, String moduleId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("grade", grade);
        parms.put("subjectId", subjectId);
        parms.put("modelId", moduleId);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                getSchoolModleDetail(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Lists SubjectSkillModleBean items for one subjectId.
     */
    @Override
    public Observable<List<SubjectSkillModleBean>> findSubjectSkillMoldeList(String subjectId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("subjectId", subjectId);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                findSubjectSkillMoldeList(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Fixes type to "1" and adds no caller input; getRandomSkillIconList sends the same fixed pair
     * and differs only in endpoint and result type.
     */
    @Override
    public Observable<List<SkillIconBean>> getSystemSkillIconList() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("type", "1");
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                getSystemSkillIconList(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Sends the EditSeqQst object directly with no base map, and maps the response with BaseFunc
     * rather than BaseFuncBoolean even though it returns a Boolean Observable.
     */
    @Override
    public Observable<Boolean> editSeq(EditSeqQst editSeqQst) {
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                editSeq(editSeqQst).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Same fixed type "1" as getSystemSkillIconList, but the result is a single String instead of
     * an icon list.
     */
    @Override
    public Observable<String> getRandomSkillIconList() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("type", "1");
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                getRandomSkillIconList(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Sends both classId and groupId as strings, unlike the int groupId taken by editSkill and
     * createSkill.
     */
    @Override
    public Observable<List<SkillBean>> getSkillsByGroupId(String classId, String groupId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("classId", classId);
        parms.put("groupId", groupId);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                getSkillsByGroupId(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * Reads the continuity setting for classId as a ClassMultipleScoreStateBean.
     */
    @Override
    public Observable<ClassMultipleScoreStateBean> getClassMultipleOpenState(String classId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("classId", classId);
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                getClassMultipleOpenState(parms).
                flatMap(new BaseFunc<>()));
    }

    /**
     * The int is turned into text by concatenation, so 0 becomes "0", and is sent under the same
     * continuityStatus key that studentGrade uses.
     */
    @Override
    public Observable<Boolean> changeClassMultipleOpenState(String classId, int continuity) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("classId", classId);
        parms.put("continuityStatus", continuity + "");
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                changeClassMultipleOpenState(parms).
                flatMap(new BaseFuncBoolean()));
    }

    /**
     * Sends only the base map and yields the list of school terms.
     */
    @Override
    public Observable<List<SchoolTermItemBean>> getSchoolTerm() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.
                getInstance().
                create(SkillApi.class).
                getSchoolTerm(parms).
                flatMap(new BaseFunc<>()));
    }
}
