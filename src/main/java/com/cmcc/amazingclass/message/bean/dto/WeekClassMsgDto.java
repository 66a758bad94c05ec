/*
 * Has the same shape as ClassAlbumMsgDto but for WeekClassMsgBean: one page plus an unread list,
 * returned by MessageRepository.getWeekClassMsg.
 */
package com.cmcc.amazingclass.message.bean.dto;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.message.bean.WeekClassMsgBean;

import java.io.Serializable;
import java.util.List;

public class WeekClassMsgDto implements Serializable {

    /**
     * Filled with pages of 10, the size that getWeekClassMsg sends.
     */
    private ListDto<WeekClassMsgBean> page;
    private List<WeekClassMsgBean> notReadList;

    public ListDto<WeekClassMsgBean> getPage() {
        return page;
    }

    public void setPage(ListDto<WeekClassMsgBean> page) {
        this.page = page;
    }

    public List<WeekClassMsgBean> getNotReadList() {
        return notReadList;
    }

    public void setNotReadList(List<WeekClassMsgBean> notReadList) {
        this.notReadList = notReadList;
    }
}
