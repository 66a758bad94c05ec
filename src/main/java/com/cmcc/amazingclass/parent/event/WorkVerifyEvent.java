/*
 * Event wrapping one ParentDataBean. The no-argument constructor leaves the bean null until
 * setmParentDataBean is called, so a receiver may get null from getmParentDataBean.
 */
package com.cmcc.amazingclass.parent.event;

import com.cmcc.amazingclass.parent.bean.ParentDataBean;

public class WorkVerifyEvent {
    private ParentDataBean mParentDataBean;

    public WorkVerifyEvent() {
    }

    public WorkVerifyEvent(ParentDataBean parentDataBean) {
        this.mParentDataBean = parentDataBean;
    }

    public ParentDataBean getmParentDataBean() {
        return mParentDataBean;
    }

    public void setmParentDataBean(ParentDataBean mParentDataBean) {
        this.mParentDataBean = mParentDataBean;
    }
}
