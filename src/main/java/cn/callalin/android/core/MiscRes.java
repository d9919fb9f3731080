/*
 * Keeps a single fixed resource id, capture, as a literal constant.
 */
package cn.callalin.android.core;

/**
 * 其他资源id
 * 
 */
public final class MiscRes {
	public static final int capture = 0x7f050000;

}
