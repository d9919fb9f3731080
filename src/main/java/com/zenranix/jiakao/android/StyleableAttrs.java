/*
 * Holds, for each custom view, the attribute id array given to obtainStyledAttributes, plus int
 * constants that give each attribute's position in that array. A view reads its XML attributes by
 * obtaining a TypedArray with one array, then calling getters with the matching Widget_attr
 * constant. Every index constant here equals the position of its attribute in the array with the
 * same prefix. Reordering an array without renumbering its constants makes getters read the wrong
 * attribute. Arrays mix app attributes from R.attr with framework ones from android.R.attr, and
 * one attribute can sit at different positions in different arrays.
 */
package com.zenranix.jiakao.android;

/**
 * 自定义控件的 styleable 属性数组，以及各属性在数组中的下标
 */
public final class StyleableAttrs {
    /**
     * A one-entry array, so its only index is 0. An index constant may be declared before or after
     * its array; declaration order has no effect on lookups.
     */
    public static final int AdItemViewVertical_titlePaddingTop = 0;
    public static final int[] AdItemViewVertical = {
            R.attr.titlePaddingTop
    };
    /**
     * Three entries: icon, desc and button_desc are read with the constants 0, 1 and 2 declared
     * right after.
     */
    public static final int[] AddView = {
            R.attr.icon, R.attr.desc, R.attr.button_desc
    };
    public static final int AddView_icon = 0;
    public static final int AddView_desc = 1;
    public static final int AddView_button_desc = 2;
    /**
     * One entry; porterduffMode is read at index 0.
     */
    public static final int BigImage_porterduffMode = 0;
    public static final int[] BigImage = {
            R.attr.porterduffMode
    };
    /**
     * The first entry is R.attr.Level, but its constant is spelled CheckButtonList_level; both
     * refer to position 0. R.attr.param sits at 2 here.
     */
    public static final int[] CheckButtonList = {
            R.attr.Level, R.attr.multiCheck, R.attr.param
    };
    public static final int CheckButtonList_level = 0;
    public static final int CheckButtonList_multiCheck = 1;
    public static final int CheckButtonList_param = 2;
    /**
     * Eight entries, indexes 0 to 7 in the order of the array below. Here param is at 3, but it is
     * at 2 in CheckButtonList, so each view must index with constants of its own prefix.
     */
    public static final int CheckButton_childrenDailog = 0;
    public static final int CheckButton_defaultText = 1;
    public static final int CheckButton_dialogLayoutId = 2;
    public static final int CheckButton_param = 3;
    public static final int CheckButton_value = 4;
    public static final int CheckButton_values = 5;
    public static final int CheckButton_imageName = 6;
    public static final int CheckButton_checkStyle = 7;
    public static final int[] CheckButton = {
            R.attr.childrenDailog,
            R.attr.defaultText,
            R.attr.dialogLayoutId,
            R.attr.param,
            R.attr.value,
            R.attr.values,
            R.attr.imageName,
            R.attr.checkStyle
    };
    /**
     * Two entries: border_width at 0 and border_color at 1.
     */
    public static final int[] CircleImageView = {
            R.attr.border_width,
            R.attr.border_color
    };
    public static final int CircleImageView_border_width = 0;
    public static final int CircleImageView_border_color = 1;
    /**
     * The framework attributes android.R.attr.orientation and background take positions 0 and 1,
     * so the app attributes start at 2. Example: CirclePageIndicator_radius is 6, and
     * R.attr.radius is the seventh entry of the array.
     */
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_centered = 2;
    public static final int CirclePageIndicator_strokeWidth = 3;
    public static final int CirclePageIndicator_fillColor = 4;
    public static final int CirclePageIndicator_pageColor = 5;
    public static final int CirclePageIndicator_radius = 6;
    public static final int CirclePageIndicator_snap = 7;
    public static final int CirclePageIndicator_strokeColor = 8;
    public static final int[] CirclePageIndicator = {
            android.R.attr.orientation,
            android.R.attr.background,
            R.attr.centered,
            R.attr.strokeWidth,
            R.attr.fillColor,
            R.attr.pageColor,
            R.attr.radius,
            R.attr.snap,
            R.attr.strokeColor
    };
    /**
     * Four entries. DashedLine_orientation reads the app's R.attr.orientation, which is a
     * different attribute from the android.R.attr.orientation that CirclePageIndicator uses.
     */
    public static final int DashedLine_dashColor = 0;
    public static final int DashedLine_dashWidth = 1;
    public static final int DashedLine_blankWidth = 2;
    public static final int DashedLine_orientation = 3;
    public static final int[] DashedLine = {
            R.attr.dashColor,
            R.attr.dashWidth,
            R.attr.blankWidth,
            R.attr.orientation
    };
    /**
     * Five entries, from maxCollapsedLines at 0 to collapseDrawable at 4, in the same order as the
     * array.
     */
    public static final int ExpandableTextView_maxCollapsedLines = 0;
    public static final int ExpandableTextView_animDuration = 1;
    public static final int ExpandableTextView_animAlphaStart = 2;
    public static final int ExpandableTextView_expandDrawable = 3;
    public static final int ExpandableTextView_collapseDrawable = 4;
    public static final int[] ExpandableTextView = {
            R.attr.maxCollapsedLines,
            R.attr.animDuration,
            R.attr.animAlphaStart,
            R.attr.expandDrawable,
            R.attr.collapseDrawable
    };
    /**
     * Nine entries, indexes 0 to 8. Adding a validation attribute in the middle would shift every
     * later constant, such as minNumber at 7 and maxNumber at 8.
     */
    public static final int FormEditText_testType = 0;
    public static final int FormEditText_testErrorString = 1;
    public static final int FormEditText_emptyErrorString = 2;
    public static final int FormEditText_customRegexp = 3;
    public static final int FormEditText_customFormat = 4;
    public static final int FormEditText_emptyAllowed = 5;
    public static final int FormEditText_classType = 6;
    public static final int FormEditText_minNumber = 7;
    public static final int FormEditText_maxNumber = 8;
    public static final int[] FormEditText = {
            R.attr.testType,
            R.attr.testErrorString,
            R.attr.emptyErrorString,
            R.attr.customRegexp,
            R.attr.customFormat,
            R.attr.emptyAllowed,
            R.attr.classType,
            R.attr.minNumber,
            R.attr.maxNumber
    };
    /**
     * One entry; graded_label is read at index 0.
     */
    public static final int[] GradedView = {
            R.attr.graded_label
    };
    public static final int GradedView_graded_label = 0;
    /**
     * Four entries, indexes 0 to 3, for the array that follows: label, fuck_level, type and
     * label_text_size.
     */
    public static final int GradedViewItem_label = 0;
    public static final int GradedViewItem_fuck_level = 1;
    public static final int GradedViewItem_type = 2;
    public static final int GradedViewItem_label_text_size = 3;
    public static final int[] GradedViewItem = {
            R.attr.label,
            R.attr.fuck_level,
            R.attr.type,
            R.attr.label_text_size
    };
    /**
     * One entry; LineOrientation is read at index 0.
     */
    public static final int[] ImaginaryLine = {
            R.attr.LineOrientation
    };
    public static final int ImaginaryLine_LineOrientation = 0;
    /**
     * Four entries: the two text attributes at 0 and 1 come before the two button attributes at 2
     * and 3.
     */
    public static final int[] LineBarView = {
            R.attr.left_text,
            R.attr.right_text,
            R.attr.left_btn,
            R.attr.right_btn
    };
    public static final int LineBarView_left_text = 0;
    public static final int LineBarView_right_text = 1;
    public static final int LineBarView_left_btn = 2;
    public static final int LineBarView_right_btn = 3;
    /**
     * Seven entries, with the framework background at 0. The app's selectedColor is at 2 here but
     * at 3 in TitlePageIndicator, so the constants are not interchangeable between arrays.
     */
    public static final int[] LinePageIndicator = {
            android.R.attr.background, R.attr.centered, R.attr.selectedColor, R.attr.strokeWidth, R.attr.unselectedColor, R.attr.lineWidth, R.attr.gapWidth
    };
    public static final int LinePageIndicator_android_background = 0;
    public static final int LinePageIndicator_centered = 1;
    public static final int LinePageIndicator_selectedColor = 2;
    public static final int LinePageIndicator_strokeWidth = 3;
    public static final int LinePageIndicator_unselectedColor = 4;
    public static final int LinePageIndicator_lineWidth = 5;
    public static final int LinePageIndicator_gapWidth = 6;
    /**
     * Five entries. pageSize is at 3 here, at 7 in ListViewSimple, at 1 in
     * PullToRefreshPageGridView, and at 2 in PullToRefreshPinnedHeaderListView and XListView, so
     * reading it needs this array's own constant.
     */
    public static final int[] LinearLayoutListView = {
            R.attr.footerLayoutId, R.attr.loadMoreTextLabel, R.attr.loadingMoreTextLabel, R.attr.pageSize, R.attr.showFooter
    };
    public static final int LinearLayoutListView_footerLayoutId = 0;
    public static final int LinearLayoutListView_loadMoreTextLabel = 1;
    public static final int LinearLayoutListView_loadingMoreTextLabel = 2;
    public static final int LinearLayoutListView_pageSize = 3;
    public static final int LinearLayoutListView_showFooter = 4;
    /**
     * Nine entries, indexes 0 to 8. footerLayoutId is at 0 as in LinearLayoutListView. The extra
     * layout ids push loadMoreTextLabel to 2 and showFooter to 8.
     */
    public static final int[] ListViewSimple = {
            R.attr.footerLayoutId,
            R.attr.footerNoMoreLayoutId,
            R.attr.loadMoreTextLabel,
            R.attr.loadingMoreTextLabel,
            R.attr.msgLoadingLayoutId,
            R.attr.msgNetErrorLayoutId,
            R.attr.msgNoDataLayoutId,
            R.attr.pageSize,
            R.attr.showFooter
    };
    public static final int ListViewSimple_footerLayoutId = 0;
    public static final int ListViewSimple_footerNoMoreLayoutId = 1;
    public static final int ListViewSimple_loadMoreTextLabel = 2;
    public static final int ListViewSimple_loadingMoreTextLabel = 3;
    public static final int ListViewSimple_msgLoadingLayoutId = 4;
    public static final int ListViewSimple_msgNetErrorLayoutId = 5;
    public static final int ListViewSimple_msgNoDataLayoutId = 6;
    public static final int ListViewSimple_pageSize = 7;
    public static final int ListViewSimple_showFooter = 8;
    /**
     * Seven entries, indexes 0 to 6, from direction to animateOnClick, in array order.
     */
    public static final int[] MultiDirectionSlidingDrawer = {
            R.attr.direction,
            R.attr.handle,
            R.attr.content,
            R.attr.bottomOffset,
            R.attr.topOffset,
            R.attr.allowSingleTap,
            R.attr.animateOnClick
    };
    public static final int MultiDirectionSlidingDrawer_direction = 0;
    public static final int MultiDirectionSlidingDrawer_handle = 1;
    public static final int MultiDirectionSlidingDrawer_content = 2;
    public static final int MultiDirectionSlidingDrawer_bottomOffset = 3;
    public static final int MultiDirectionSlidingDrawer_topOffset = 4;
    public static final int MultiDirectionSlidingDrawer_allowSingleTap = 5;
    public static final int MultiDirectionSlidingDrawer_animateOnClick = 6;
    /**
     * The constants are declared out of position order, but their values still match the array:
     * get_focus_drawable 0, lose_focus_drawable 1, dot_size 2.
     */
    public static final int PagerDot_lose_focus_drawable = 1;
    public static final int PagerDot_get_focus_drawable = 0;
    public static final int PagerDot_dot_size = 2;
    public static final int[] PagerDot = {
            R.attr.get_focus_drawable,
            R.attr.lose_focus_drawable,
            R.attr.dot_size,
    };
    /**
     * Nineteen entries, indexes 0 to 18, which the constants below follow in the same order.
     * Inserting an attribute anywhere shifts every constant after it, up to ptrDrawableBottom at
     * 18.
     */
    public static final int[] PullToRefresh = {
            R.attr.ptrRefreshableViewBackground,
            R.attr.ptrHeaderBackground,
            R.attr.ptrHeaderTextColor,
            R.attr.ptrHeaderSubTextColor,
            R.attr.ptrMode,
            R.attr.ptrShowIndicator,
            R.attr.ptrDrawable,
            R.attr.ptrDrawableStart,
            R.attr.ptrDrawableEnd,
            R.attr.ptrOverScroll,
            R.attr.ptrHeaderTextAppearance,
            R.attr.ptrSubHeaderTextAppearance,
            R.attr.ptrAnimationStyle,
            R.attr.ptrScrollingWhileRefreshingEnabled,
            R.attr.ptrListViewExtrasEnabled,
            R.attr.ptrRotateDrawableWhilePulling,
            R.attr.ptrAdapterViewBackground,
            R.attr.ptrDrawableTop,
            R.attr.ptrDrawableBottom
    };
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    /**
     * Three entries: columns 0, pageSize 1 and verticalSpace 2. verticalSpace is a different
     * attribute from SpaceGridView's verticalSpaceF.
     */
    public static final int[] PullToRefreshPageGridView = {
            R.attr.columns, R.attr.pageSize, R.attr.verticalSpace
    };
    public static final int PullToRefreshPageGridView_columns = 0;
    public static final int PullToRefreshPageGridView_pageSize = 1;
    public static final int PullToRefreshPageGridView_verticalSpace = 2;
    /**
     * Five entries in the same order as XListView, so both sets of constants carry the same
     * values. Both arrays must be reordered together to keep that so.
     */
    public static final int[] PullToRefreshPinnedHeaderListView = {
            R.attr.footerLayoutId,
            R.attr.loadMoreTextLabel,
            R.attr.pageSize,
            R.attr.pullToRefresh,
            R.attr.showFooter
    };
    public static final int PullToRefreshPinnedHeaderListView_footerLayoutId = 0;
    public static final int PullToRefreshPinnedHeaderListView_loadMoreTextLabel = 1;
    public static final int PullToRefreshPinnedHeaderListView_pageSize = 2;
    public static final int PullToRefreshPinnedHeaderListView_pullToRefresh = 3;
    public static final int PullToRefreshPinnedHeaderListView_showFooter = 4;
    /**
     * Eleven entries, indexes 0 to 10, running from tickCount to thumbColorPressed in array order.
     */
    public static final int[] RangeBar = {
            R.attr.tickCount,
            R.attr.tickHeight,
            R.attr.barWeight,
            R.attr.barColor,
            R.attr.connectingLineWeight,
            R.attr.connectingLineColor,
            R.attr.thumbRadius,
            R.attr.thumbImageNormal,
            R.attr.thumbImagePressed,
            R.attr.thumbColorNormal,
            R.attr.thumbColorPressed
    };
    public static final int RangeBar_tickCount = 0;
    public static final int RangeBar_tickHeight = 1;
    public static final int RangeBar_barWeight = 2;
    public static final int RangeBar_barColor = 3;
    public static final int RangeBar_connectingLineWeight = 4;
    public static final int RangeBar_connectingLineColor = 5;
    public static final int RangeBar_thumbRadius = 6;
    public static final int RangeBar_thumbImageNormal = 7;
    public static final int RangeBar_thumbImagePressed = 8;
    public static final int RangeBar_thumbColorNormal = 9;
    public static final int RangeBar_thumbColorPressed = 10;
    /**
     * Seven entries, indexes 0 to 6. textColor and textSize here are app attributes, not the
     * android.R.attr ones that TitlePageIndicator reads at 0 and 1.
     */
    public static final int[] RoundPrecentView = {
            R.attr.roundColor,
            R.attr.roundProgressColor,
            R.attr.roundWidth,
            R.attr.textColor,
            R.attr.textSize,
            R.attr.max,
            R.attr.textIsDisplayable,
    };
    public static final int RoundPrecentView_roundColor = 0;
    public static final int RoundPrecentView_roundProgressColor = 1;
    public static final int RoundPrecentView_roundWidth = 2;
    public static final int RoundPrecentView_textColor = 3;
    public static final int RoundPrecentView_textSize = 4;
    public static final int RoundPrecentView_max = 5;
    public static final int RoundPrecentView_textIsDisplayable = 6;
    /**
     * One entry; scoreTextSize is read at index 0.
     */
    public static final int ScorePanel_scoreTextSize = 0;
    public static final int[] ScorePanel = {
            R.attr.scoreTextSize
    };
    /**
     * Two entries: leftText at 0 and rightText at 1.
     */
    public static final int[] ScoreProgress = {
            R.attr.leftText,
            R.attr.rightText
    };
    public static final int ScoreProgress_leftText = 0;
    public static final int ScoreProgress_rightText = 1;
    /**
     * One entry; htmlText is read at index 0.
     */
    public static final int SimpleHtmlTextView_htmlText = 0;
    public static final int[] SimpleHtmlTextView = {
            R.attr.htmlText
    };
    /**
     * Fourteen entries, indexes 0 to 13, in the order of the array below, from mode to
     * selectorDrawable.
     */
    public static final int SlidingMenu_mode = 0;
    public static final int SlidingMenu_viewAbove = 1;
    public static final int SlidingMenu_viewBehind = 2;
    public static final int SlidingMenu_behindOffset = 3;
    public static final int SlidingMenu_behindWidth = 4;
    public static final int SlidingMenu_behindScrollScale = 5;
    public static final int SlidingMenu_touchModeAbove = 6;
    public static final int SlidingMenu_touchModeBehind = 7;
    public static final int SlidingMenu_shadowDrawable = 8;
    public static final int SlidingMenu_shadowWidth = 9;
    public static final int SlidingMenu_fadeEnabled = 10;
    public static final int SlidingMenu_fadeDegree = 11;
    public static final int SlidingMenu_selectorEnabled = 12;
    public static final int SlidingMenu_selectorDrawable = 13;
    public static final int[] SlidingMenu = {
            R.attr.mode,
            R.attr.viewAbove,
            R.attr.viewBehind,
            R.attr.behindOffset,
            R.attr.behindWidth,
            R.attr.behindScrollScale,
            R.attr.touchModeAbove,
            R.attr.touchModeBehind,
            R.attr.shadowDrawable,
            R.attr.shadowWidth,
            R.attr.fadeEnabled,
            R.attr.fadeDegree,
            R.attr.selectorEnabled,
            R.attr.selectorDrawable
    };
    /**
     * Three entries. columns is at 0, as in PullToRefreshPageGridView, followed by
     * horizontalSpaceF and verticalSpaceF.
     */
    public static final int[] SpaceGridView = {
            R.attr.columns, R.attr.horizontalSpaceF, R.attr.verticalSpaceF
    };
    public static final int SpaceGridView_columns = 0;
    public static final int SpaceGridView_horizontalSpaceF = 1;
    public static final int SpaceGridView_verticalSpaceF = 2;
    /**
     * Eight entries, indexes 0 to 7. The three column-count attributes come first, then
     * item_margin, then the four paddings.
     */
    public static final int StaggeredGridView_column_count = 0;
    public static final int StaggeredGridView_column_count_portrait = 1;
    public static final int StaggeredGridView_column_count_landscape = 2;
    public static final int StaggeredGridView_item_margin = 3;
    public static final int StaggeredGridView_grid_paddingLeft = 4;
    public static final int StaggeredGridView_grid_paddingRight = 5;
    public static final int StaggeredGridView_grid_paddingTop = 6;
    public static final int StaggeredGridView_grid_paddingBottom = 7;
    public static final int[] StaggeredGridView = {
            R.attr.column_count,
            R.attr.column_count_portrait,
            R.attr.column_count_landscape,
            R.attr.item_margin,
            R.attr.grid_paddingLeft,
            R.attr.grid_paddingRight,
            R.attr.grid_paddingTop,
            R.attr.grid_paddingBottom
    };
    /**
     * Seven entries, indexes 0 to 6. mcTextSize is at 3 and selectedIndex at 5.
     */
    public static final int TabButtonIndicator_defaultColor = 0;
    public static final int TabButtonIndicator_dividerColor = 1;
    public static final int TabButtonIndicator_dividerHeight = 2;
    public static final int TabButtonIndicator_mcTextSize = 3;
    public static final int TabButtonIndicator_selectedColor = 4;
    public static final int TabButtonIndicator_selectedIndex = 5;
    public static final int TabButtonIndicator_texts = 6;
    public static final int[] TabButtonIndicator = {
            R.attr.defaultColor,
            R.attr.dividerColor,
            R.attr.dividerHeight,
            R.attr.mcTextSize,
            R.attr.selectedColor,
            R.attr.selectedIndex,
            R.attr.texts
    };
    /**
     * Eleven entries, indexes 0 to 10. Five attribute names are shared with TabButtonIndicator at
     * different positions; for example, selectedIndex is 9 here but 5 there.
     */
    public static final int TabButtonIndicator2_defaultBg = 0;
    public static final int TabButtonIndicator2_defaultColor = 1;
    public static final int TabButtonIndicator2_leftDefaultBg = 2;
    public static final int TabButtonIndicator2_leftSelectedBg = 3;
    public static final int TabButtonIndicator2_mcTextSize = 4;
    public static final int TabButtonIndicator2_rightDefaultBg = 5;
    public static final int TabButtonIndicator2_rightSelectedBg = 6;
    public static final int TabButtonIndicator2_selectedBg = 7;
    public static final int TabButtonIndicator2_selectedColor = 8;
    public static final int TabButtonIndicator2_selectedIndex = 9;
    public static final int TabButtonIndicator2_texts = 10;
    public static final int[] TabButtonIndicator2 = {
            R.attr.defaultBg,
            R.attr.defaultColor,
            R.attr.leftDefaultBg,
            R.attr.leftSelectedBg,
            R.attr.mcTextSize,
            R.attr.rightDefaultBg,
            R.attr.rightSelectedBg,
            R.attr.selectedBg,
            R.attr.selectedColor,
            R.attr.selectedIndex,
            R.attr.texts
    };
    /**
     * Two entries: halveBottomLine at 0 and mcTextSize at 1.
     */
    public static final int TabPageIndicator_halveBottomLine = 0;
    public static final int TabPageIndicator_mcTextSize = 1;
    public static final int[] TabPageIndicator = {
            R.attr.halveBottomLine,
            R.attr.mcTextSize
    };
    /**
     * Fifteen entries, indexes 0 to 14. The three framework attributes textSize, textColor and
     * background take 0 to 2 before the app attributes begin.
     */
    public static final int[] TitlePageIndicator = {
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.background,
            R.attr.selectedColor,
            R.attr.clipPadding,
            R.attr.footerColor,
            R.attr.footerLineHeight,
            R.attr.footerIndicatorStyle,
            R.attr.footerIndicatorHeight,
            R.attr.footerIndicatorUnderlinePadding,
            R.attr.footerPadding,
            R.attr.linePosition,
            R.attr.selectedBold,
            R.attr.titlePadding,
            R.attr.topPadding
    };
    public static final int TitlePageIndicator_android_textSize = 0;
    public static final int TitlePageIndicator_android_textColor = 1;
    public static final int TitlePageIndicator_android_background = 2;
    public static final int TitlePageIndicator_selectedColor = 3;
    public static final int TitlePageIndicator_clipPadding = 4;
    public static final int TitlePageIndicator_footerColor = 5;
    public static final int TitlePageIndicator_footerLineHeight = 6;
    public static final int TitlePageIndicator_footerIndicatorStyle = 7;
    public static final int TitlePageIndicator_footerIndicatorHeight = 8;
    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
    public static final int TitlePageIndicator_footerPadding = 10;
    public static final int TitlePageIndicator_linePosition = 11;
    public static final int TitlePageIndicator_selectedBold = 12;
    public static final int TitlePageIndicator_titlePadding = 13;
    public static final int TitlePageIndicator_topPadding = 14;
    /**
     * Five entries, with the framework background at 0 and the app attributes selectedColor,
     * fades, fadeDelay and fadeLength at 1 to 4.
     */
    public static final int[] UnderlinePageIndicator = {
            android.R.attr.background,
            R.attr.selectedColor,
            R.attr.fades,
            R.attr.fadeDelay,
            R.attr.fadeLength
    };
    public static final int UnderlinePageIndicator_android_background = 0;
    public static final int UnderlinePageIndicator_selectedColor = 1;
    public static final int UnderlinePageIndicator_fades = 2;
    public static final int UnderlinePageIndicator_fadeDelay = 3;
    public static final int UnderlinePageIndicator_fadeLength = 4;
    /**
     * Ten entries, indexes 0 to 9. mcTextSize is at 5, compared with 3 in TabButtonIndicator and 4
     * in TabButtonIndicator2.
     */
    public static final int VTabTextIndicator_defaultBg = 0;
    public static final int VTabTextIndicator_defaultColor = 1;
    public static final int VTabTextIndicator_dividerColor = 2;
    public static final int VTabTextIndicator_dividerHeight = 3;
    public static final int VTabTextIndicator_itemHeight = 4;
    public static final int VTabTextIndicator_mcTextSize = 5;
    public static final int VTabTextIndicator_selectedBg = 6;
    public static final int VTabTextIndicator_selectedColor = 7;
    public static final int VTabTextIndicator_selectedIndex = 8;
    public static final int VTabTextIndicator_texts = 9;
    public static final int[] VTabTextIndicator = {
            R.attr.defaultBg,
            R.attr.defaultColor,
            R.attr.dividerColor,
            R.attr.dividerHeight,
            R.attr.itemHeight,
            R.attr.mcTextSize,
            R.attr.selectedBg,
            R.attr.selectedColor,
            R.attr.selectedIndex,
            R.attr.texts
    };
    /**
     * Six entries, indexes 0 to 5, in the order of the array below.
     */
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    public static final int[] ViewPagerIndicator = {
            R.attr.vpiCirclePageIndicatorStyle,
            R.attr.vpiIconPageIndicatorStyle,
            R.attr.vpiLinePageIndicatorStyle,
            R.attr.vpiTitlePageIndicatorStyle,
            R.attr.vpiTabPageIndicatorStyle,
            R.attr.vpiUnderlinePageIndicatorStyle,
    };
    /**
     * Five entries, indexes 0 to 4. The list matches PullToRefreshPinnedHeaderListView entry for
     * entry, including pullToRefresh at 3 and showFooter at 4.
     */
    public static final int[] XListView = {
            R.attr.footerLayoutId,
            R.attr.loadMoreTextLabel,
            R.attr.pageSize,
            R.attr.pullToRefresh,
            R.attr.showFooter
    };
    public static final int XListView_footerLayoutId = 0;
    public static final int XListView_loadMoreTextLabel = 1;
    public static final int XListView_pageSize = 2;
    public static final int XListView_pullToRefresh = 3;
    public static final int XListView_showFooter = 4;
}
