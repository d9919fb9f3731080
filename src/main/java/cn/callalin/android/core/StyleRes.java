/*
 * Provides fixed style resource ids for the dialogs and the app theme.
 */
package cn.callalin.android.core;

/**
 * style
 * 
 */
public final class StyleRes {

	public static final int dialog = 0x7f0d002f;

	public static final int full_screen_dialog = 0x7f0d0031;

	public static final int AppTheme = 0x7f0d0002;
}
