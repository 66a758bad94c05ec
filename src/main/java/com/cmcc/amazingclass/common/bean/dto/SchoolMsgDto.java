/*
 * Pairs one page of SchoolMsgBean notices with its pageNumber, in the same shape as the report
 * page; list stays null and pageNumber 0 until set, with no page base fixed here.
 */
package com.cmcc.amazingclass.common.bean.dto;

import com.cmcc.amazingclass.common.bean.SchoolMsgBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of school notices.
 */
public class SchoolMsgDto implements Serializable {
    private List<SchoolMsgBean> list;
    private int pageNumber;

    public List<SchoolMsgBean> getList() {
        return list;
    }

    public void setList(List<SchoolMsgBean> list) {
        this.list = list;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
