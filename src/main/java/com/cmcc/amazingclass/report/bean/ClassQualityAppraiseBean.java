/*
 * Holds one appraisal type with its header text and the ranked student rows shown under it.
 */
package com.cmcc.amazingclass.report.bean;

import java.util.List;

public class ClassQualityAppraiseBean {

    /**
     * type : 1
     * headerName : 德育加减分
     */

    public int type;
    public String headerName;
    public List<ClassQualityAppraiseItemBean> rankList;
}
