/*
 * Requires each image entry to supply the URL of its thumbnail.
 */
package com.lzy.ninegrid;

public interface IImageInfo {

    String getThumbnailUrl();
}
