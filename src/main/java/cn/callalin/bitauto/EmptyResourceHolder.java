/*
 * Declares a final class with no members, so it offers nothing to call or read.
 */
package cn.callalin.bitauto;

public final class EmptyResourceHolder {
}
