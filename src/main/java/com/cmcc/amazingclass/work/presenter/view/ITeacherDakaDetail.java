/*
 * View contract keyed by an int punch task id. It displays a DakaDetailBean, is told when closing
 * or deleting succeeded, and receives a ShareBean to share.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.work.bean.DakaDetailBean;
import com.cmcc.amazingclass.work.bean.ShareBean;
import com.velradex.core.presenter.view.BaseView;

public interface ITeacherDakaDetail extends BaseView {

    int getPunchTaskId();

    void showTeacherDakaDetail(DakaDetailBean dakaDetail);

    void closeSuccess();

    void deleteSuccess();

    void share(ShareBean shareBean);
}
