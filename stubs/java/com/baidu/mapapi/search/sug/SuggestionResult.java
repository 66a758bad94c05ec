/* Stand-in for the Baidu map SDK's SuggestionResult (com.baidu.mapapi.search.sug), written from this app's calls (the app's listener
   ignores it). */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionResult extends SearchResult {
}
