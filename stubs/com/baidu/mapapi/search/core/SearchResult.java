// Stand-in for the Baidu search SDK's result base (not served by any registry).
package com.baidu.mapapi.search.core;

public class SearchResult {
    /**
     * The SDK's ERRORNO has more values, such as RESULT_NOT_FOUND; only these two exist here.
     */
    public enum ERRORNO {
        NO_ERROR, NETWORK_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
