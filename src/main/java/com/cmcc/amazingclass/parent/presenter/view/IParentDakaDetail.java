/*
 * Supplies punch task and student ids as ints, and receives either a detail record or a share
 * record.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.work.bean.DakaDetailBean;
import com.cmcc.amazingclass.work.bean.ShareBean;
import com.velradex.core.presenter.view.BaseView;

public interface IParentDakaDetail extends BaseView {
    void showParentDakaDetail(DakaDetailBean parentDakaDetailBean);
    void share(ShareBean shareBean);

    int getPunchTaskId();

    int getStuId();
}
