/*
 * Supplies student and punch task ids as ints and the unread id list as a single string. A refresh
 * takes two item lists at once, while an append takes only one.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.ParentDakaNoReadMsgItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IParentDakaNoReadMsg extends BaseView {
    void refreshNoReadData(List<ParentDakaNoReadMsgItemBean> list1,final List<ParentDakaNoReadMsgItemBean> list2);
    void addNoReadData(List<ParentDakaNoReadMsgItemBean> list);
    void loadCompleteNoDatas();
    String getNoReadIdList();
    int getStuId();
    int getPunchTaskId();

}
