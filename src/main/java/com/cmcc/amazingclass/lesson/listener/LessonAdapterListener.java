/*
 * Callback that hands a clicked sidebar class item to its receiver.
 */
package com.cmcc.amazingclass.lesson.listener;

import com.cmcc.amazingclass.common.bean.SidebarClassBean;

public interface LessonAdapterListener {
    void onItemListener(SidebarClassBean item);
}
