/*
 * Holds a URL's base and query parts, both empty at first. toString joins them with '&', or
 * returns base alone when query is empty.
 */
package cn.callalin.android.core.utils;

class UrlParamPair {
    String base;
    String query;

    UrlParamPair() {
        this.base = "";
        this.query = "";
    }

    @Override
    public String toString() {
        if (StringUtils.isNotEmpty(query)) {
            return base + "&" + query;
        } else {
            return base;
        }
    }
}
