/*
 * Callback interface with one method that receives a single PoiInfo.
 */
package com.cmcc.amazingclass.album.listener;

import com.baidu.mapapi.search.core.PoiInfo;

public interface OnLocationItemListenre {

    void onLocationItem(PoiInfo poiInfo);
}
