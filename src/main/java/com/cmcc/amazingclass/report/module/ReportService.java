/*
 * Contract for report data calls, implemented by ReportRepository and handed out by
 * ReportModuleFactory. Every method returns an RxJava Observable. Queries emit a bean, a list or a
 * ListDto page, and actions such as awarding, liking or withdrawing emit a Boolean. Methods taking
 * a Map send its entries as extra request parameters on top of the logged-in ones.
 */
package com.cmcc.amazingclass.report.module;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.bean.dto.ReportDto;
import com.cmcc.amazingclass.report.bean.ClassQualityAppraiseBean;
import com.cmcc.amazingclass.report.bean.ImageAndTextScoreBean;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.bean.MedalListBean;
import com.cmcc.amazingclass.report.bean.ParentReportBean;
import com.cmcc.amazingclass.report.bean.PersonMedalBean;
import com.cmcc.amazingclass.report.bean.ReportScoreBean;
import com.cmcc.amazingclass.report.bean.ReportSubjectBean;
import com.cmcc.amazingclass.report.bean.StudentQualityDetailBean;
import com.cmcc.amazingclass.report.bean.StudentRankBean;
import com.cmcc.amazingclass.report.bean.StudentScoreReportPieChartBean;
import com.cmcc.amazingclass.report.bean.StudentTotalScoreBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 在线报告，含家长的德育周评等
 */
public interface ReportService {

    Observable<ReportDto> getReportList(String currentPage);

    Observable<StudentTotalScoreBean> getStuTotalScore(Map<String, String> map);

    Observable<List<ReportSubjectBean>> getSubjectList(Map<String, String> map);

    Observable<ListDto<ReportScoreBean>> getScorePage(Map<String, String> map);

    Observable<ListDto<ImageAndTextScoreBean>> getScoreNoteAndImgPage(Map<String, String> map);

    Observable<List<StudentRankBean>> getStuRank(Map<String, String> map);

    /**
     * currentPage and stuId are sent as given; the implementation fixes the page size.
     */
    Observable<ListDto<ParentReportBean>> getParentReportPage(String currentPage, String stuId);

    Observable<PersonMedalBean> getPersonMedalList(String uId);

    Observable<List<MedalListBean>> getMedalList(String classId);

    Observable<ClassQualityAppraiseBean> getQualityAppraiseList(String classId);

    Observable<List<StudentQualityDetailBean>> getQualityDetail(String stuId);

    /**
     * classId and honorLevelName may be null or empty, and the implementation then leaves them
     * out; type is always sent.
     */
    Observable<List<MedalDialogItemBean>> getDialogMedalList(String classId, String honorLevelName, String type);

    Observable<Boolean> awardMedal(long medalId, String studentList);

    Observable<Boolean> sureAndLike(int scoreId);

    /**
     * A type of 3 uses publicFamilyId and ignores stuHonorId; any other type uses stuHonorId and
     * ignores publicFamilyId.
     */
    Observable<Boolean> awardHonorAndFamilyMedal(int type, long publicFamilyId, int stuHonorId, long medalId);

    /**
     * medalStudentId names the student's award record, alongside the medalId it belongs to.
     */
    Observable<Boolean> medalWithdraw(long medalId, long medalStudentId);

    Observable<StudentScoreReportPieChartBean> getPercents(Map<String, String> map);
}
