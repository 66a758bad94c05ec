/*
 * Callback that receives a position and the list of photo strings.
 */
package com.cmcc.amazingclass.album.listener;

import java.util.List;

/**
 * 相册中或班级主页中点击照片
 */

public interface OnPhotoItemList {

    void onClickPhotoItem(int position, List<String> photoList);

}
