/*
 * Receives Baidu Map suggestion search results; the callback body is empty, so every result is
 * dropped.
 */
package com.cmcc.amazingclass.common.location;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;

public class MyOnGetSuggestionResultListener implements OnGetSuggestionResultListener {
    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {

    }
}
