/*
 * Callbacks through which a presenter gives the class album message screen either a first page of
 * messages or a further page.
 */
package com.cmcc.amazingclass.message.presenter.view;

import com.cmcc.amazingclass.message.bean.ClassAlbumMsgBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IClassMsg extends BaseView {

    void showClassAlbumMessageList(List<ClassAlbumMsgBean> classAlbumMsgBeanList);

    void addClassAlbumMessageList(List<ClassAlbumMsgBean> classAlbumMsgBeanList);
}
