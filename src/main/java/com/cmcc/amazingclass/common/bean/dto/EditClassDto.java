package com.cmcc.amazingclass.common.bean.dto;

import java.io.Serializable;

/**
 * The class as saved after an edit; the app reads back its badge.
 */
public class EditClassDto implements Serializable {
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
