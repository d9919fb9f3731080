/*
 * Declares an empty public class with no members or behavior.
 */
package cn.callalin.android.jiaxiao.api;

public class Placeholder {
}
