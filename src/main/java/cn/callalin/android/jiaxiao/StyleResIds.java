/*
 * Maps style names to fixed int identifiers whose high 16 bits are 0x7f0d; AccountDialogNotTitle,
 * 2131558400, is 0x7f0d0000. Most fields are compile-time constants inlined into callers.
 * Theme_Dialog and dialog are blank finals set in static blocks and read at run time.
 */
package cn.callalin.android.jiaxiao;

public final class StyleResIds {
	public static final int AccountDialogNotTitle=2131558400;

	public static final int AppBaseTheme=2131558401;
	public static final int AppTheme=2131558402;
	public static final int BoardChoiceDialog=2131558406;
	public static final int ChooseCarColorDialog=2131558407;
	public static final int CustomTabPageIndicator_Text=2131558412;
	public static final int DialogNoTitle=2131558413;
	public static final int LevelKnowledgeDialog=2131558415;
	public static final int PopupAnimation=2131558421;
	public static final int RatingStar=2131558422;
	public static final int RatingStarBig=2131558423;
	public static final int RatingStarSmall=2131558424;
	public static final int SearchTypeButton=2131558426;

	public static final int Theme_Dialog;
	static {
		Theme_Dialog=2131558431;
	}
	/**
	 * Listed after Theme_Dialog yet one lower, 0x7f0d001e against 0x7f0d001f, so declaration order
	 * here does not follow value order.
	 */
	public static final int Theme_Translucent=2131558430;
    
    public static final int alertdialog=2131558438;
	public static final int app_theme_day=2131558439;
	public static final int app_theme_night=2131558440;
	public static final int btn_line_bar=2131558443;
	public static final int btn_share=2131558444;
	public static final int button_style=2131558445;
	
	public static final int dialog;
	static {
	    dialog =2131558447;
	}
	public static final int full_screen_dialog=2131558449;
	public static final int my_progress_style=2131558455;
}
