// Stand-in for the Baidu search SDK's PoiDetailSearchResult (not served by any registry); no search gives it here.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
