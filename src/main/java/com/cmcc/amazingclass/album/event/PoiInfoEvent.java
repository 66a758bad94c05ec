/*
 * Wraps one PoiInfo in a public field set by the constructor.
 */
package com.cmcc.amazingclass.album.event;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * 班级相册定位列表中选中位置
 */

public class PoiInfoEvent {

    public PoiInfo poiInfo;

    public PoiInfoEvent(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }
}
