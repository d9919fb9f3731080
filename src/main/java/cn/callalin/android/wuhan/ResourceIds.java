/*
 * Declares an empty final class that can be instantiated through its default constructor but
 * cannot be subclassed.
 */
package cn.callalin.android.wuhan;

public final class ResourceIds {
}
