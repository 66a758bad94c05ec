/*
 * View contract that supplies the school id, takes mail lists through show and add methods,
 * toggles load-more and refreshes one item by position.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.ReceiveMailBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IReceiveMail extends BaseView {
    String getSchoolId();

    void showReceiveMailList(List<ReceiveMailBean> data);

    void addReceiveMailList(List<ReceiveMailBean> data);

    void isShowLoadMore(boolean isShow);

    void notifyItemChanged(int position);
}
