/*
 * View contract for a student's questionnaire list: getStudentId supplies the student, and two
 * callbacks take ParentQuestionListItemBean lists, one to show items and one to add more.
 */
package com.cmcc.amazingclass.question.presenter.view;

import com.cmcc.amazingclass.question.bean.ParentQuestionListItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IParentQuestionList extends BaseView {
    int getStudentId();
    void showItemDatas(List<ParentQuestionListItemBean> datas);
    void addItemDatas(List<ParentQuestionListItemBean> datas);
}
