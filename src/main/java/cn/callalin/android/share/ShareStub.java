/*
 * Declares an empty final class with no fields or methods.
 */
package cn.callalin.android.share;

public final class ShareStub {
}
