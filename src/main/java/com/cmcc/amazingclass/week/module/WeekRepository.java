/*
 * Implements WeekService by turning each call into one request on the WeekApi Retrofit interface.
 * Every method follows the same path. It takes the parameter map from ParmsUtils.getLoggedParms
 * and adds its own keys. It then creates a WeekApi proxy from RetrofitFactory.getInstance() and
 * invokes the matching endpoint. Finally it passes the call through ObservableHelp.excute and
 * flatMaps it with BaseFunc for typed results or BaseFuncBoolean for Boolean ones. The class keeps
 * no fields, so its methods share no state. The only required order is inside each method, where
 * every key must be added before the endpoint is invoked.
 */
package com.cmcc.amazingclass.week.module;

import android.text.TextUtils;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.cmcc.amazingclass.week.api.WeekApi;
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
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.BaseFuncBoolean;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class WeekRepository implements WeekService{


    @Override
    public Observable<List<WeekTeacherBean>> getWeekTeacherList() {
        // Only the logged-in parameters are sent. The diamond on BaseFunc takes its type argument
        // from the declared return type, here List<WeekTeacherBean>.
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).getWeekTeacherList(parms)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<Boolean> addWeekTeacher(String userIds) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // userIds goes out as one string under teacherIdList, so the format of the id list is up
        // to the caller. deleteWeekTeacher uses the same key.
        parms.put("teacherIdList", userIds);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).addWeekTeacher(parms)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> deleteWeekTeacher(String userIds) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("teacherIdList", userIds);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).deleteWeekTeacher(parms)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<List<WeekTeacherBean>> getUnWeekTeacherList() {
        // Same request shape as getWeekTeacherList; only the endpoint differs.
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).getUnWeekTeacherList(parms)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<List<WeekClassBean>> getWeekScoreClassList() {
        // No extra keys are added; only the logged-in parameters reach the endpoint.
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).getWeekScoreClassList(parms)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<List<WeekSkillBean>> getWeekScoreSkillList() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).getWeekScoreSkillList(parms)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<ChooseWeekSkillTypeBean> getDefaultWeekScoreSkillList() {
        // Emits a single ChooseWeekSkillTypeBean, the same type chooseWeekSkillType emits, but
        // sends no skillPropertyId.
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).getDefaultWeekScoreSkillList(parms)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<List<Integer>> scoreWeekClass(String classIds, String skillPropertyId, String score) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // The parameter names differ from the wire keys: skillPropertyId is sent as schoolSkillId
        // and score as frequency. For example, scoreWeekClass("1,2", "7", "3") sends
        // classIdList=1,2, schoolSkillId=7 and frequency=3.
        parms.put("classIdList", classIds);
        parms.put("schoolSkillId", skillPropertyId);
        parms.put("frequency", score);
        // Unlike the other writes, this one flatMaps with BaseFunc, so its result is a
        // List<Integer> rather than a Boolean.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).scoreWeekClass(parms)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<Boolean> gradeAddNote(String ids, String urls, String content) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("classWeekScoreRecordIdList",ids);
        // urls and content are optional. TextUtils.isEmpty is true for both null and "", so in
        // either case the key is left out of the request. For example, gradeAddNote("5", null,
        // "ok") sends classWeekScoreRecordIdList=5 and content=ok, with no classWeekScoreUrlList.
        if(!TextUtils.isEmpty(urls)){
            parms.put("classWeekScoreUrlList",urls);
        }
        if(!TextUtils.isEmpty(content)){
            parms.put("content",content);
        }
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).gradeAddNote(parms)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> createSkill(String iconUrl, String skillName, String skillType, String score) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // Every field is put unconditionally, unlike gradeAddNote. The wire keys differ from the
        // parameter names: skillType is sent as skillPropertyId and score as skillValue.
        parms.put("skillIconUrl",iconUrl);
        parms.put("skillName",skillName);
        parms.put("skillPropertyId",skillType);
        parms.put("skillValue",score);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).createSkill(parms)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> deleteWeekSkill(String ids) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // The ids are sent under the plain key idList, not under one of the record-specific keys
        // used elsewhere.
        parms.put("idList",ids);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).deleteWeekSkill(parms)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> editWeekSkill(String id, String skillIconUrl, String skillName, String
            skillPropertyId, String skillValue) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // Sends the same four keys as createSkill plus id, so an edit differs from a create only
        // by this key and the endpoint.
        parms.put("id",id);
        parms.put("skillIconUrl",skillIconUrl);
        parms.put("skillName",skillName);
        parms.put("skillPropertyId",skillPropertyId);
        parms.put("skillValue",skillValue);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).editWeekSkill(parms)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<ListDto<WeekReportScoreBean>> getWeekScoreList(Map<String, String> map) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // Caller entries are put after the logged-in parameters, so a caller key that matches a
        // logged-in key replaces it. map must be non-null, because Map.putAll throws
        // NullPointerException for a null argument.
        parms.putAll(map);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).getWeekScoreList(parms)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<WeekScoreReportBean> getWeekClassScoreReport(Map<String, String> map) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // Merges the caller map over the logged-in parameters, as getWeekScoreList does, with the
        // same override and non-null rules.
        parms.putAll(map);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).getWeekClassScoreReport(parms)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<Boolean> deleteWeekScore(String ids) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // Uses the classWeekScoreRecordIdList key that gradeAddNote also sends.
        parms.put("classWeekScoreRecordIdList",ids);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).deleteWeekScore(parms)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<List<WeekClassRankBean>> getWeekClassRank(Map<String, String> map) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // Same merge as getWeekScoreList: caller keys win, and a null map throws.
        parms.putAll(map);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).getWeekClassRank(parms)).flatMap(new BaseFunc<>());
    }



    @Override
    public Observable<Boolean> reSetWeekScore() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // Takes no arguments, so only the logged-in parameters are sent.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).reSetWeekScore(parms)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> superMangerOpenWeek() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // Takes no arguments, so only the logged-in parameters are sent, and the result goes
        // through BaseFuncBoolean.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).superMangerOpenWeek(parms)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<List<WeekSkillTypeBean>> getWeekSkillType() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // Only the logged-in parameters are sent, and the result is a list of WeekSkillTypeBean.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).getWeekSkillType(parms)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<ChooseWeekSkillTypeBean> chooseWeekSkillType(String skillPropertyId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // skillPropertyId keeps its own name on the wire here, whereas scoreWeekClass sends its
        // skillPropertyId argument as schoolSkillId.
        parms.put("skillPropertyId",skillPropertyId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).chooseWeekSkillType(parms)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<List<WeekSkillGradeBean>> getGrades() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // Only the logged-in parameters are sent, and the result is a list of WeekSkillGradeBean.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).getGrades(parms)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<List<WeekDetailSkillTypeBean>> getweekTypeSkill() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // Invokes the WeekApi method getWeekTypeSkill with only the logged-in parameters.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WeekApi.class).getWeekTypeSkill(parms)).flatMap(new BaseFunc<>());
    }

}
