/*
 * Holds, for each custom view, an int[] of attribute ids plus int constants that give each
 * attribute's position in that array. When such an array is passed to Android's
 * obtainStyledAttributes, the returned TypedArray keeps one slot per entry in the same order. A
 * view then reads an attribute by passing the matching constant to a TypedArray getter. Arrays and
 * constants are tied only by position: a constant named Group_attr must equal the index of that
 * attribute's id inside the Group array. Every member is a static constant, so nothing changes at
 * run time and no call order applies.
 */
package cn.callalin.android.community;

/**
 * 集中管理各组件的 StyleId
 */
final public class ViewStyleableIds {
    /**
     * <attr name="maxCollapsedLines" format="integer" />
     * <attr name="animDuration" format="integer" />
     * <attr name="animAlphaStart" format="float" />
     * <attr name="expandDrawable" format="reference|color" />
     * <attr name="collapseDrawable" format="reference|color" />
     */
    public static final int ExpandableTextView_maxCollapsedLines = 0;
    /**
     * Indexes 0 to 4 follow the order of the attribute list above, so reordering that list without
     * reordering the array would make each getter read another attribute's slot.
     */
    public static final int ExpandableTextView_animDuration = 1;
    public static final int ExpandableTextView_animAlphaStart = 2;
    public static final int ExpandableTextView_expandDrawable = 3;
    public static final int ExpandableTextView_collapseDrawable = 4;
    /**
     * Five ids for five indexes. For example, ExpandableTextView_animAlphaStart = 2 selects the
     * third entry, 2130772080. Every array in this class is in ascending numeric order, and the
     * index constants follow that order.
     */
    public static final int[] ExpandableTextView = {2130772078, 2130772079, 2130772080, 2130772081, 2130772082};

    /**
     * <attr name="border_width" format="dimension" />
     * <attr name="border_color" format="color" />
     */
    public static final int CircleImageView_border_width = 0;
    public static final int CircleImageView_border_color = 1;
    /**
     * Two entries, so only indexes 0 and 1 are valid here; any larger index would fall outside the
     * TypedArray built from this array.
     */
    public static final int[] CircleImageView = {2130772067, 2130772068};

    /**
     * DashedLine has no attribute list above. Its four indexes, 0 to 3, match the four ids in the
     * array below in the order they are listed.
     */
    public static final int DashedLine_dashColor = 0;
    public static final int DashedLine_dashWidth = 1;
    public static final int DashedLine_blankWidth = 2;
    public static final int DashedLine_orientation = 3;
    public static final int[] DashedLine = {2130772074, 2130772075, 2130772076, 2130772077};

    /**
     * <attr name="htmlText" format="string" />
     */
    public static final int SimpleHtmlTextView_htmlText = 0x00000000;
    /**
     * The hex literal 0x00000000 is still index 0, the single slot of this one-element array.
     */
    public static final int[] SimpleHtmlTextView = {2130771992};

    /**
     * <attr name="ptrRefreshableViewBackground" format="reference|color" />
     * <attr name="ptrHeaderBackground" format="reference|color" />
     * <attr name="ptrHeaderTextColor" format="reference|color" />
     * <attr name="ptrHeaderSubTextColor" format="reference|color" />
     * <attr name="ptrMode">
     * <flag name="disabled" value="0x0" />
     * <flag name="pullFromStart" value="0x1" />
     * <flag name="pullFromEnd" value="0x2" />
     * <flag name="both" value="0x3" />
     * <flag name="manualOnly" value="0x4" />
     * <flag name="pullForward" value="0x5" />
     * <flag name="pullBackward" value="0x6" />
     * </attr>
     * <attr name="ptrShowIndicator" format="boolean|reference" />
     * <attr name="ptrDrawable" format="reference" />
     * <attr name="ptrDrawableStart" format="reference" />
     * <attr name="ptrDrawableEnd" format="reference" />
     * <attr name="ptrOverScroll" format="boolean|reference" />
     * <attr name="ptrHeaderTextAppearance" format="reference" />
     * <attr name="ptrSubHeaderTextAppearance" format="reference" />
     * <attr name="ptrAnimationStyle">
     * <flag name="rotate" value="0x0" />
     * <flag name="flip" value="0x1" />
     * </attr>
     * <attr name="ptrScrollingWhileRefreshingEnabled" format="boolean" />
     * <attr name="ptrListViewExtrasEnabled" format="boolean" />
     * <attr name="ptrRotateDrawableWhilePulling" format="boolean" />
     * <attr name="ptrAdapterViewBackground" format="reference|color" />
     * <attr name="ptrDrawableTop" format="reference" />
     * <attr name="ptrDrawableBottom" format="reference" />
     */
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    /**
     * ptrMode's listed flags run from 0x0 to 0x6, and they arrive as the integer value stored in
     * slot 4.
     */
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
     * Nineteen ids for indexes 0 to 18, in the same order as the attribute list above. Inserting
     * an id anywhere but at the end shifts every later index by one, so each following constant
     * would then have to be renumbered.
     */
    public static final int[] PullToRefresh = {2130772112, 2130772113, 2130772114, 2130772115, 2130772116,
            2130772117, 2130772118, 2130772119, 2130772120, 2130772121, 2130772122, 2130772123, 2130772124,
            2130772125, 2130772126, 2130772127, 2130772128, 2130772129, 2130772130};

    final public static int ListViewSimple_footerLayoutId = 0;
    final public static int ListViewSimple_footerNoMoreLayoutId = 1;
    final public static int ListViewSimple_loadMoreTextLabel = 2;
    final public static int ListViewSimple_loadingMoreTextLabel = 3;
    final public static int ListViewSimple_msgLoadingLayoutId = 4;
    final public static int ListViewSimple_msgNetErrorLayoutId = 5;
    final public static int ListViewSimple_msgNoDataLayoutId = 6;
    final public static int ListViewSimple_pageSize = 7;
    final public static int ListViewSimple_showFooter = 8;
    /**
     * Several ids here also appear in other arrays, and an id's index depends on the array.
     * 2130772014 (pageSize) is index 7 here, 3 in LinearLayoutListView and 2 in XListView. A
     * constant from one group therefore must not be used with another group's TypedArray.
     */
    final public static int[] ListViewSimple = {2130771988, 2130771989, 2130771999, 2130772000, 2130772005,
            2130772006, 2130772007, 2130772014, 2130772050};

    final public static int LinearLayoutListView_footerLayoutId = 0;
    final public static int LinearLayoutListView_loadMoreTextLabel = 1;
    final public static int LinearLayoutListView_loadingMoreTextLabel = 2;
    final public static int LinearLayoutListView_pageSize = 3;
    final public static int LinearLayoutListView_showFooter = 4;
    /**
     * This array is a five-id subset of the ListViewSimple ids. Because the ids in between were
     * dropped, showFooter moves from index 8 there to 4 here, while still pointing at 2130772050.
     */
    final public static int[] LinearLayoutListView = {2130771988, 2130771999, 2130772000, 2130772014, 2130772050};

    /**
     * These constants are not declared in index order, and pullToRefresh comes first. Only the
     * assigned values decide which slot is read: index 3 is the fourth id, 2130772034, which sits
     * between pageSize at 2 and showFooter at 4.
     */
    final public static int XListView_pullToRefresh = 3;
    final public static int XListView_footerLayoutId = 0;
    final public static int XListView_loadMoreTextLabel = 1;
    final public static int XListView_pageSize = 2;
    final public static int XListView_showFooter = 4;
    final public static int[] XListView = {2130771988, 2130771999, 2130772014, 2130772034, 2130772050};

    final public static int PullToRefreshPageGridView_verticalSpace = 2;
    final public static int PullToRefreshPageGridView_pageSize = 1;
    final public static int PullToRefreshPageGridView_columns = 0;
    /**
     * The ids are ordered columns, pageSize, verticalSpace, which is why columns is 0 even though
     * it is declared last.
     */
    final public static int[] PullToRefreshPageGridView = {2130771979, 2130772014, 2130772058};

    final public static int PullToRefreshPinnedHeaderListView_footerLayoutId = 0;
    final public static int PullToRefreshPinnedHeaderListView_loadMoreTextLabel = 1;
    final public static int PullToRefreshPinnedHeaderListView_pullToRefresh = 3;
    final public static int PullToRefreshPinnedHeaderListView_pageSize = 2;
    final public static int PullToRefreshPinnedHeaderListView_showFooter = 4;
    /**
     * Holds the same five ids as XListView, with the same index for each shared name, so both
     * groups read pullToRefresh from slot 3.
     */
    final public static int[] PullToRefreshPinnedHeaderListView = {2130771988, 2130771999, 2130772014, 2130772034,
            2130772050};

    /**
     * The entries for the android_ constants are the smallest values in the array, so they take
     * the front slots: android_background is index 0 and centered follows at 1.
     */
    final public static int LinePageIndicator_android_background = 0;
    final public static int LinePageIndicator_centered = 1;
    final public static int LinePageIndicator_selectedColor = 2;
    final public static int LinePageIndicator_strokeWidth = 3;
    final public static int LinePageIndicator_unselectedColor = 4;
    final public static int LinePageIndicator_lineWidth = 5;
    final public static int LinePageIndicator_gapWidth = 6;
    final public static int[] LinePageIndicator = {16842964, 2130771974, 2130772048, 2130772051, 2130772055,
            2130772101, 2130772102};

    /**
     * Two android_ entries come first here. centered therefore sits at index 2, while in
     * LinePageIndicator it is 1, although both arrays hold the same id 2130771974 for it.
     */
    final public static int CirclePageIndicator_android_orientation = 0;
    final public static int CirclePageIndicator_android_background = 1;
    final public static int CirclePageIndicator_centered = 2;
    final public static int CirclePageIndicator_strokeWidth = 3;
    final public static int CirclePageIndicator_fillColor = 4;
    final public static int CirclePageIndicator_pageColor = 5;
    final public static int CirclePageIndicator_radius = 6;
    final public static int CirclePageIndicator_snap = 7;
    final public static int CirclePageIndicator_strokeColor = 8;
    final public static int[] CirclePageIndicator = {16842948, 16842964, 2130771974, 2130772051, 2130772069,
            2130772070, 2130772071, 2130772072, 2130772073};

    /**
     * Eight ids, all consecutive values, for indexes 0 to 7 in declaration order.
     */
    final public static int StaggeredGridView_column_count = 0;
    final public static int StaggeredGridView_column_count_portrait = 1;
    final public static int StaggeredGridView_column_count_landscape = 2;
    final public static int StaggeredGridView_item_margin = 3;
    final public static int StaggeredGridView_grid_paddingLeft = 4;
    final public static int StaggeredGridView_grid_paddingRight = 5;
    final public static int StaggeredGridView_grid_paddingTop = 6;
    final public static int StaggeredGridView_grid_paddingBottom = 7;
    final public static int[] StaggeredGridView = {2130772166, 2130772167, 2130772168, 2130772169, 2130772170,
            2130772171, 2130772172, 2130772173};

    final public static int TabPageIndicator_halveBottomLine = 0;
    /**
     * mcTextSize is always the id 2130772004, but its index differs by group: 1 here, 3 in
     * TabButtonIndicator, 4 in TabButtonIndicator2 and 5 in VTabTextIndicator.
     */
    final public static int TabPageIndicator_mcTextSize = 1;
    final public static int[] TabPageIndicator = {2130771990, 2130772004};

    final public static int TabButtonIndicator_defaultColor = 0;
    final public static int TabButtonIndicator_dividerColor = 1;
    final public static int TabButtonIndicator_dividerHeight = 2;
    final public static int TabButtonIndicator_mcTextSize = 3;
    final public static int TabButtonIndicator_selectedColor = 4;
    final public static int TabButtonIndicator_selectedIndex = 5;
    final public static int TabButtonIndicator_texts = 6;
    final public static int[] TabButtonIndicator = {2130771982, 2130771986, 2130771987, 2130772004, 2130772048,
            2130772049, 2130772052};

    /**
     * Eleven ids. The left and right background entries fall between defaultColor and mcTextSize
     * in numeric order, which pushes selectedColor to index 8 and texts to index 10.
     */
    final public static int TabButtonIndicator2_defaultBg = 0;
    final public static int TabButtonIndicator2_defaultColor = 1;
    final public static int TabButtonIndicator2_leftDefaultBg = 2;
    final public static int TabButtonIndicator2_leftSelectedBg = 3;
    final public static int TabButtonIndicator2_mcTextSize = 4;
    final public static int TabButtonIndicator2_rightDefaultBg = 5;
    final public static int TabButtonIndicator2_rightSelectedBg = 6;
    final public static int TabButtonIndicator2_selectedBg = 7;
    final public static int TabButtonIndicator2_selectedColor = 8;
    final public static int TabButtonIndicator2_selectedIndex = 9;
    final public static int TabButtonIndicator2_texts = 10;
    final public static int[] TabButtonIndicator2 = {2130771981, 2130771982, 2130771994, 2130771995, 2130772004,
            2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772052};

    /**
     * Shares defaultBg, defaultColor, selectedBg, selectedColor, selectedIndex and texts with
     * TabButtonIndicator2 through the same ids. The indexes still differ: itemHeight and the
     * divider entries are present here and the left and right backgrounds are not, so
     * selectedIndex is 8 instead of 9.
     */
    final public static int VTabTextIndicator_defaultBg = 0;
    final public static int VTabTextIndicator_defaultColor = 1;
    final public static int VTabTextIndicator_dividerColor = 2;
    final public static int VTabTextIndicator_dividerHeight = 3;
    final public static int VTabTextIndicator_itemHeight = 4;
    final public static int VTabTextIndicator_mcTextSize = 5;
    final public static int VTabTextIndicator_selectedBg = 6;
    final public static int VTabTextIndicator_selectedColor = 7;
    final public static int VTabTextIndicator_selectedIndex = 8;
    final public static int VTabTextIndicator_texts = 9;
    final public static int[] VTabTextIndicator = {2130771981, 2130771982, 2130771986, 2130771987, 2130771993,
            2130772004, 2130772047, 2130772048, 2130772049, 2130772052};

    /**
     * columns uses the same id, 2130771979, as PullToRefreshPageGridView_columns. verticalSpaceF,
     * however, is 2130772059, a different id from verticalSpace's 2130772058, so the two spacing
     * constants are not interchangeable.
     */
    final public static int SpaceGridView_columns = 0;
    final public static int SpaceGridView_horizontalSpaceF = 1;
    final public static int SpaceGridView_verticalSpaceF = 2;
    final public static int[] SpaceGridView = {2130771979, 2130771991, 2130772059};

    final public static int UnderlinePageIndicator_android_background = 0;
    final public static int UnderlinePageIndicator_selectedColor = 1;
    final public static int UnderlinePageIndicator_fades = 2;
    final public static int UnderlinePageIndicator_fadeDelay = 3;
    final public static int UnderlinePageIndicator_fadeLength = 4;
    /**
     * As in LinePageIndicator, android_background takes index 0 and selectedColor, id 2130772048,
     * comes right after it at index 1.
     */
    final public static int[] UnderlinePageIndicator = {16842964, 2130772048, 2130772185, 2130772186, 2130772187};

    final public static int TitlePageIndicator_android_textSize = 0;
    final public static int TitlePageIndicator_android_textColor = 1;
    final public static int TitlePageIndicator_android_background = 2;
    final public static int TitlePageIndicator_selectedColor = 3;
    final public static int TitlePageIndicator_clipPadding = 4;
    final public static int TitlePageIndicator_footerColor = 5;
    final public static int TitlePageIndicator_footerLineHeight = 6;
    final public static int TitlePageIndicator_footerIndicatorStyle = 7;
    final public static int TitlePageIndicator_footerIndicatorHeight = 8;
    final public static int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
    final public static int TitlePageIndicator_footerPadding = 10;
    final public static int TitlePageIndicator_linePosition = 11;
    final public static int TitlePageIndicator_selectedBold = 12;
    final public static int TitlePageIndicator_titlePadding = 13;
    final public static int TitlePageIndicator_topPadding = 14;
    /**
     * Fifteen ids. The three android_ entries fill indexes 0 to 2, so the group's own attributes
     * start at selectedColor, index 3, and run to topPadding at 14.
     */
    final public static int[] TitlePageIndicator = {16842901, 16842904, 16842964, 2130772048, 2130772174,
            2130772175, 2130772176, 2130772177, 2130772178, 2130772179, 2130772180, 2130772181, 2130772182,
            2130772183, 2130772184};

    final public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    final public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    final public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    final public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
    final public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
    final public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    /**
     * Six consecutive ids for indexes 0 to 5, each matching the constant of the same position
     * above.
     */
    final public static int[] ViewPagerIndicator = {2130772188, 2130772189, 2130772190, 2130772191, 2130772192,
            2130772193};

}
