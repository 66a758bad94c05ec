/*
 * Runs Baidu place searches for the view and hands each answer back through showPoiInfo.
 * initSearch must run before startSearch, because it creates the shared PoiSearch and registers
 * the listener that receives results. startSearch only sends the request, with the view's city,
 * and the places arrive later in onGetPoiResult. detachView destroys the search object.
 */
package com.cmcc.amazingclass.album.presenter;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cmcc.amazingclass.album.presenter.view.ISearchLocation;
import com.velradex.core.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search for an album post: each keyword is looked up in the view's city and the places
 * found replace the list. An empty keyword, or no match, empties the list.
 */
public class SearchLocationPresenter extends BasePresenter<ISearchLocation> {
    /**
     * Null until initSearch runs; destroyed in detachView.
     */
    private PoiSearch mPoiSearch;

    public void initSearch() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // Results arrive after startSearch has returned, so the view may already be
                // detached; the result is dropped then.
                if (getView() == null) {
                    return;
                }
                List<PoiInfo> poiList = null;
                // A null result or a RESULT_NOT_FOUND answer leaves poiList null, so the view
                // receives an empty list, never null.
                if (result != null && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    poiList = result.getAllPoi();
                }
                getView().showPoiInfo(poiList == null ? new ArrayList<>() : poiList);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        });
    }

    public void startSearch(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            getView().showPoiInfo(new ArrayList<>());
            return;
        }
        // Only the first page of matches is requested; the answer comes back through the listener
        // set in initSearch.
        mPoiSearch.searchInCity(new PoiCitySearchOption()
                .city(getView().getCity())
                .keyword(keyword)
                .pageNum(0));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Guards detachView when initSearch was never called.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }
}
