package com.cmcc.amazingclass.parent.listener;

import com.cmcc.amazingclass.common.bean.ChildBindBean;
import com.cmcc.amazingclass.common.enums.Relation;

/**
 * 选择关系监听
 */
public interface SelectRelationLitener {
    /**
     * 选择关系
     *
     * @param selectBean 选择的小孩
     * @param relation   选中的关系
     */
    void onSelectRelation(ChildBindBean selectBean, Relation relation);
}
