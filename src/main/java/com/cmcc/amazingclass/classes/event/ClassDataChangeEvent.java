/*
 * Carries a JoinClassBean as an event payload; the setter lets a holder replace the bean after
 * construction.
 */
package com.cmcc.amazingclass.classes.event;

import com.cmcc.amazingclass.classes.bean.JoinClassBean;

public class ClassDataChangeEvent {

    private JoinClassBean classeBean;
    /**
     * Stores the given bean as is, null included.
     */
    public ClassDataChangeEvent(JoinClassBean classeBean) {
        this.classeBean=classeBean;
    }

    public JoinClassBean getClasseBean() {
        return classeBean;
    }

    public void setClasseBean(JoinClassBean classeBean) {
        this.classeBean = classeBean;
    }
}
