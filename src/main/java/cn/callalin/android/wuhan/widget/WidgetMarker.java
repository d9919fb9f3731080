/*
 * Empty public class with no members, usable only as a type.
 */
package cn.callalin.android.wuhan.widget;

public class WidgetMarker {

}
