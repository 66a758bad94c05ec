/*
 * Callbacks for the lesson home screen: the selected class id, the teaching ranking list and the
 * unread message count.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.cmcc.amazingclass.lesson.bean.TeacherSortBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ILessonHome extends BaseView {

    /**
     * 获取被选中班级id
     */
    String getClassId();

    /**
     * 教学排行
     * @param list
     */
    void teacherSorts(List<TeacherSortBean> list);

    void getNoreadMsg(int noreadMsg);
}
