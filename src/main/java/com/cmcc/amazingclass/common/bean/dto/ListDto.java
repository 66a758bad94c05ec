/*
 * Generic page wrapper: the items of one page in list, plus pageNumber, totalPage and totalRow as
 * the server reports them. Nothing checks that pageNumber lies within totalPage, or that the list
 * size fits totalRow.
 */
package com.cmcc.amazingclass.common.bean.dto;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list as the server sends it.
 */
public class ListDto<T> implements Serializable {
    private List<T> list;
    private int pageNumber;
    /**
     * A caller can stop paging once pageNumber reaches totalPage, e.g. page 3 of 3.
     */
    private int totalPage;
    private int totalRow;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }
}
