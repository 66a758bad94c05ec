package com.cmcc.amazingclass.question.bean.request;

import com.cmcc.amazingclass.question.bean.QuestionBean;
import java.util.List;

/**
 * Body of a questionnaire release: the template, the class ids and an optional end time ("yyyy-MM-dd HH:mm").
 */
public class CreateQuestionQst {

    private List<Integer> classIdList;
    private String endTime;
    private QuestionBean templatePaper;

    public void setClassIdList(List<Integer> classIdList) {
        this.classIdList = classIdList;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTemplatePaper(QuestionBean templatePaper) {
        this.templatePaper = templatePaper;
    }
}
