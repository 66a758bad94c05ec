/*
 * View contract that displays a list of pushed-model beans and can close the screen. It supplies
 * no ids.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.school.bean.PushedModelBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IScorePushedSetting extends BaseView {
    void showPushedModelList(List<PushedModelBean> data);

    void finishAty();
}
