/*
 * Declares an empty package-private class with no members or behavior.
 */
package cn.callalin.android.busybox.lib.adapter;

class Placeholder {
}
