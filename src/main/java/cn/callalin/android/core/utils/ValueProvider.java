/*
 * Supplies a string on demand. AppInfoParams calls it on every parameter build and skips a null
 * result.
 */
package cn.callalin.android.core.utils;

public interface ValueProvider {
    String getValue();
}
