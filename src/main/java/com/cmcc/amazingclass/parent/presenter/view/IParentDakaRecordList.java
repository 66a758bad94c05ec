/*
 * Supplies the student id, the punch task id and a day time as a long; receives a record bean and
 * like updates.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.ParentDakaRecordBean;
import com.velradex.core.presenter.view.BaseView;

public interface IParentDakaRecordList extends BaseView {
    void showRecordList(ParentDakaRecordBean parentDakaRecordBean);

    int getStuId();

    long getDayTime();

    int getPunchTaskId();

    void like(int relateId, int checkState, int likeNumber);
}
