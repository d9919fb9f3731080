/*
 * An empty public class with no fields or methods and no behaviour.
 */
package cn.callalin.android.busybox.lib.c;

public class Placeholder {
}
