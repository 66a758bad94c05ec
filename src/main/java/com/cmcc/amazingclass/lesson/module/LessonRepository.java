/*
 * Implements the lesson service as a thin layer over the remote HTTP API. Every method starts from
 * the logged-in request parameters supplied by ParmsUtils.getLoggedParms, adds its own keys, and
 * passes the map to one LessonApi endpoint (getNoreadMsg alone uses SchoolApi). The call is
 * wrapped with ObservableHelp.excute and the reply is unwrapped through BaseFunc or
 * BaseFuncBoolean; in every method except inviteParentList the unwrap runs after the wrapper. The
 * class keeps no fields, so calls share no state here and need no particular order.
 */
package com.cmcc.amazingclass.lesson.module;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.cmcc.amazingclass.classes.bean.ClassStudentBean;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.bean.AppMessageBean;
import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.bean.dto.InviteParentDto;
import com.cmcc.amazingclass.common.bean.dto.SidebarDataDto;
import com.cmcc.amazingclass.common.push.bean.PushNotifyBean;
import com.cmcc.amazingclass.lesson.api.LessonApi;
import com.cmcc.amazingclass.lesson.bean.CommentAllBean;
import com.cmcc.amazingclass.lesson.bean.CommentBean;
import com.cmcc.amazingclass.lesson.bean.GroupSchemeDto;
import com.cmcc.amazingclass.lesson.bean.MedalTypeListItemBean;
import com.cmcc.amazingclass.lesson.bean.TeacherSortBean;
import com.cmcc.amazingclass.lesson.bean.UpgradeClassBean;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.cmcc.amazingclass.school.api.SchoolApi;
import com.cmcc.amazingclass.skill.bean.SkillIconBean;
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.BaseFuncBoolean;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Holds no fields, and each method asks RetrofitFactory for an API interface on every call instead
 * of caching one. Each method returns the Observable built from that call, typed to the bean the
 * interface declares.
 */
public class LessonRepository implements LessonService {

    @Override
    public Observable<SidebarDataDto> getSidebarData() {
        // Only the logged-in parameters are sent, so the map returned by getLoggedParms is the
        // whole request. BaseFunc then unwraps the reply into a SidebarDataDto.
        Map<String,String> params = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getSidebarData(params))
                .flatMap(new BaseFunc<SidebarDataDto>());
    }

    @Override
    public Observable<List<StudentBean>> getStudentList(String classId, String orderType) {
        // Keys are added with put to the map returned by getLoggedParms, so that map must be
        // mutable; an unmodifiable map would throw UnsupportedOperationException here. orderType
        // is forwarded as the caller's string.
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        params.put("orderType",orderType);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getStudentList(params))
                .flatMap(new BaseFunc<List<StudentBean>>());
    }

    @Override
    public Observable<List<StudentBean>> getRandomStudent(String classId, String number, String isLittle) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        // number is already a string and is passed through unparsed, so a value such as "3"
        // reaches the server as-is. No range check is made on it or on isLittle.
        params.put("number",number);
        params.put("isLittle",isLittle);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getRandomStudent(params))
                .flatMap(new BaseFunc<List<StudentBean>>());
    }

    @Override
    public Observable<StudentBean> createStudent(String classId, String stuName, String stuNumber) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        params.put("stuName",stuName);
        // TextUtils.isEmpty is true for both null and "", so in either case the stuNumber key is
        // left out of the request entirely; a value such as "12" is sent.
        if(!TextUtils.isEmpty(stuNumber))
        params.put("stuNumber",stuNumber);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .createStudent(params))
                .flatMap(new BaseFunc<StudentBean>());
    }

    @Override
    public Observable<StudentBean> editStudent(String id, String stuName, String stuNumber, String iconUrl) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("id",id);
        params.put("stuName",stuName);
        // Unlike createStudent, the stuNumber key is always present here: null or empty becomes
        // "", so the request carries a blank value instead of omitting the field. stuName and
        // iconUrl are put without any check.
        params.put("stuNumber",TextUtils.isEmpty(stuNumber)?"":stuNumber);
        params.put("iconUrl",iconUrl);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .editStudent(params))
                .flatMap(new BaseFunc<StudentBean>());
    }

    @Override
    public Observable<Boolean> deleteStudent(String studentId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("studentId",studentId);
        // Every method in this class that returns Boolean unwraps its reply with BaseFuncBoolean
        // rather than BaseFunc<Boolean>. This includes deleteStudent and every scheme, group,
        // class and push confirmation call.
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .deleteStudent(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<GroupSchemeDto> getGroupList(String classId, String orderType) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        params.put("orderType",orderType);
        // Takes the same parameters as the two-argument getStudentList but calls a different
        // endpoint. The reply is a single GroupSchemeDto rather than a list.
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getGroupList(params))
                .flatMap(new BaseFunc<GroupSchemeDto>());
    }

    @Override
    public Observable<List<GroupSchemeDto.GroupSchemeBean>> getGroupSchemeList(String classId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        // BaseFunc is parameterised with a list of the nested GroupSchemeDto.GroupSchemeBean so
        // that the stream matches the declared return type.
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getGroupSchemeList(params))
                .flatMap(new BaseFunc<List<GroupSchemeDto.GroupSchemeBean>>());
    }

    @Override
    public Observable<Boolean> switchGroupScheme(String classId, String groupSchemeId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        params.put("groupSchemeId",groupSchemeId);
        // Both the class and the target scheme are sent, but only a success flag comes back. A
        // caller that needs the resulting groups has to request them separately, for example
        // through getGroupList.
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .switchGroupScheme(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> addGroupScheme(String classId, String name, String type) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        params.put("name",name);
        params.put("type",type);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .addGroupScheme(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> deleteGroupScheme(String groupSchemeId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("groupSchemeId",groupSchemeId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .deleteGroupScheme(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> editGroupScheme(String groupSchemeId, String name, String type) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        // Unlike addGroupScheme, the scheme is identified by groupSchemeId alone, without a
        // classId. Both name and type are resent on every edit.
        params.put("groupSchemeId",groupSchemeId);
        params.put("name",name);
        params.put("type",type);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .editGroupScheme(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<List<StudentBean>> getStudentByGroup(String groupSchemeId, int groupId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("groupSchemeId",groupSchemeId);
        // groupId is an int and is sent only when it is positive. For 0 or any negative value the
        // key is omitted and the request carries just groupSchemeId; for 5 it is sent as "5" via
        // String.valueOf.
        if(groupId > 0)
            params.put("groupId",String.valueOf(groupId));
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getStudentByGroup(params))
                .flatMap(new BaseFunc<List<StudentBean>>());
    }

    @Override
    public Observable<Boolean> createGaroup(String groupName, String stuId,String groupSchemeId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("groupName",groupName);
        // stuId is forwarded as a single string, exactly as the caller gives it.
        params.put("stuId",stuId);
        params.put("groupSchemeId",groupSchemeId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .createGaroup(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<GroupBean> getGroupDetail(String groupId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        // groupId is a String here, unlike the int in getStudentByGroup, so no positivity check
        // applies and the value is sent unchanged.
        params.put("groupId",groupId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getGroupDetail(params))
                .flatMap(new BaseFunc<GroupBean>());
    }

    @Override
    public Observable<Boolean> deleteGaroup(String groupId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("groupId",groupId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .deleteGaroup(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> editGroup(String groupName, String groupId, String stuId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("groupName",groupName);
        // The group id goes under the key "id", not "groupId" as in getGroupDetail and
        // deleteGaroup. Renaming the key would change the field the server receives.
        params.put("id",groupId);
        params.put("stuId",stuId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .editGroup(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> scanLogin(String classId, String key) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        // classId and key are forwarded unchanged. The outcome reaches the caller only as a
        // Boolean.
        params.put("classId",classId);
        params.put("key",key);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .scanLogin(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<InviteParentDto> inviteParentList(String classId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        // Here BaseFunc is chained onto the LessonApi observable before that observable is handed
        // to excute, so excute wraps the already-unwrapped InviteParentDto stream. Every other
        // method applies flatMap to the result of excute instead.
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .inviteParentList(params)
                .flatMap(new BaseFunc<InviteParentDto>()));
    }

    @Override
    public Observable<Boolean> quitClass(String classId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        // quitClass and resetLessonScore build identical requests, the logged-in parameters plus
        // classId, and differ only in the LessonApi method they call.
        params.put("classId",classId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .quitClass(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> resetLessonScore(String classId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .resetLessonScore(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<List<StudentBean>> getStudentList(String classId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getStudentListByClass(params))
                .flatMap(new BaseFunc<List<StudentBean>>());
    }

    @Override
    public Observable<AppMessageBean> getAppMessage() {
        // Sends nothing beyond the logged-in parameters, as do getAllComments, upgradeClass and
        // getNoreadMsg.
        Map<String,String> params = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getAppMessage(params))
                .flatMap(new BaseFunc<AppMessageBean>());
    }

    @Override
    public Observable<List<SkillIconBean>> getSystemSkillIconList() {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        // type is fixed to "2" rather than taken from the caller, so every call sends the same
        // request parameters.
        params.put("type","2");
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getSystemSkillIconList(params))
                .flatMap(new BaseFunc<List<SkillIconBean>>());
    }

    @Override
    public Observable<Boolean> confirmPushNotify(String pushSetId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        // The JPush registration ID is read at call time using the application instance. The
        // confirmation therefore reports whatever registration JPush holds at that moment,
        // alongside the pushSetId.
        params.put("pushId", JPushInterface.getRegistrationID(App.getInstance()));
        params.put("pushSetId",pushSetId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .confirmPushNotify(params))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<PushNotifyBean> getPushNotifyDetail(String pushSetId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        // Sends only pushSetId. The push registration ID that confirmPushNotify adds is not part
        // of this request.
        params.put("pushSetId",pushSetId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getPushNotifyDetail(params))
                .flatMap(new BaseFunc<PushNotifyBean>());
    }

    @Override
    public Observable<UpgradeClassBean> upgradeClass() {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        // Takes no arguments. The interface method upgradeClass maps onto the LessonApi method
        // getUpgradeClass.
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getUpgradeClass(params))
                .flatMap(new BaseFunc<UpgradeClassBean>());
    }

    @Override
    public Observable<CommentAllBean> getAllComments() {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getAllComments(params))
                .flatMap(new BaseFunc<CommentAllBean>());
    }

    @Override
    public Observable<CommentBean> getComment(String idList, int pageNumber, int pageSize, int skillType) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("idList",idList);
        // The three ints are converted with String.valueOf, so pageNumber 2, pageSize 20 and
        // skillType 1 become "2", "20" and "1". No bounds are checked, so zero or negative values
        // are sent as given. idList is passed through unchanged.
        params.put("pageNumber",String.valueOf(pageNumber));
        params.put("pageSize",String.valueOf(pageSize));
        params.put("skillType",String.valueOf(skillType));
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getComment(params))
                .flatMap(new BaseFunc<CommentBean>());
    }

    @Override
    public Observable<List<MedalTypeListItemBean>> getMedalTypeList(int level, int medalRankId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        // level and medalRankId are always sent as decimal strings, even when they are 0. This
        // differs from getStudentByGroup, which drops a non-positive id.
        params.put("level",String.valueOf(level));
        params.put("medalRankId",String.valueOf(medalRankId));
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getMedalTypeList(params))
                .flatMap(new BaseFunc<List<MedalTypeListItemBean>>());
    }

    @Override
    public Observable<Integer> getNoreadMsg() {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        // The only method that goes through SchoolApi instead of LessonApi. Its reply is unwrapped
        // as an Integer count.
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(SchoolApi.class)
                .getNoreadMsg(params))
                .flatMap(new BaseFunc<Integer>());
    }

    @Override
    public Observable<List<ClassStudentBean>> getClassStudentList(String classId) {
        // Yields ClassStudentBean items rather than StudentBean, even though it takes the same
        // single classId as the one-argument getStudentList.
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getClassStudentList(params))
                .flatMap(new BaseFunc<List<ClassStudentBean>>());
    }

    @Override
    public Observable<List<TeacherSortBean>> getTeacherSortList(String classId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        params.put("classId",classId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .getTeacherSortList(params))
                .flatMap(new BaseFunc<List<TeacherSortBean>>());
    }

    @Override
    public Observable<Boolean> switchLastClassId(String lastClassId) {
        Map<String,String> params = ParmsUtils.getLoggedParms();
        // The id is sent under the key lastClassId and only a success flag comes back. Nothing is
        // stored locally by this method.
        params.put("lastClassId",lastClassId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(LessonApi.class)
                .switchLastClassId(params))
                .flatMap(new BaseFuncBoolean());
    }
}
