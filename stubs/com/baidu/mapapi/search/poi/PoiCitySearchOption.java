// Stand-in for the Baidu search SDK's in-city search query (not served by any registry).
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    /** 1: the places only, 2: with their details (the same here). */
    public int mScope = 1;
    String city;
    String keyword;
    int pageNum;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /** 0-based. */
    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
