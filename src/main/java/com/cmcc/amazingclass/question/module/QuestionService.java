/*
 * Defines the question module's remote operations as RxJava Observables of payload types, so
 * callers receive templates, lists, details or a Boolean rather than the BaseResp wrapper.
 * QuestionRepository implements it and is what QuestionModuleFactory hands out.
 */
package com.cmcc.amazingclass.question.module;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.question.bean.ParentQuestionListItemBean;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.bean.QuestionClassBean;
import com.cmcc.amazingclass.question.bean.QuestionSubmitItemBean;
import com.cmcc.amazingclass.question.bean.QuestionTemplateBean;
import com.cmcc.amazingclass.question.bean.TeacherQuestListItemBean;
import com.cmcc.amazingclass.question.bean.request.CreateQuestionQst;
import com.cmcc.amazingclass.question.bean.request.SubmitQuestionQst;

import io.reactivex.Observable;

import java.util.List;

public interface QuestionService {
    Observable<ListDto<QuestionTemplateBean>> getQuestionTemplateList(String pageNumber);

    Observable<QuestionBean> getQuestionDetail(String templatePaperId);

    /**
     * The url picks the endpoint at runtime. classId and stuId are ints here, while most other ids
     * are passed as strings.
     */
    Observable<List<QuestionBean.QuestionListBean.SelectListBean>> getSpeciaSelectList(String url, int classId, int stuId);

    Observable<ListDto<TeacherQuestListItemBean>> getTeacherQuestionList(String name,String pageNumber);

    /**
     * templatePaperId is an int here, but getQuestionDetail takes it as a String.
     */
    Observable<List<QuestionClassBean>> getClassList(int templatePaperId);

    Observable<Boolean> createQuestion(CreateQuestionQst mCreateQuestionQst);

    Observable<QuestionBean> getTeacherQuestionDetail(String studentPaperId);

    Observable<List<QuestionSubmitItemBean>> getTeacherQuestionSubmit(String studentPaperId);

    Observable<ListDto<ParentQuestionListItemBean>> getParentQuestionList(String stuId, String pageNumber);

    Observable<QuestionBean> getParentQuestionDetail(String studentPaperParentId);

    Observable<Boolean> submitParentQuestion(SubmitQuestionQst questionQst);

    Observable<Boolean> questionRemind(String studentPaperId);

    Observable<Boolean> closeQuestion(String studentPaperId);

    Observable<Boolean> openQuestion(String studentPaperId);

    /**
     * Takes the same SubmitQuestionQst as submitParentQuestion; only the endpoint differs.
     */
    Observable<Boolean> editQuestion(SubmitQuestionQst questionQst);
}
