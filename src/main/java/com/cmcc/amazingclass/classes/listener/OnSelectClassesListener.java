/*
 * Callback that receives the ClassListBean of a selected class.
 */
package com.cmcc.amazingclass.classes.listener;

import com.cmcc.amazingclass.classes.bean.ClassListBean;

public interface OnSelectClassesListener {
    void onSelectClasses(ClassListBean classInfo);
}
