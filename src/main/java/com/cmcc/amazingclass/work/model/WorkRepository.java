/*
 * Implements WorkService by turning each call into a request through a WorkApi proxy created by
 * Retrofit. Almost every method starts from the map returned by ParmsUtils.getLoggedParms(), adds
 * its own keys as strings, and passes that map to the matching WorkApi method. The returned
 * Observable goes through ObservableHelp.excute and is flat-mapped with BaseFunc<T> to unwrap a
 * typed payload, or with BaseFuncBoolean when the call only reports success. The class has no
 * fields, so it keeps no state between calls, and each method calls
 * RetrofitFactory.getInstance().create(WorkApi.class) again.
 */
package com.cmcc.amazingclass.work.model;

import com.cmcc.amazingclass.classes.bean.ClassSubjectBean;
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.bean.WorkCheckBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.cmcc.amazingclass.work.api.WorkApi;
import com.cmcc.amazingclass.work.bean.ChooseDakaModalBean;
import com.cmcc.amazingclass.work.bean.CommentNumBean;
import com.cmcc.amazingclass.work.bean.DakaDetailBean;
import com.cmcc.amazingclass.work.bean.DakaRecordHavedCommentBean;
import com.cmcc.amazingclass.work.bean.DakaRecordItemBean;
import com.cmcc.amazingclass.work.bean.FamilyShowItemBean;
import com.cmcc.amazingclass.work.bean.LikeAndCommentBean;
import com.cmcc.amazingclass.work.bean.ShareBean;
import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.cmcc.amazingclass.work.bean.TeacherDakaListItem;
import com.cmcc.amazingclass.work.bean.TeacherDakaRecordNoHaveItemBean;
import com.cmcc.amazingclass.work.bean.TeacherDakaStatisticsAllBean;
import com.cmcc.amazingclass.work.bean.UserSubjectBean;
import com.cmcc.amazingclass.work.bean.WorkAdvertBean;
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.BaseFuncBoolean;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class WorkRepository implements WorkService {

    /**
     * Requests a page of work items with pageSize fixed at "10". pageNumber is sent unchanged as a
     * string, so its numbering is whatever the caller and server agree on.
     */
    @Override
    public Observable<ListDto<WorkBean>> getWorkList(String pageNumber) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("pageSize", "10");
        map.put("pageNumber", pageNumber);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getWorkList(map)).flatMap(new BaseFunc<ListDto<WorkBean>>());
    }

    /**
     * Unlike every other method here, this one does not start from ParmsUtils.getLoggedParms().
     * The caller's map is sent unchanged, so it must already carry any shared keys that the other
     * calls get from getLoggedParms().
     */
    @Override
    public Observable<Boolean> addWork(Map<String, String> map) {
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .addWork(map)).flatMap(new BaseFuncBoolean());
    }

    /**
     * Sends the work id under the key "id"; BaseFuncBoolean turns the reply into a single Boolean.
     */
    @Override
    public Observable<Boolean> deleteWork(String id) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("id", id);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .deleteWork(map)).flatMap(new BaseFuncBoolean());
    }

    /**
     * Fetches the status rows for one work id and unwraps them as a list of WorkCheckBean.
     */
    @Override
    public Observable<List<WorkCheckBean>> getSeeStatus(String id) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("id", id);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getSeeStatus(map)).flatMap(new BaseFunc<List<WorkCheckBean>>());
    }

    /**
     * stuIds is a single String, so a caller with several students passes them already combined
     * into that one value.
     */
    @Override
    public Observable<Boolean> remindCheck(String id, String stuIds) {

        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("id", id);
        map.put("stuIds", stuIds);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .remindCheck(map)).flatMap(new BaseFuncBoolean());
    }

    /**
     * Uses the same request shape as getSeeStatus, a single "id" key, but sends it to the
     * getVerifyList endpoint.
     */
    @Override
    public Observable<List<WorkCheckBean>> getVerifyList(String id) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("id", id);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getVerifyList(map)).flatMap(new BaseFunc<List<WorkCheckBean>>());
    }

    /**
     * Mirrors remindCheck, with the same "id" and "stuIds" keys, but calls the remindVerify
     * endpoint.
     */
    @Override
    public Observable<Boolean> remindVerify(String id, String stuIds) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("id", id);
        map.put("stuIds", stuIds);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .remindVerify(map)).flatMap(new BaseFuncBoolean());
    }

    /**
     * Unwraps the reply for one work id into a list of SubmitBean.
     */
    @Override
    public Observable<List<SubmitBean>> getSubmitList(String id) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("id", id);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getSubmitList(map)).flatMap(new BaseFunc<List<SubmitBean>>());
    }

    /**
     * Takes only the work id and no student list, unlike remindCheck and remindVerify.
     */
    @Override
    public Observable<Boolean> remindSubmit(String id) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("id", id);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .remindSubmit(map)).flatMap(new BaseFuncBoolean());
    }

    /**
     * Sends markContent, teacherMark and isRevise on every call; isRevise is converted to text, so
     * 1 is sent as "1".
     */
    @Override
    public Observable<Boolean> commentSubmit(String ids, String markContent, String teacherMark, String remarkVoice,
                                             int remarkVoiceSecond, int isRevise) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("ids", ids);
        map.put("markContent", markContent);
        map.put("teacherMark", teacherMark);
        map.put("isRevise", String.valueOf(isRevise));
        // The two voice keys travel together. When Helper.isNotEmpty rejects remarkVoice,
        // remarkVoiceSecond is left out as well, so a text-only comment sends neither key even if
        // remarkVoiceSecond is 30.
        if (Helper.isNotEmpty(remarkVoice)) {
            map.put("remarkVoice", remarkVoice);
            map.put("remarkVoiceSecond", String.valueOf(remarkVoiceSecond));
        }

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .commentSubmit(map)).flatMap(new BaseFuncBoolean());
    }

    /**
     * Here the BaseFunc unwrap is applied inside the argument to ObservableHelp.excute, not after
     * it as in most methods. As a result, excute receives the already unwrapped SubmitDetailBean
     * stream.
     */
    @Override
    public Observable<SubmitDetailBean> submitDetail(String id, String stuId) {

        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("id", id);
        map.put("stuId", stuId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .submitDetail(map).flatMap(new BaseFunc<SubmitDetailBean>()));
    }

    /**
     * Uses the same inner flatMap layout as submitDetail and yields a CommentNumBean for one work
     * id.
     */
    @Override
    public Observable<CommentNumBean> commentNum(String id) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("id", id);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .commentNum(map).flatMap(new BaseFunc<CommentNumBean>()));
    }

    /**
     * Sends both the work id and the student id; the Boolean result comes from BaseFuncBoolean.
     */
    @Override
    public Observable<Boolean> seeSubmit(String id, String stuId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("id", id);
        map.put("stuId", stuId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .seeSubmit(map)).flatMap(new BaseFuncBoolean());
    }

    /**
     * Adds only pageNumber. Unlike getWorkList, it sends no pageSize key, and the same holds for
     * the notify and transcript lists below.
     */
    @Override
    public Observable<ListDto<WorkBean>> getTeacherStudyPlanList(String pageNumber) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("pageNumber", pageNumber);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getTeacherStudyPlanList(map)).flatMap(new BaseFunc<ListDto<WorkBean>>());
    }

    @Override
    public Observable<ListDto<WorkBean>> getTeacherNotifyList(String pageNumber) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("pageNumber", pageNumber);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getTeacherNotifyList(map)).flatMap(new BaseFunc<ListDto<WorkBean>>());
    }

    @Override
    public Observable<ListDto<WorkBean>> getTeacherTranscriptList(String pageNumber) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("pageNumber", pageNumber);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getTeacherTranscriptList(map)).flatMap(new BaseFunc<ListDto<WorkBean>>());
    }

    /**
     * Sends only the getLoggedParms() entries and adds no keys of its own.
     */
    @Override
    public Observable<List<WorkAdvertBean>> getAdvertList() {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getAdvertList(map)).flatMap(new BaseFunc<List<WorkAdvertBean>>());
    }

    /**
     * Has the same parameter-free request shape as getAdvertList, but unwraps to a list of
     * UserSubjectBean.
     */
    @Override
    public Observable<List<UserSubjectBean>> getUserSubjectList() {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getUserSubjectList(map)).flatMap(new BaseFunc<List<UserSubjectBean>>());
    }

    /**
     * Both numbers go out as decimal text, so a familyPerformanceId of 12345 becomes "12345" and a
     * visible of 1 becomes "1".
     */
    @Override
    public Observable<Boolean> shareToClassDy(String content, long familyPerformanceId, int visible) {
       Map<String, String> map = ParmsUtils.getLoggedParms();
       map.put("content", content);
       map.put("familyPerformanceId", String.valueOf(familyPerformanceId));
       map.put("visible", String.valueOf(visible));

       return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .shareToClassDy(map)).flatMap(new BaseFuncBoolean());
    }

    /**
     * classIds is one string, passed through unchanged alongside the page number.
     */
    @Override
    public Observable<ListDto<FamilyShowItemBean>> getFamilyShowItems(String pageNumber, String classIds) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("pageNumber", pageNumber);
        map.put("classIds", classIds);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getFamilyShowItems(map)).flatMap(new BaseFunc<ListDto<FamilyShowItemBean>>());
    }

    /**
     * The caller's entries are copied over the getLoggedParms() map. For a key present in both,
     * Map.putAll keeps the caller's value.
     */
    @Override
    public Observable<Boolean> releaseDaka(Map<String, String> map) {
        Map<String, String> obj = ParmsUtils.getLoggedParms();
        obj.putAll(map);

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .releaseDaka(obj)).flatMap(new BaseFuncBoolean());
    }

    /**
     * Like submitDetail, this unwraps inside the excute argument; the int task id is sent as text.
     */
    @Override
    public Observable<DakaDetailBean> getTeacherDakaDetail(int punchTaskId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("punchTaskId", String.valueOf(punchTaskId));
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getTeacherDakaDetail(map).flatMap(new BaseFunc<DakaDetailBean>())
        );
    }

    /**
     * The close and delete calls below send the same single punchTaskId key and differ only in the
     * WorkApi endpoint they call.
     */
    @Override
    public Observable<Boolean> closeTeacherDakaDetail(int punchTaskId) {

        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("punchTaskId", String.valueOf(punchTaskId));
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .closeTeacherDakaDetail(map)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> deleteTeacherDakaDetail(int punchTaskId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("punchTaskId", String.valueOf(punchTaskId));
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .deleteTeacherDakaDetail(map)).flatMap(new BaseFuncBoolean());
    }

    /**
     * pageNumber is an int here and becomes text through string concatenation, so 3 is sent as
     * "3". pageSize is fixed at "10", as in getWorkList.
     */
    @Override
    public Observable<ListDto<TeacherDakaListItem>> getTeacherDakaList(int pageNumber) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "10");

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getTeacherDakaList(map)).flatMap(new BaseFunc<ListDto<TeacherDakaListItem>>());
    }

    @Override
    public Observable<List<ChooseDakaModalBean>> getTeacherDakaModelList() {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getTeacherDakaModelList(map)).flatMap(new BaseFunc<List<ChooseDakaModalBean>>());
    }

    @Override
    public Observable<List<ClassSubjectBean>> getDakaSubjects() {
        Map<String, String> map = ParmsUtils.getLoggedParms();

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getDakaSubjects(map)).flatMap(new BaseFunc<List<ClassSubjectBean>>());
    }

    /**
     * A date of 0 or less leaves the "date" key out entirely, so a caller passes 0 to send no
     * date. Any positive value, such as 1500, is sent as "1500".
     */
    @Override
    public Observable<List<TeacherDakaRecordNoHaveItemBean>> getDakaNoHaved(long date, int punchTaskId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        if (date > 0) {
            map.put("date", String.valueOf(date));
        }

        map.put("punchTaskId", String.valueOf(punchTaskId));
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getDakNoHaved(map)).flatMap(new BaseFunc<List<TeacherDakaRecordNoHaveItemBean>>());
    }

    /**
     * Applies the same date rule as getDakaNoHaved, but the parameters come in the opposite order,
     * with punchTaskId first, so callers must not swap them.
     */
    @Override
    public Observable<List<DakaRecordItemBean>> getDakaHaved(int punchTaskId, long date) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        if (date > 0) {
            map.put("date", String.valueOf(date));
        }

        map.put("punchTaskId", String.valueOf(punchTaskId));
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getDakaHaved(map)).flatMap(new BaseFunc<List<DakaRecordItemBean>>());
    }

    /**
     * Unwraps a single ShareBean for one task id.
     */
    @Override
    public Observable<ShareBean> getShareInfo(int punchTaskId) {

        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("punchTaskId", String.valueOf(punchTaskId));
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getShareInfo(map)).flatMap(new BaseFunc<ShareBean>());
    }

    @Override
    public Observable<Boolean> notifyParent(int punchTaskId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("punchTaskId", String.valueOf(punchTaskId));

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .notifyParent(map)).flatMap(new BaseFuncBoolean());
    }

    /**
     * Merges the caller's map over getLoggedParms() as releaseDaka does, but the reply unwraps to
     * a LikeAndCommentBean rather than a Boolean.
     */
    @Override
    public Observable<LikeAndCommentBean> likePunch(Map<String, String> map) {
        Map<String, String> obj = ParmsUtils.getLoggedParms();
        obj.putAll(map);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .likePunch(obj)).flatMap(new BaseFunc<LikeAndCommentBean>());
    }

    /**
     * Uses the same merge as likePunch, but the reply unwraps to a list of
     * DakaRecordHavedCommentBean.
     */
    @Override
    public Observable<List<DakaRecordHavedCommentBean>> commentPunch(Map<String, String> map) {

        Map<String, String> obj = ParmsUtils.getLoggedParms();
        obj.putAll(map);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .commentPunch(obj)).flatMap(new BaseFunc<List<DakaRecordHavedCommentBean>>());
    }

    /**
     * Uses the same merge pattern, with the payload unwrapped as an Integer instead of a bean.
     */
    @Override
    public Observable<Integer> teacherDakaShield(Map<String, String> map) {
        Map<String, String> obj = ParmsUtils.getLoggedParms();
        obj.putAll(map);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .teacherDakaShield(obj)).flatMap(new BaseFunc<Integer>());
    }

    /**
     * getTeacherDakaStatisticsAll and getTeacherDakaStatisticsToday send the same punchTaskId key
     * and unwrap to the same TeacherDakaStatisticsAllBean type; only the WorkApi endpoint differs.
     */
    @Override
    public Observable<TeacherDakaStatisticsAllBean> getTeacherDakaStatisticsAll(int punchTaskId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("punchTaskId", String.valueOf(punchTaskId));
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getTeacherDakaStatisticsAll(map)).flatMap(new BaseFunc<TeacherDakaStatisticsAllBean>());
    }

    @Override
    public Observable<TeacherDakaStatisticsAllBean> getTeacherDakaStatisticsToday(int punchTaskId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("punchTaskId", String.valueOf(punchTaskId));
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(WorkApi.class)
                .getTeacherDakaStatisticsToday(map)).flatMap(new BaseFunc<TeacherDakaStatisticsAllBean>());
    }
}
