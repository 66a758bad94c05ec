/* Stand-in for the Baidu map SDK's PoiDetailResult (com.baidu.mapapi.search.poi), written from this app's calls (the app receives it but
   asks for no details, so the stand-in never sends one). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
