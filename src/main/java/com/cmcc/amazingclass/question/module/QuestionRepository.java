/*
 * Implements QuestionService by building request parameters, calling the matching QuestionApi
 * endpoint and unwrapping the server's BaseResp envelope. Map-based calls start from
 * ParmsUtils.getLoggedParms(), add their own entries, and hand the map to a Retrofit proxy created
 * through RetrofitFactory.getInstance(). Each call goes through ObservableHelp.excute, then
 * flatMap with BaseFunc or BaseFuncBoolean turns the BaseResp into the payload type the method
 * declares. Nothing is kept between calls, so each method builds a fresh map and proxy.
 */
package com.cmcc.amazingclass.question.module;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.cmcc.amazingclass.question.api.QuestionApi;
import com.cmcc.amazingclass.question.bean.ParentQuestionListItemBean;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.bean.QuestionClassBean;
import com.cmcc.amazingclass.question.bean.QuestionSubmitItemBean;
import com.cmcc.amazingclass.question.bean.QuestionTemplateBean;
import com.cmcc.amazingclass.question.bean.TeacherQuestListItemBean;
import com.cmcc.amazingclass.question.bean.request.CreateQuestionQst;
import com.cmcc.amazingclass.question.bean.request.SubmitQuestionQst;
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.BaseFuncBoolean;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class QuestionRepository implements QuestionService {

    @Override
    public Observable<ListDto<QuestionTemplateBean>> getQuestionTemplateList(String pageNumber) {
        // Logged-in parameters come first. Map.put replaces an existing entry with the same key,
        // so the page keys written next take precedence over any entry of that name.
        Map<String,String> map=ParmsUtils.getLoggedParms();
        map.put("pageNumber",pageNumber);
        // Templates are fetched 20 per page, while the teacher and parent lists use 10. pageNumber
        // is passed through exactly as given.
        map.put("pageSize","20");
        // BaseFunc maps BaseResp<ListDto<QuestionTemplateBean>> to
        // Observable<ListDto<QuestionTemplateBean>>, matching the return type. Every non-Boolean
        // method below follows the same pattern.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).getQuestionTemplateList(map)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<QuestionBean> getQuestionDetail(String templatePaperId) {
        Map<String,String> map=ParmsUtils.getLoggedParms();
        map.put("templatePaperId",templatePaperId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).getQuestionDetail(map)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<List<QuestionBean.QuestionListBean.SelectListBean>> getSpeciaSelectList(String url, int classId, int stuId) {
        Map<String,String> map=ParmsUtils.getLoggedParms();
        // The query map holds only strings, so the ints are turned into decimal strings by
        // concatenation; for example, classId 42 becomes "42".
        map.put("classId",classId+"");
        map.put("stuId",stuId+"");
        // The caller-supplied url fills the @Url parameter, so this request's endpoint is chosen
        // at runtime rather than fixed in QuestionApi.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).getSpeciaSelectList(url,map)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<ListDto<TeacherQuestListItemBean>> getTeacherQuestionList(String name,String pageNumber) {
        Map<String,String> map=ParmsUtils.getLoggedParms();
        map.put("name",name);
        map.put("pageNumber",pageNumber);
        map.put("pageSize","10");
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).getTeacherQuestionList(map)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<List<QuestionClassBean>> getClassList(int templatePaperId) {
        Map<String,String> map=ParmsUtils.getLoggedParms();
        map.put("templatePaperId",templatePaperId+"");
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).getClassList(map)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<Boolean> createQuestion(CreateQuestionQst body) {
        // Body-only calls skip getLoggedParms, so logged-in values reach the server only if the
        // request object carries them. BaseFuncBoolean unwraps the BaseResp<Boolean> result.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).createQuestion(body)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<QuestionBean> getTeacherQuestionDetail(String studentPaperId) {
        Map<String,String> map=ParmsUtils.getLoggedParms();
        map.put("studentPaperId",studentPaperId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).getTeacherQuestionDetail(map)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<List<QuestionSubmitItemBean>> getTeacherQuestionSubmit(String studentPaperId) {
        Map<String,String> map=ParmsUtils.getLoggedParms();
        map.put("studentPaperId",studentPaperId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).getTeacherQuestionSubmit(map)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<ListDto<ParentQuestionListItemBean>> getParentQuestionList(String stuId,String pageNumber) {
        Map<String,String> map=ParmsUtils.getLoggedParms();
        map.put("stuId",stuId);
        map.put("pageNumber",pageNumber);
        map.put("pageSize","10");
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).getParentQuestionList(map)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<QuestionBean> getParentQuestionDetail(String studentPaperParentId) {
        Map<String,String> map=ParmsUtils.getLoggedParms();
        // Parent detail is keyed on studentPaperParentId, whereas the teacher detail and
        // submit-list calls above are keyed on studentPaperId.
        map.put("studentPaperParentId",studentPaperParentId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).getParentQuestionDetail(map)).flatMap(new BaseFunc<>());
    }

    @Override
    public Observable<Boolean> submitParentQuestion(SubmitQuestionQst body) {
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).submitParentQuestion(body)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> questionRemind(String studentPaperId) {
        Map<String,String> map=ParmsUtils.getLoggedParms();
        map.put("studentPaperId",studentPaperId);
        // Reminder, close and open are each keyed on studentPaperId alone and all share the
        // Boolean unwrapping.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).questionRemind(map)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> closeQuestion(String studentPaperId) {
        Map<String,String> map=ParmsUtils.getLoggedParms();
        map.put("studentPaperId",studentPaperId);
        // Although this is sent as POST, the map ends up in the URL query string because
        // QuestionApi declares it with @QueryMap.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).closeQuestion(map)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> openQuestion(String studentPaperId) {
        Map<String,String> map=ParmsUtils.getLoggedParms();
        map.put("studentPaperId",studentPaperId);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).openQuestion(map)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> editQuestion(SubmitQuestionQst body) {
        // Edit reuses SubmitQuestionQst, the same request type as the parent submit, but posts it
        // to edit.json.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(QuestionApi.class).editQuestion(body)).flatMap(new BaseFuncBoolean());
    }
}
