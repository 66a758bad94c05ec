/*
 * Pairs one page of ReportBean items with its pageNumber; list is null and pageNumber 0 until set,
 * and nothing here fixes whether pages count from 0 or 1.
 */
package com.cmcc.amazingclass.common.bean.dto;

import com.cmcc.amazingclass.common.bean.ReportBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the report list.
 */
public class ReportDto implements Serializable {
    private List<ReportBean> list;
    private int pageNumber;

    public List<ReportBean> getList() {
        return list;
    }

    public void setList(List<ReportBean> list) {
        this.list = list;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
