/* Stand-in for the Baidu map SDK's PoiCitySearchOption (com.baidu.mapapi.search.poi), written from this app's calls. */
package com.baidu.mapapi.search.poi;

/**
 * Chained setters gather city, keyword and paging; page capacity defaults to 10.
 */
public class PoiCitySearchOption {
    String city, keyword;
    int pageNum, pageCapacity = 10, scope = 1;

    public PoiCitySearchOption city(String city) { this.city = city; return this; }
    public PoiCitySearchOption keyword(String keyword) { this.keyword = keyword; return this; }
    public PoiCitySearchOption pageNum(int pageNum) { this.pageNum = pageNum; return this; }
    public PoiCitySearchOption pageCapacity(int pageCapacity) { this.pageCapacity = pageCapacity; return this; }
    public PoiCitySearchOption scope(int scope) { this.scope = scope; return this; }
}
