/*
 * Holds one photo URL and hands it to the nine-grid image library as the thumbnail.
 */
package com.cmcc.amazingclass.common.bean;

import com.lzy.ninegrid.IImageInfo;

import java.io.Serializable;

/**
 * One photo by its URL.
 */
public class PhotoBean implements Serializable, IImageInfo {
    private String photoUrl;

    /**
     * Thumbnail and full photo are the same URL; no smaller image is kept.
     */
    @Override
    public String getThumbnailUrl() {
        return photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
