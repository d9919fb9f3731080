/*
 * Declares an empty interface; implementing it adds no methods.
 */
package cn.callalin.android.community.view;

public interface ViewMarker {
}
