/*
 * Declares a final class with no members, so it adds only a type name to the package.
 */
package cn.callalin.android.community;

public final class CommunityUtils {

}
