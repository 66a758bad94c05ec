/*
 * Declares the operations on work items, submissions and punch tasks, each returning an RxJava
 * Observable. Callers subscribe to receive a typed result, or a Boolean for calls that only report
 * success. WorkModuleFactory.provideWorkService supplies WorkRepository as the implementation,
 * which builds each request from ParmsUtils.getLoggedParms() plus the arguments declared here. Ids
 * are String for the work calls and int for the punchTaskId calls, so callers convert them to
 * match.
 */
package com.cmcc.amazingclass.work.model;

import com.cmcc.amazingclass.classes.bean.ClassSubjectBean;
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.bean.WorkCheckBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface WorkService {

    Observable<ListDto<WorkBean>> getWorkList(String pageNumber);

    /**
     * WorkRepository sends this map as it is, without the getLoggedParms() entries that the other
     * calls start from.
     */
    Observable<Boolean> addWork(Map<String, String> map);

    Observable<Boolean> deleteWork(String id);

    Observable<List<WorkCheckBean>> getSeeStatus(String id);

    Observable<Boolean> remindCheck(String id, String stuIds);

    Observable<List<WorkCheckBean>> getVerifyList(String id);

    Observable<Boolean> remindVerify(String id, String stuIds);

    Observable<List<SubmitBean>> getSubmitList(String id);

    Observable<Boolean> remindSubmit(String id);

    /**
     * In WorkRepository, remarkVoiceSecond is only sent when Helper.isNotEmpty accepts
     * remarkVoice.
     */
    Observable<Boolean> commentSubmit(String ids, String markContent, String teacherMark, String remarkVoice,
                                      int remarkVoiceSecond, int isRevise);

    Observable<SubmitDetailBean> submitDetail(String id, String stuId);

    Observable<CommentNumBean> commentNum(String id);

    Observable<Boolean> seeSubmit(String id, String stuId);

    Observable<ListDto<WorkBean>> getTeacherStudyPlanList(String pageNumber);

    Observable<ListDto<WorkBean>> getTeacherNotifyList(String pageNumber);

    Observable<ListDto<WorkBean>> getTeacherTranscriptList(String pageNumber);

    Observable<List<WorkAdvertBean>> getAdvertList();

    Observable<List<UserSubjectBean>> getUserSubjectList();

    Observable<Boolean> shareToClassDy(String content, long familyPerformanceId, int visible);

    Observable<ListDto<FamilyShowItemBean>> getFamilyShowItems(String pageNumber, String classIds);

    /**
     * For releaseDaka, likePunch, commentPunch and teacherDakaShield, WorkRepository merges the
     * map over the getLoggedParms() entries, so its keys override matching ones.
     */
    Observable<Boolean> releaseDaka(Map<String, String> map);

    Observable<DakaDetailBean> getTeacherDakaDetail(int punchTaskId);

    Observable<Boolean> closeTeacherDakaDetail(int punchTaskId);

    Observable<Boolean> deleteTeacherDakaDetail(int punchTaskId);

    Observable<ListDto<TeacherDakaListItem>> getTeacherDakaList(int pageNumber);

    Observable<List<ChooseDakaModalBean>> getTeacherDakaModelList();

    Observable<List<ClassSubjectBean>> getDakaSubjects();

    /**
     * A date of 0 or less omits the date key. The two daka record queries take date and
     * punchTaskId in opposite orders.
     */
    Observable<List<TeacherDakaRecordNoHaveItemBean>> getDakaNoHaved(long date, int punchTaskId);

    Observable<List<DakaRecordItemBean>> getDakaHaved(int punchTaskId, long date);

    Observable<ShareBean> getShareInfo(int punchTaskId);

    Observable<Boolean> notifyParent(int punchTaskId);

    Observable<LikeAndCommentBean> likePunch(Map<String, String> map);

    Observable<List<DakaRecordHavedCommentBean>> commentPunch(Map<String, String> map);

    Observable<Integer> teacherDakaShield(Map<String, String> map);

    Observable<TeacherDakaStatisticsAllBean> getTeacherDakaStatisticsAll(int punchTaskId);

    Observable<TeacherDakaStatisticsAllBean> getTeacherDakaStatisticsToday(int punchTaskId);
}
