/*
 * Pairs one page of class-album messages with a separate list of unread ones, both typed on
 * ClassAlbumMsgBean; it is the result that MessageRepository.getClassAlbumMsg unwraps.
 */
package com.cmcc.amazingclass.message.bean.dto;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.message.bean.ClassAlbumMsgBean;

import java.io.Serializable;
import java.util.List;

public class ClassAlbumMsgDto implements Serializable {
    /**
     * A plain List kept outside the paged wrapper below.
     */
    private List<ClassAlbumMsgBean> notReadList;
    /**
     * Paged wrapper; the repository asks for 20 items per page.
     */
    private ListDto<ClassAlbumMsgBean> page;

    public List<ClassAlbumMsgBean> getNotReadList() {
        return notReadList;
    }

    public void setNotReadList(List<ClassAlbumMsgBean> notReadList) {
        this.notReadList = notReadList;
    }

    public ListDto<ClassAlbumMsgBean> getPage() {
        return page;
    }

    public void setPage(ListDto<ClassAlbumMsgBean> page) {
        this.page = page;
    }
}
