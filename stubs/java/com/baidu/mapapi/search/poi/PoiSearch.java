/* Stand-in for the Baidu map SDK's PoiSearch (com.baidu.mapapi.search.poi), a map service that can't be had here, written from this
   app's calls: searchInCity answers later on the main thread with the requested page of PlaceTable places in that
   city whose name or address contains the keyword (RESULT_NOT_FOUND when there are none). */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null) return false;
        List<PoiInfo> all = PlaceTable.search(option.city, option.keyword);
        int from = Math.min(all.size(), Math.max(0, option.pageNum) * option.pageCapacity);
        PoiResult result = new PoiResult(new ArrayList<>(all.subList(from, Math.min(all.size(), from + option.pageCapacity))));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
