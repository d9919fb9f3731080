// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.core.SearchResult): the outcome of a
// search.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
