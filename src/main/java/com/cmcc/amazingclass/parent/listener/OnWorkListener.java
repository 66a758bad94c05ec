/*
 * Callback pair a work list invokes with a child id and the tapped item: one opens the item's
 * detail and the other verifies it.
 */
package com.cmcc.amazingclass.parent.listener;

import com.cmcc.amazingclass.parent.bean.ParentDataBean;

/**
 * 作业点击事件
 */
public interface OnWorkListener {
    void onWorkDetail(int childId, ParentDataBean item);

    void onWorkVerify(int childId, ParentDataBean item);
}
