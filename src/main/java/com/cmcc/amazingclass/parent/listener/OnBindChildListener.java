package com.cmcc.amazingclass.parent.listener;

import com.cmcc.amazingclass.common.bean.ChildBindBean;

/**
 * 绑定子女列表选中监听事件
 */
public interface OnBindChildListener {
    /**
     * 选中孩子
     *
     * @param selectBean    选中的子女
     * @param clickPosition 点击的位置
     */
    void onSelect(ChildBindBean selectBean, int clickPosition);
}
