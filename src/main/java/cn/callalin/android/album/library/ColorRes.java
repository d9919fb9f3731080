package cn.callalin.android.album.library;

/**
 * Color resource numbers, meant to equal the generated R.color values for the same names.
 */
public final class ColorRes {

	public static final int transparent = 2131296456;
	public static final int album_select_bg = 2131296258;

	public static final int transparent_50 = 2131296457;
	public static final int transparent_50_white = 2131296458;
	public static final int topic_bg = 2131296450;
}
