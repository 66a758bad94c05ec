/*
 * Receives home message lists through show and add callbacks and a single app message bean.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.common.bean.AppMessageBean;
import com.cmcc.amazingclass.parent.bean.HomeMessageDto;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IParentHomeMsg extends BaseView {
    void showHomeMessage(List<HomeMessageDto.ListBean> list);
    void addHomeMessage(List<HomeMessageDto.ListBean> list);
    void showAppMessage(AppMessageBean bean);

    /**
     * Success is reported against an int list position rather than an id.
     */
    void verifyTranscriptSuccess(int position);
}
