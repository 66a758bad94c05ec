/*
 * View contract keyed by an int punch task id and a long date. It receives the record list, a
 * DakaRecordItemBean for a like or a comment, and an int record id to shield.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.work.bean.DakaRecordItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ITeacherDakaRecordHaved extends BaseView {

    int getPunchTaskId();

    long getDate();

    void haveList(List<DakaRecordItemBean> datas);

    void like(DakaRecordItemBean recordItemBean);

    void comment(DakaRecordItemBean recordItemBean);

    void shield(int recordId);
}
