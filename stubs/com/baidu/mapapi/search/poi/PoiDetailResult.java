// Stand-in for the Baidu search SDK's PoiDetailResult (not served by any registry); no search gives it here.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
