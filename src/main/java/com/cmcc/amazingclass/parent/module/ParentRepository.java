/*
 * Implements ParentService for the parent side of the app by turning each call into a request
 * through the ParentApi interface and returning an RxJava Observable of the typed result. Almost
 * every method starts from the map returned by ParmsUtils.getLoggedParms, adds its own keys, and
 * converts int and long arguments with String.valueOf. Paged calls fix the page size at 10. The
 * Observable from ParentApi is typically passed through ObservableHelp.excute and then flat-mapped
 * with BaseFunc for the declared type, or BaseFuncBoolean for most Boolean results. The class
 * holds no fields, so calls share no state beyond what those helpers keep.
 */
package com.cmcc.amazingclass.parent.module;

import com.cmcc.amazingclass.common.bean.BindChildBean;
import com.cmcc.amazingclass.common.bean.ChildBindBean;
import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.cmcc.amazingclass.common.bean.UpCustomPhotoBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.cmcc.amazingclass.parent.api.ParentApi;
import com.cmcc.amazingclass.parent.bean.AlbumMessageDto;
import com.cmcc.amazingclass.parent.bean.ChildGrowupBean;
import com.cmcc.amazingclass.parent.bean.ChildListBean;
import com.cmcc.amazingclass.parent.bean.HomeMessageDto;
import com.cmcc.amazingclass.parent.bean.NotifyNotReadNumberBean;
import com.cmcc.amazingclass.parent.bean.ParentBeforeDakaAwardItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaListItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaNoReadMsgAllBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaNoReadMsgItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaRankAllListBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaRankAllWorkItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaRecordBean;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.ParentLikeCommentBean;
import com.cmcc.amazingclass.parent.bean.ParentMedalTypeShowItemBean;
import com.cmcc.amazingclass.parent.bean.ParentReleaseDakaBean;
import com.cmcc.amazingclass.parent.bean.ParentReleaseDakaSuccessBean;
import com.cmcc.amazingclass.parent.bean.SchoolNotifyBean;
import com.cmcc.amazingclass.parent.bean.SelectCourseBean;
import com.cmcc.amazingclass.parent.bean.SelectCourseItemBean;
import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.cmcc.amazingclass.parent.bean.SubmitWorkRst;
import com.cmcc.amazingclass.parent.bean.WorkDto;
import com.cmcc.amazingclass.parent.bean.checkSelectCourseBean;
import com.cmcc.amazingclass.work.bean.DakaDetailBean;
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.BaseFuncBoolean;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Stateless implementation. Every method calls
 * RetrofitFactory.getInstance().create(ParentApi.class) per request instead of keeping an API
 * instance in a field.
 */
public class ParentRepository implements ParentService {

  @Override
  public Observable<ChildScoreDataBean> getLastChildInfo(String parentId) {

    // The map is filled when this method is called, not when the returned Observable is
    // subscribed, so it holds whatever getLoggedParms returned at that moment. Map.put replaces
    // any parentId already in it.
    Map<String, String> parms = ParmsUtils.getLoggedParms();
    parms.put("parentId", parentId);
    // The flatMap with BaseFunc<ChildScoreDataBean> turns what excute emits into the
    // ChildScoreDataBean values the declared return type requires.
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getLastChildInfo(parms))
        .flatMap(new BaseFunc<ChildScoreDataBean>());
  }

  @Override
  public Observable<List<ChildListBean>> getChildList(String parentId) {
    // Sends the same single parentId key as getLastChildInfo, but has BaseFunc produce a
    // List<ChildListBean> instead of one bean.
    Map<String, String> parms = ParmsUtils.getLoggedParms();
    parms.put("parentId", parentId);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getChildList(parms))
        .flatMap(new BaseFunc<List<ChildListBean>>());
  }

  @Override
  public Observable<Boolean> switchChild(String parentId, String stuId) {
    // Sends both parentId and stuId. BaseFuncBoolean reduces the reply to the Boolean the caller
    // subscribes to.
    Map<String, String> parms = ParmsUtils.getLoggedParms();
    parms.put("parentId", parentId);
    parms.put("stuId", stuId);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).switchChild(parms))
        .flatMap(new BaseFuncBoolean());
  }

  @Override
  public Observable<BindChildBean> haveAudit(String classCode) {
    // Only classCode is added. The result type is the same BindChildBean that bindChild returns.
    Map<String, String> parms = ParmsUtils.getLoggedParms();
    parms.put("classCode", classCode);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).haveAudit(parms))
        .flatMap(new BaseFunc<BindChildBean>());
  }

  @Override
  public Observable<List<ChildBindBean>> getChildListByClassNum(String classCode) {
    // Despite the method name, the value is sent under the key classCode, exactly as haveAudit
    // sends it.
    Map<String, String> parms = ParmsUtils.getLoggedParms();
    parms.put("classCode", classCode);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getChildListByClassNum(parms))
        .flatMap(new BaseFunc<List<ChildBindBean>>());
  }

  @Override
  public Observable<BindChildBean> bindChild(String stuId, String parentId, String parentType) {
    // All three arguments are sent as given; parentType is passed through as a string with no
    // conversion or checking here.
    Map<String, String> parms = ParmsUtils.getLoggedParms();
    parms.put("stuId", stuId);
    parms.put("parentId", parentId);
    parms.put("parentType", parentType);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).bindChild(parms))
        .flatMap(new BaseFunc<BindChildBean>());
  }

  @Override
  public Observable<Boolean> upChildSystemIcon(String stuId, String icon) {
    // Uses the same stuId and icon keys as upChildCustomIcon. The two differ only in the ParentApi
    // method and the result: a Boolean here, an UpCustomPhotoBean there.
    Map<String, String> parms = ParmsUtils.getLoggedParms();
    parms.put("stuId", stuId);
    parms.put("icon", icon);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).upChildSystemIcon(parms))
        .flatMap(new BaseFuncBoolean());
  }

  @Override
  public Observable<UpCustomPhotoBean> upChildCustomIcon(String stuId, String icon) {
    Map<String, String> parms = ParmsUtils.getLoggedParms();
    parms.put("stuId", stuId);
    parms.put("icon", icon);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).upChildCustomIcon(parms))
        .flatMap(new BaseFunc<UpCustomPhotoBean>());
  }

  @Override
  public Observable<Boolean> unBindChild(String stuId) {
    // Unlike the other Boolean results in this class, which use BaseFuncBoolean, this one goes
    // through the generic BaseFunc<Boolean>. Its Boolean therefore comes from BaseFunc's handling,
    // so changing either helper affects the two kinds of call differently.
    Map<String, String> parms = ParmsUtils.getLoggedParms();
    parms.put("stuId", stuId);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).unBindChild(parms))
        .flatMap(new BaseFunc<Boolean>());
  }

  @Override
  public Observable<UpCustomPhotoBean> upParentCustomIcon(String iconUrl) {
    // The key is iconUrl, whereas the child icon methods send the picture under icon.
    Map<String, String> parms = ParmsUtils.getLoggedParms();
    parms.put("iconUrl", iconUrl);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).upParentCustomIcon(parms))
        .flatMap(new BaseFunc<UpCustomPhotoBean>());
  }

  @Override
  public Observable<Boolean> editParentName(String parentName) {
    // Only parentName is added on top of the map from getLoggedParms; no parentId is sent by this
    // method.
    Map<String, String> parms = ParmsUtils.getLoggedParms();
    parms.put("parentName", parentName);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).editParentName(parms))
        .flatMap(new BaseFuncBoolean());
  }

  @Override
  public Observable<WorkDto> getWorkList(String stuId, String classId, String parentId,
      String minId) {
    // stuId, classId and parentId are always sent. Only the paging keys below are conditional.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", stuId);
    params.put("classId", classId);
    params.put("parentId", parentId);
    // minId and dtype are sent together or not at all. When minId passes Helper.isNotEmpty, for
    // example "57", the request carries minId=57 and dtype=1. Otherwise neither key is added.
    if (Helper.isNotEmpty(minId)) {
      params.put("minId", minId);
      params.put("dtype", "1");
    }
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getWorkList(params))
        .flatMap(new BaseFunc<WorkDto>());
  }

  @Override
  public Observable<Boolean> verifyNotice(String id, String stuId) {
    Map<String, String> params = ParmsUtils.getLoggedParms();
    // The notice id and stuId are both sent so the endpoint receives which notice and which child
    // the confirmation is for.
    params.put("id", id);
    params.put("stuId", stuId);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).verifyNotice(params))
        .flatMap(new BaseFuncBoolean());
  }

  @Override
  public Observable<HomeMessageDto> getHomeMessage(String parentId, String pageNumber) {
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("parentId", parentId);
    // pageNumber is forwarded as the caller's string without parsing. Callers cannot change the
    // page size, which is fixed at 10 on the next line.
    params.put("pageNumber", pageNumber);
    params.put("pageSize", "10");
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getHomeMessage(params))
        .flatMap(new BaseFunc<HomeMessageDto>());
  }

  @Override
  public Observable<Boolean> verifyTranscript(String noticeId) {
    Map<String, String> params = ParmsUtils.getLoggedParms();
    // Only noticeId is added, so this confirmation carries no student id of its own.
    params.put("noticeId", noticeId);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).verifyTranscript(params))
        .flatMap(new BaseFuncBoolean());
  }

  @Override
  public Observable<AlbumMessageDto> getAlbumMessage(String classId, String pageNumber) {
    Map<String, String> params = ParmsUtils.getLoggedParms();
    // Paged by classId rather than by student. Passing pageNumber "2" requests the second group of
    // 10 items.
    params.put("classId", classId);
    params.put("pageNumber", pageNumber);
    params.put("pageSize", "10");
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getAlbumMessage(params))
        .flatMap(new BaseFunc<AlbumMessageDto>());
  }

  @Override
  public Observable<Boolean> submitWork(SubmitWorkRst work) {
    // Sends the SubmitWorkRst object itself instead of a parameter map. Nothing from
    // getLoggedParms is added by this method; the request carries what work holds.
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).submitWork(work))
        .flatMap(new BaseFuncBoolean());
  }

  @Override
  public Observable<SubmitDetailBean> submitDetail(String id, String stuId) {
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("id", id);
    params.put("stuId", stuId);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).submitDetail(params))
        .flatMap(new BaseFunc<SubmitDetailBean>());
  }

  @Override
  public Observable<Boolean> editSubmit(SubmitWorkRst work) {
    // Same request object and result handling as submitWork; the two differ only in the ParentApi
    // method called.
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).editSubmit(work))
        .flatMap(new BaseFuncBoolean());
  }

  /**
   * Parameter building and the ListDto<ParentDataBean> result are identical to getClassNotifyList;
   * only the ParentApi method differs.
   */
  @Override
  public Observable<ListDto<ParentDataBean>> getPlanList(String stuId, String pageNumber) {
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", stuId);
    params.put("pageNumber", pageNumber);
    params.put("pageSzie", "10");
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getPlanList(params))
        .flatMap(new BaseFunc<ListDto<ParentDataBean>>());
  }

  /**
   * Paging keys are built the same way as in getPlanList and getTranscriptList.
   */
  @Override
  public Observable<ListDto<ParentDataBean>> getClassNotifyList(String stuId, String pageNumber) {
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", stuId);
    params.put("pageNumber", pageNumber);
    params.put("pageSzie", "10");
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getClassNotifyList(params))
        .flatMap(new BaseFunc<ListDto<ParentDataBean>>());
  }

  @Override
  public Observable<ListDto<StudentTranscriptBean>> getTranscriptList(String stuId,
      String pageNumber) {
    // Same keys as getPlanList, but BaseFunc is typed to ListDto<StudentTranscriptBean>.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", stuId);
    params.put("pageNumber", pageNumber);
    params.put("pageSzie", "10");
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getTranscriptList(params))
        .flatMap(new BaseFunc<ListDto<StudentTranscriptBean>>());
  }

  @Override
  public Observable<ChildScoreDataBean> getStudentDataById(String id) {
    // Returns the same ChildScoreDataBean type as getLastChildInfo, but looked up by a record id
    // instead of a parentId.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("id", id);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getStudentDataById(params))
        .flatMap(new BaseFunc<ChildScoreDataBean>());
  }

  @Override
  public Observable<ListDto<SchoolNotifyBean>> getSchoolNotifyList(String pageNumber, String stuId) {

    // The argument order is pageNumber then stuId, the reverse of the other paged methods. Both
    // are String, so swapped arguments at a call site still compile.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("pageNumber", pageNumber);
    params.put("stuId", stuId);
    params.put("pageSize", "10");
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getSchoolNotifyList(params))
        .flatMap(new BaseFunc<ListDto<SchoolNotifyBean>>());
  }

  @Override
  public Observable<SchoolNotifyBean> getSchoolNotifyDetail(String schoolParentMessageReceiveId) {
    // Uses the same single key, schoolParentMessageReceiveId, as verifySchoolNotify, so the id
    // from a list item serves both calls.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("schoolParentMessageReceiveId", schoolParentMessageReceiveId);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getSchoolNotifyDetail(params))
        .flatMap(new BaseFunc<SchoolNotifyBean>());
  }

  @Override
  public Observable<NotifyNotReadNumberBean> getNotifyNotReadNumber(String stuId) {
    // Only stuId is sent. The unread count comes back as a NotifyNotReadNumberBean, not as a bare
    // number.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", stuId);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getNotifyNotReadNumber(params))
        .flatMap(new BaseFunc<NotifyNotReadNumberBean>());
  }

  @Override
  public Observable<Boolean> verifySchoolNotify(String schoolParentMessageReceiveId) {
    // Same key as getSchoolNotifyDetail. The reply is reduced to a Boolean by BaseFuncBoolean.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("schoolParentMessageReceiveId", schoolParentMessageReceiveId);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).verifySchoolNotify(params))
        .flatMap(new BaseFuncBoolean());
  }

  @Override
  public Observable<List<ParentMedalTypeShowItemBean>> getMedalTypeShow(String stuId) {
    // Not paged: no pageNumber or pageSize is sent, and the whole list comes back in one List.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", stuId);

    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getMedalTypeShow(params))
        .flatMap(new BaseFunc<List<ParentMedalTypeShowItemBean>>());
  }

  @Override
  public Observable<ChildGrowupBean> getGrowupList(String stuId, int pageNumber) {
    // Unlike the String page numbers above, pageNumber is an int here. String.valueOf(3) sends
    // "3".
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", stuId);
    params.put("pageNumber", String.valueOf(pageNumber));
    params.put("pageSize", "10");
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getGrowupList(params))
        .flatMap(new BaseFunc<ChildGrowupBean>());
  }

  @Override
  public Observable<String> showShareImg(String medalStudentId) {
    // The result is a plain String produced by BaseFunc<String>, not a bean.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("medalStudentId", medalStudentId);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).showShareImg(params))
        .flatMap(new BaseFunc<String>());
  }

  @Override
  public Observable<Boolean> submitFamilyShow(String stuId, String content, String photosUrl) {
    // content and photosUrl are sent as single strings exactly as given. Any joining of several
    // photo addresses must already be in photosUrl.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", stuId);
    params.put("content", content);
    params.put("photosUrl", photosUrl);
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).submitFamilyShow(params))
        .flatMap(new BaseFuncBoolean());
  }

  @Override
  public Observable<List<SubmitDetailBean>> getWorkFeedbackList(String stuId, String homeWorkId) {
    // Returns a list of the same SubmitDetailBean type that submitDetail returns for a single
    // submission.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", stuId);
    params.put("homeWorkId", homeWorkId);

    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getWorkFeedbackList(params))
        .flatMap(new BaseFunc<List<SubmitDetailBean>>());
  }

  @Override
  public Observable<ListDto<ParentDakaListItemBean>> getParentDakaList(int stuId, int pageNumber) {
    // Both ids are ints converted with String.valueOf. For example, stuId 12 and pageNumber 1
    // become "12" and "1", with pageSize "10".
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", String.valueOf(stuId));
    params.put("pageNumber", String.valueOf(pageNumber));
    params.put("pageSize", "10");
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getParentDakaList(params))
        .flatMap(new BaseFunc<ListDto<ParentDakaListItemBean>>());
  }

  @Override
  public Observable<DakaDetailBean> getParentDakaDetail(int stuId, int punchTaskId) {
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", String.valueOf(stuId));
    params.put("punchTaskId", String.valueOf(punchTaskId));
    // Here BaseFunc is applied to the API Observable before it is handed to excute, not after as
    // elsewhere. Whatever excute does therefore operates on the already converted DakaDetailBean
    // stream.
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getParentDakaDetail(params)
            .flatMap(new BaseFunc<DakaDetailBean>()));
  }

  @Override
  public Observable<ListDto<ParentBeforeDakaAwardItemBean>> getParentDakaAwards(int stuId,
      int pageNumber) {
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", String.valueOf(stuId));
    params.put("pageNumber", String.valueOf(pageNumber));
    params.put("pageSize", "10");
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getParentDakaAwards(params))
        .flatMap(new BaseFunc<ListDto<ParentBeforeDakaAwardItemBean>>());
  }

  @Override
  public Observable<ParentDakaNoReadMsgAllBean> getParentNoReadAll(int stuId, int punchTaskId) {
    // Sends the same stuId and punchTaskId keys as addParentDakaNoRead.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", String.valueOf(stuId));
    params.put("punchTaskId", String.valueOf(punchTaskId));
    // Always asks for page 1 with 10 items. Later pages are requested through addParentDakaNoRead,
    // which takes an explicit page number.
    params.put("pageNumber", String.valueOf(1));
    params.put("pageSize", "10");
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getParentNoReadAll(params))
        .flatMap(new BaseFunc<ParentDakaNoReadMsgAllBean>());
  }

  @Override
  public Observable<ListDto<ParentDakaNoReadMsgItemBean>> addParentDakaNoRead(int stuId,
      String idList, int punchTaskId, int pageNumber) {
    // idList is forwarded as one string exactly as the caller built it. Only pageNumber varies
    // between pages; pageSize stays at 10.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", String.valueOf(stuId));
    params.put("idList", idList);
    params.put("punchTaskId", String.valueOf(punchTaskId));
    params.put("pageNumber", String.valueOf(pageNumber));
    params.put("pageSize", "10");
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).addParentDakaNoRead(params))
        .flatMap(new BaseFunc<ListDto<ParentDakaNoReadMsgItemBean>>());
  }

  @Override
  public Observable<ParentDakaRecordBean> getParentDakaRecord(int stuId, int punchTaskId,
      long dayTime) {
    // The three values are converted with String.valueOf and not formatted. For example, dayTime
    // 86400000L is sent as "86400000", so callers must pass it in the unit the endpoint expects.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("stuId", String.valueOf(stuId));
    params.put("punchTaskId", String.valueOf(punchTaskId));
    params.put("dayTime", String.valueOf(dayTime));
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getParentDakaRecord(params))
        .flatMap(new BaseFunc<ParentDakaRecordBean>());
  }

  @Override
  public Observable<ParentDakaRankAllListBean> getParentDakaRankAllList(int punchTaskId,
      int stuId) {
    // The argument order is punchTaskId then stuId, the reverse of the other punch methods. Both
    // are int, so swapped arguments still compile.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("punchTaskId", String.valueOf(punchTaskId));
    params.put("stuId", String.valueOf(stuId));
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getParentDakaRankAllList(params))
        .flatMap(new BaseFunc<ParentDakaRankAllListBean>());
  }

  @Override
  public Observable<List<ParentDakaRankAllWorkItemBean>> getParentDakaRankAllWork(int punchTaskId,
      int stuId) {
    // Same two keys as getParentDakaRankAllList. The result here is a
    // List<ParentDakaRankAllWorkItemBean> instead of a single bean.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("punchTaskId", String.valueOf(punchTaskId));
    params.put("stuId", String.valueOf(stuId));
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getParentDakaRankAllWork(params))
        .flatMap(new BaseFunc<List<ParentDakaRankAllWorkItemBean>>());
  }

  @Override
  public Observable<Integer> releaseDaka(ParentReleaseDakaBean bean) {
    // Sends the ParentReleaseDakaBean directly with no logged parameter map. The Integer result is
    // produced by BaseFunc<Integer>.
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).releaseDaka(bean))
        .flatMap(new BaseFunc<Integer>());
  }

  @Override
  public Observable<Integer> like(int type, int stuId, int punchStudentRecordId) {
    // Builds the request body from the three arguments. Any other fields of ParentLikeCommentBean
    // keep the values its constructor leaves, because only type, stuId and punchStudentRecordId
    // are assigned.
    ParentLikeCommentBean bean = new ParentLikeCommentBean();
    bean.type = type;
    bean.stuId = stuId;
    bean.punchStudentRecordId = punchStudentRecordId;
    // Like releaseDaka, the body object is sent instead of a map, and the reply is reduced to an
    // Integer by BaseFunc<Integer>.
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).like(bean))
        .flatMap(new BaseFunc<Integer>());
  }

  @Override
  public Observable<ParentReleaseDakaSuccessBean> getDakaSuccessImage(int punchStudentRecordId) {
    // punchStudentRecordId is an int converted to its decimal string, for example 305 becomes
    // "305".
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("punchStudentRecordId", String.valueOf(punchStudentRecordId));
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getDakaSuccessImage(params))
        .flatMap(new BaseFunc<ParentReleaseDakaSuccessBean>());
  }

  @Override
  public Observable<ListDto<SelectCourseBean>> getSelectCoursesList(int studentId, int pageNumber) {
    // The course methods send the student under the key studentId, not stuId as most other methods
    // do.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("studentId", String.valueOf(studentId));
    params.put("pageNumber", String.valueOf(pageNumber));
    params.put("pageSize", "10");
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getSelectCoursesList(params))
        .flatMap(new BaseFunc<ListDto<SelectCourseBean>>());
  }

  @Override
  public Observable<List<SelectCourseItemBean>> getMySelectCourse(int studentId) {
    // Not paged: only studentId is sent, and all of the student's course items return in one list.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("studentId", String.valueOf(studentId));
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getMySelectCourse(params))
        .flatMap(new BaseFunc<List<SelectCourseItemBean>>());
  }

  @Override
  public Observable<List<SelectCourseItemBean>> getSelectCourse(int planId) {
    // Looks courses up by planId alone, with no student key, and returns the same
    // SelectCourseItemBean type as getMySelectCourse.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("planId", String.valueOf(planId));
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getSelectCourse(params))
        .flatMap(new BaseFunc<List<SelectCourseItemBean>>());
  }

  @Override
  public Observable<SelectCourseItemBean> getSelectCourseDetail(int planClassId, int studentId) {
    // Uses the same planClassId and studentId keys as applySelectCourse; the two differ only in
    // the endpoint and the result type.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("planClassId", String.valueOf(planClassId));
    params.put("studentId", String.valueOf(studentId));
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).getSelectCourseDetail(params))
        .flatMap(new BaseFunc<SelectCourseItemBean>());
  }

  @Override
  public Observable<Boolean> applySelectCourse(int planClassId, int studentId) {
    // The reply is reduced to a Boolean by BaseFuncBoolean.
    Map<String, String> params = ParmsUtils.getLoggedParms();
    params.put("planClassId", String.valueOf(planClassId));
    params.put("studentId", String.valueOf(studentId));
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).applySelectCourse(params))
        .flatMap(new BaseFuncBoolean());
  }

  @Override
  public Observable<checkSelectCourseBean> checkSelectCourse(int studentId) {
    Map<String, String> params = ParmsUtils.getLoggedParms();
    // The studentId argument is sent under the key stuId, unlike the other course methods, which
    // use the key studentId.
    params.put("stuId", String.valueOf(studentId));
    return ObservableHelp.excute(
        RetrofitFactory.getInstance().create(ParentApi.class).checkSelectCourse(params))
        .flatMap(new BaseFunc<checkSelectCourseBean>());
  }
}
