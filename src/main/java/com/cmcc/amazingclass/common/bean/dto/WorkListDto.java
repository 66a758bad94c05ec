/*
 * Pairs a list of WorkBean with a pullDate string in one serializable object. Both values are
 * stored and returned exactly as set; the date is neither parsed nor checked.
 */
package com.cmcc.amazingclass.common.bean.dto;

import com.cmcc.amazingclass.common.bean.WorkBean;

import java.io.Serializable;
import java.util.List;

public class WorkListDto implements Serializable {

    private List<WorkBean> list;

    /**
     * Kept as a plain String, so any format comes from whoever sets it.
     */
    private String pullDate;

    public String getPullDate() {
        return pullDate;
    }

    public void setPullDate(String pullDate) {
        this.pullDate = pullDate;
    }

    public List<WorkBean> getList() {
        return list;
    }

    public void setList(List<WorkBean> list) {
        this.list = list;
    }
}
