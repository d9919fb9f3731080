/*
 * Empty interface with no methods, usable only as a type tag.
 */
package cn.callalin.android.wuhan.widget;

public interface SelectableMarker {

}
