/*
 * The request body for submitting or editing a parent's answers: the studentPaperParentId paper id
 * plus the chosen SelectListBean entries.
 */
package com.cmcc.amazingclass.question.bean.request;

import com.cmcc.amazingclass.question.bean.QuestionBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitQuestionQst implements Serializable{
    /**
     * Defaults to 0 when never set, and 0 is then sent as the id.
     */
    private int studentPaperParentId;
    /**
     * Starts as an empty ArrayList, so callers can add selections straight to the list returned by
     * getSelectList. The list is null only if setSelectList(null) is called.
     */
    private List<QuestionBean.QuestionListBean.SelectListBean> selectList=new ArrayList<>();

    public int getStudentPaperParentId() {
        return studentPaperParentId;
    }

    public void setStudentPaperParentId(int studentPaperParentId) {
        this.studentPaperParentId = studentPaperParentId;
    }

    public List<QuestionBean.QuestionListBean.SelectListBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<QuestionBean.QuestionListBean.SelectListBean> selectList) {
        this.selectList = selectList;
    }
}
