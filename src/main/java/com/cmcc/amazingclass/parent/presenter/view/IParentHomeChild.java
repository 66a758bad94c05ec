/*
 * Has no getters: it is told to open the add-child screen or show an empty state, and receives
 * child info, a child list or a course-selection check result.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.cmcc.amazingclass.parent.bean.ChildListBean;
import com.cmcc.amazingclass.parent.bean.checkSelectCourseBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IParentHomeChild extends BaseView {
    void startAddChildAty();
    void showChildEmpty();
    void showChildInfo(ChildScoreDataBean childInfo);
    void showChildList(List<ChildListBean> list);
    void haveSelectCourse(checkSelectCourseBean courseBean);
}
