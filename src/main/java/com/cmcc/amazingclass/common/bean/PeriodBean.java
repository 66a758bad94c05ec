/*
 * Data holder for one node of a school period tree: each node keeps a code and a name, and child
 * holds the nodes one level down. It implements the picker library's data interface, so a list of
 * periods with their children can feed a picker that labels each option by its name.
 */
package com.cmcc.amazingclass.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * A school period (primary, junior, ...) and the grades under it.
 */
public class PeriodBean implements Serializable, IPickerViewData {
    private int code;
    private String name;
    /**
     * Nodes of the same type, so the tree can nest to any depth; null until set.
     */
    private List<PeriodBean> child;

    /**
     * The picker asks each option for its label through this; it is the plain name, so a null name
     * gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PeriodBean> getChild() {
        return child;
    }

    public void setChild(List<PeriodBean> child) {
        this.child = child;
    }
}
