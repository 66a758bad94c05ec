/*
 * View contract for the location picker: it receives map POI search results and a request to add
 * the search menu.
 */
package com.cmcc.amazingclass.album.presenter.view;

import com.baidu.mapapi.search.core.PoiInfo;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IAlbumLocatio extends BaseView{

    /**
     * 显示搜索结果
     * */
    void showPoiInfo(List<PoiInfo> poiInfoList);
    
    /**
     * 显示搜索菜单
     * */
    void initSearchMenu();
}
