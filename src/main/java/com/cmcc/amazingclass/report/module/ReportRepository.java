/*
 * Implements ReportService by turning each call into a request on ReportApi. Every method starts
 * from the map that ParmsUtils.getLoggedParms() returns and adds its own keys as strings. It then
 * creates the ReportApi proxy from the shared RetrofitFactory instance and passes the call through
 * ObservableHelp.excute. Finally it flatMaps the result with BaseFunc<T> to yield the bean, or
 * with BaseFuncBoolean to yield a Boolean. The class has no fields, so nothing is kept between
 * calls.
 */
package com.cmcc.amazingclass.report.module;

import android.text.TextUtils;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.bean.dto.ReportDto;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.cmcc.amazingclass.report.api.ReportApi;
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
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.BaseFuncBoolean;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 在线报告，含家长的德育周评等
 */
public class ReportRepository implements ReportService {


    @Override
    public Observable<ReportDto> getReportList(String currentPage) {
        // Pages are requested ten at a time, and currentPage is sent as given under pageNumber.
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("pageNumber", currentPage);
        map.put("pageSize", "10");
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).getReportList(map))
                .flatMap(new BaseFunc<ReportDto>());

    }

    //获取学生总分
    @Override
    public Observable<StudentTotalScoreBean> getStuTotalScore(Map<String, String> map) {
        // Caller keys are merged after the logged parameters, so a caller key equal to a logged
        // key replaces its value. Every Map-taking method below uses the same merge order.
        Map<String, String> params = ParmsUtils.getLoggedParms();
        params.putAll(map);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).getStuTotalScore(params))
                .flatMap(new BaseFunc<StudentTotalScoreBean>());
    }

    //获得成绩项目
    @Override
    public Observable<List<ReportSubjectBean>> getSubjectList(Map<String, String> map) {
        // Same merge as getStuTotalScore; the response is unwrapped into a list of
        // ReportSubjectBean.
        Map<String, String> aMap = ParmsUtils.getLoggedParms();
        aMap.putAll(map);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).getSubjectList(aMap))
                .flatMap(new BaseFunc<List<ReportSubjectBean>>());
    }

    //成绩列表
    @Override
    public Observable<ListDto<ReportScoreBean>> getScorePage(Map<String, String> map) {
        // Caller-supplied paging or filter keys pass straight through the merge; the result is one
        // ListDto page of ReportScoreBean.
        Map<String, String> aMap = ParmsUtils.getLoggedParms();
        aMap.putAll(map);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).getScorePage(aMap))
                .flatMap(new BaseFunc<ListDto<ReportScoreBean>>());
    }

    //晒图列表
    @Override
    public Observable<ListDto<ImageAndTextScoreBean>> getScoreNoteAndImgPage(Map<String, String> map) {
        Map<String, String> aMap = ParmsUtils.getLoggedParms();
        aMap.putAll(map);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).getScoreNoteAndImgPage(aMap))
                .flatMap(new BaseFunc<ListDto<ImageAndTextScoreBean>>());
    }

    //成绩排名
    @Override
    public Observable<List<StudentRankBean>> getStuRank(Map<String, String> map) {
        // The server's rank rows arrive as StudentRankBean objects through BaseFunc rather than
        // through StudentRankBean's own JSON helpers.
        Map<String, String> aMap = ParmsUtils.getLoggedParms();
        aMap.putAll(map);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).getStuRank(aMap))
                .flatMap(new BaseFunc<List<StudentRankBean>>());
    }

    //获取家长上报
    @Override
    public Observable<ListDto<ParentReportBean>> getParentReportPage(String currentPage, String stuId) {
        // stuId and currentPage are put as given, with the same fixed page size of 10 as
        // getReportList.
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("stuId", stuId);
        map.put("pageNumber", currentPage);
        map.put("pageSize", "10");
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).getParentReportPage(map))
                .flatMap(new BaseFunc<ListDto<ParentReportBean>>());
    }

    @Override
    public Observable<PersonMedalBean> getPersonMedalList(String uId) {
        // The uId argument goes out under the key stuId.
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("stuId", uId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).getPersonMedalList(map))
                .flatMap(new BaseFunc<PersonMedalBean>());
    }

    @Override
    public Observable<List<MedalListBean>> getMedalList(String classId) {
        // classId is the only key added to the logged parameters.
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("classId", classId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).getMedalList(map))
                .flatMap(new BaseFunc<List<MedalListBean>>());
    }

    @Override
    public Observable<ClassQualityAppraiseBean> getQualityAppraiseList(String classId) {
        // Same single classId key as getMedalList; the result is one ClassQualityAppraiseBean
        // holding the ranked rows.
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("classId", classId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).getQualityAppraiseList(map))
                .flatMap(new BaseFunc<ClassQualityAppraiseBean>());
    }

    @Override
    public Observable<List<StudentQualityDetailBean>> getQualityDetail(String stuId) {
        // Sends stuId alone; the response is a list of StudentQualityDetailBean.
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("stuId", stuId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).getQualityDetail(map))
                .flatMap(new BaseFunc<List<StudentQualityDetailBean>>());
    }

    @Override
    public Observable<List<MedalDialogItemBean>> getDialogMedalList(String classId, String honorLevelName, String type) {
        // TextUtils.isEmpty is true for null or zero length, so an empty classId or honorLevelName
        // is left out of the request entirely, while type is always put. For example, ("", "A",
        // "2") sends honorLevelName=A and type=2 but no classId.
        Map<String, String> map = ParmsUtils.getLoggedParms();
        if (!TextUtils.isEmpty(classId)) {
            map.put("classId", classId);
        }
        if (!TextUtils.isEmpty(honorLevelName)) {
            // honorLevelName is a non-empty String here, so String.valueOf returns it unchanged.
            map.put("honorLevelName", String.valueOf(honorLevelName));
        }
        map.put("type", type);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).getDialogMedalList(map))
                .flatMap(new BaseFunc<List<MedalDialogItemBean>>());
    }

    @Override
    public Observable<Boolean> awardMedal(long medalId, String studentList) {
        // studentList is forwarded unchanged as studentIdList, so the caller decides its format.
        // medalId is converted with String.valueOf, so 42L becomes "42".
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("medalId", String.valueOf(medalId));
        map.put("studentIdList", studentList);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).awardMedal(map))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> sureAndLike(int scoreId) {
        // scoreId becomes a decimal string; BaseFuncBoolean reduces the response to a Boolean.
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("scoreId", String.valueOf(scoreId));
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).sureAndLike(map))
                .flatMap(new BaseFuncBoolean());
    }

    @Override   //颁发荣誉勋章
    public Observable<Boolean> awardHonorAndFamilyMedal(int type, long publicFamilyId, int stuHonorId, long medalId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("medalId", String.valueOf(medalId));
        map.put("type", String.valueOf(type));
        // type decides which id goes out. A type of 3 sends publicFamilyId as familyPerformanceId;
        // any other value sends stuHonorId. The other id is never sent. For example, type 3 with
        // publicFamilyId 12 yields familyPerformanceId=12 and no stuHonorId. Both branches call
        // the same awardHonorMedal endpoint.
        if (type == 3) {
            map.put("familyPerformanceId", String.valueOf(publicFamilyId));
        } else {
            map.put("stuHonorId", String.valueOf(stuHonorId));
        }
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).awardHonorMedal(map))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> medalWithdraw(long medalId, long medalStudentId) {
        // Both ids go out as decimal strings under medalId and medalStudentId; the response is
        // reduced to a Boolean.
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("medalId", String.valueOf(medalId));
        map.put("medalStudentId", String.valueOf(medalStudentId));
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).medalWithdraw(map))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<StudentScoreReportPieChartBean> getPercents(Map<String, String> map) {
        // Same merge as the other Map-taking methods; the response becomes a
        // StudentScoreReportPieChartBean with score slices and colors.
        Map<String, String> aMap = ParmsUtils.getLoggedParms();
        aMap.putAll(map);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(ReportApi.class).getPercents(aMap))
                .flatMap(new BaseFunc<StudentScoreReportPieChartBean>());
    }
}
