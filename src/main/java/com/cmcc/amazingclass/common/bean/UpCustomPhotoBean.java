package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * The head photo URL the server keeps after an upload.
 */
public class UpCustomPhotoBean implements Serializable {
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
