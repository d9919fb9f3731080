/*
 * Predicate that decides whether a given URL string matches some rule.
 */
package cn.callalin.android.core.utils;

public interface UrlMatcher {

    boolean matches(String url);

}
