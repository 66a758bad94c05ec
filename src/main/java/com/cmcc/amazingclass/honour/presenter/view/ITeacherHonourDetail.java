/*
 * Teacher's honour detail view. It supplies an integer honour id, shows the honour and receives
 * medal choices, and it is notified after a deletion or after a verification is approved.
 */
package com.cmcc.amazingclass.honour.presenter.view;

import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ITeacherHonourDetail extends BaseView {

    int getHonourId();

    void showHonourData(HonourBean honourBean);

    void deleteFinish();

    void getMedalList(List<MedalDialogItemBean> medalList);

    void agreeVerifyHonourSuccess();

}
