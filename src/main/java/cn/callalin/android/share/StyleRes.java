/*
 * Style identifiers. ShareManager.showShareDialog passes dialog as the theme of its share dialog.
 */
package cn.callalin.android.share;

public final class StyleRes {
	public final static int AccountDialogNotTitle;
	public final static int AppTheme=2131558402;
	public final static int dialog;
	public final static int full_screen_dialog=2131558449;
	
	static {
		AccountDialogNotTitle = 2131558400;
		dialog = 2131558447;
	}
}
