/*
 * Callback that passes the selected GroupBean to its receiver.
 */
package com.cmcc.amazingclass.lesson.listener;

import com.cmcc.amazingclass.common.bean.GroupBean;

public interface OnSelectGroupListener {
    void onSelectGroup(GroupBean bean);
}
