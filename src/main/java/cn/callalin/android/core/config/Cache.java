/*
 * Member-less type that DrawableCache implements and AppConfig stores one instance of.
 */
package cn.callalin.android.core.config;

public interface Cache {
}
