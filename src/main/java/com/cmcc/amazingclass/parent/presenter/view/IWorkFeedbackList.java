/*
 * Supplies the student id as an int and the homework id as a long, and receives submission detail
 * lists.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IWorkFeedbackList extends BaseView {
    void workFeedbacakList(List<SubmitDetailBean> list);
    int getStuId();
    long getHomeWorkId();
}
