/*
 * Location search contract: it supplies the city to search in and receives the matching POI
 * results.
 */
package com.cmcc.amazingclass.album.presenter.view;

import com.baidu.mapapi.search.core.PoiInfo;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISearchLocation extends BaseView{

    String getCity();

    void showPoiInfo(List<PoiInfo> poiInfoList);
}
