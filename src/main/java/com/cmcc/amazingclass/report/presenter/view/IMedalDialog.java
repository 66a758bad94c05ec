/*
 * View for a medal dialog that shows medal choices and reacts when a medal is awarded.
 */
package com.cmcc.amazingclass.report.presenter.view;

import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IMedalDialog extends BaseView {
    void showDialogMedalList(List<MedalDialogItemBean> items);//展示勋章对话框列表
    void awardMedal();//颁发
}
