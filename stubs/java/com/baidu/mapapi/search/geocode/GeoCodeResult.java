/* Stand-in for the Baidu map SDK's GeoCodeResult (com.baidu.mapapi.search.geocode), written from this app's calls. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
