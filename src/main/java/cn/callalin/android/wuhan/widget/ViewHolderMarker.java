/*
 * Empty package-private class with no members, usable only as a type.
 */
package cn.callalin.android.wuhan.widget;

class ViewHolderMarker {

}
