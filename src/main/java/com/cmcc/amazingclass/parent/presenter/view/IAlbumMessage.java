/*
 * Exposes student and class id strings, and takes album message item lists through two callbacks
 * with the same signature. A third callback removes one comment, keyed by an int moment id.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.parent.bean.AlbumMessageDto;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IAlbumMessage extends BaseView {
    String getStudentId();
    String getClassId();

    void showAlbumMessage(List<AlbumMessageDto.ListBean> bean);

    void addAlbumMessage(List<AlbumMessageDto.ListBean> bean);

    void deleteComment(int momentId, CommentsBean commentsBean);
}
