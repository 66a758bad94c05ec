/*
 * Teacher questionnaire list view: getSearchName supplies the filter text, and two callbacks
 * receive TeacherQuestListItemBean lists, one to show a list and one to add more items.
 */
package com.cmcc.amazingclass.question.presenter.view;

import com.cmcc.amazingclass.question.bean.TeacherQuestListItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ITeacherQuestionList extends BaseView {
    void showTeacherQuestListItenBeans(List<TeacherQuestListItemBean> teacherQuestListItemBeanList);
    void addTeacherQuestListItenBeans(List<TeacherQuestListItemBean> questBeanList);
    String getSearchName();
}
