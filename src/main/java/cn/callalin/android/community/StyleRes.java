/*
 * Mirrors R.style entries as public constants holding style resource ids, for any API that takes a
 * theme or style id, such as the Dialog(Context, int) constructor or setTheme. A dot in an XML
 * style name becomes an underscore in R, so Widget_TabPageIndicator can name a style declared as
 * Widget.TabPageIndicator.
 */
package cn.callalin.android.community;

/** 
 * 这个类主要是做android 资源的索引
 */
public final class StyleRes {
    public static final int AccountDialogNotTitle=R.style.AccountDialogNotTitle;
    public static final int AppTheme=R.style.AppTheme;
    public static final int BoardChoiceDialog=R.style.BoardChoiceDialog;
    public static final int ChooseCarColorDialog=R.style.ChooseCarColorDialog;
    public static final int CustomTabPageIndicator_Text=R.style.CustomTabPageIndicator_Text;
    public static final int DialogNoTitle=R.style.DialogNoTitle;
    public static final int LevelKnowledgeDialog=R.style.LevelKnowledgeDialog;
    public static final int TextAppearance_TabPageIndicator=R.style.TextAppearance_TabPageIndicator;
    public static final int Theme_PageIndicatorDefaults=R.style.Theme_PageIndicatorDefaults;
    public static final int Widget=R.style.Widget;
    public static final int Widget_IconPageIndicator=R.style.Widget_IconPageIndicator;
    public static final int Widget_TabPageIndicator=R.style.Widget_TabPageIndicator;
    public static final int dialog=R.style.dialog;
    public static final int full_screen_dialog=R.style.full_screen_dialog;
    
}
