/*
 * Declares the week-scoring operations, each returning an RxJava Observable. Queries emit beans,
 * lists or a ListDto page, and most writes emit a Boolean. scoreWeekClass is the exception and
 * emits a list of integers. Id lists are passed as single strings, and some reports take a raw
 * parameter map. WeekModuleFactory supplies WeekRepository as the implementation.
 */
package com.cmcc.amazingclass.week.module;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface WeekService {

    Observable<List<WeekTeacherBean>> getWeekTeacherList();

    /**
     * userIds is one string holding all ids, which is sent unchanged.
     */
    Observable<Boolean> addWeekTeacher(String userIds);

    Observable<Boolean> deleteWeekTeacher(String userIds);

    Observable<List<WeekTeacherBean>> getUnWeekTeacherList();

    Observable<List<WeekClassBean>> getWeekScoreClassList();

    Observable<List<WeekSkillBean>> getWeekScoreSkillList();

    Observable<ChooseWeekSkillTypeBean> getDefaultWeekScoreSkillList();

    /**
     * score is a String and is sent as the frequency value. skillPropertyId is sent as
     * schoolSkillId.
     */
    Observable<List<Integer>> scoreWeekClass(String classIds, String skillPropertyId, String score);

    /**
     * In WeekRepository, urls and content may be null or empty, and in either case they are left
     * out of the request.
     */
    Observable<Boolean> gradeAddNote(String ids, String urls, String content);

    /**
     * skillType and score are sent as skillPropertyId and skillValue.
     */
    Observable<Boolean> createSkill(String iconUrl, String skillName, String skillType, String score);

    Observable<Boolean> deleteWeekSkill(String ids);

    Observable<Boolean> editWeekSkill(String id, String skillIconUrl, String skillName,
                                             String skillPropertyId, String skillValue);

    /**
     * map is merged over the logged-in parameters and must not be null.
     */
    Observable<ListDto<WeekReportScoreBean>> getWeekScoreList(Map<String, String> map);

    Observable<WeekScoreReportBean> getWeekClassScoreReport(Map<String, String> map);

    Observable<Boolean> deleteWeekScore(String ids);

    /**
     * map follows the same merge rule as getWeekScoreList.
     */
    Observable<List<WeekClassRankBean>> getWeekClassRank(Map<String, String> map);

    Observable<Boolean> reSetWeekScore();

    Observable<Boolean> superMangerOpenWeek();

    Observable<List<WeekSkillTypeBean>> getWeekSkillType();

    /**
     * The result type matches getDefaultWeekScoreSkillList, but this call sends the chosen
     * skillPropertyId.
     */
    Observable<ChooseWeekSkillTypeBean> chooseWeekSkillType(String skillPropertyId);

    Observable<List<WeekSkillGradeBean>> getGrades();

    Observable<List<WeekDetailSkillTypeBean>> getweekTypeSkill();
}
