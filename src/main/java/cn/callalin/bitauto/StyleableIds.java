/*
 * Holds integer tables for named view groups: an int[] per name, plus Name_attr constants that
 * index into the array with the same prefix. Each array is in ascending numeric order, and every
 * group's index constants cover exactly its slots, from 0 up to length minus one. The same id can
 * occupy different slots in different arrays, so an index is only meaningful with its own array.
 */
package cn.callalin.bitauto;

public final class StyleableIds
{
  /**
   * CheckButtonList_param is slot 2, which holds 2130772015; CheckButton_param is slot 3 of
   * CheckButton and reads that same id.
   */
  public static final int CheckButtonList_level = 0;
  public static final int CheckButtonList_multiCheck = 1;
  public static final int CheckButtonList_param = 2;
  public static final int CheckButton_checkStyle = 7;
  public static final int CheckButton_childrenDailog = 0;
  public static final int CheckButton_defaultText = 1;
  public static final int CheckButton_dialogLayoutId = 2;
  public static final int CheckButton_imageName = 6;
  public static final int CheckButton_param = 3;
  public static final int CheckButton_value = 4;
  public static final int CheckButton_values = 5;
  /**
   * border_width is slot 0 and border_color slot 1 of the two-entry CircleImageView array.
   */
  public static final int CircleImageView_border_color = 1;
  public static final int CircleImageView_border_width = 0;
  /**
   * The nine CirclePageIndicator indexes run 0 to 8; the two android_ entries take slots 0 and 1,
   * which hold the array's two smallest numbers.
   */
  public static final int CirclePageIndicator_android_background = 1;
  public static final int CirclePageIndicator_android_orientation = 0;
  public static final int CirclePageIndicator_centered = 2;
  public static final int CirclePageIndicator_fillColor = 4;
  public static final int CirclePageIndicator_pageColor = 5;
  public static final int CirclePageIndicator_radius = 6;
  public static final int CirclePageIndicator_snap = 7;
  public static final int CirclePageIndicator_strokeColor = 8;
  public static final int CirclePageIndicator_strokeWidth = 3;
  /**
   * In slot order, DashedLine's indexes are dashColor, dashWidth, blankWidth and orientation, 0 to
   * 3.
   */
  public static final int DashedLine_blankWidth = 2;
  public static final int DashedLine_dashColor = 0;
  public static final int DashedLine_dashWidth = 1;
  public static final int DashedLine_orientation = 3;
  /**
   * FormEditText's indexes run from testType at 0 to maxNumber at 8, matching the nine ids in its
   * array.
   */
  public static final int FormEditText_classType = 6;
  public static final int FormEditText_customFormat = 4;
  public static final int FormEditText_customRegexp = 3;
  public static final int FormEditText_emptyAllowed = 5;
  public static final int FormEditText_emptyErrorString = 2;
  public static final int FormEditText_maxNumber = 8;
  public static final int FormEditText_minNumber = 7;
  public static final int FormEditText_testErrorString = 1;
  public static final int FormEditText_testType = 0;
  /**
   * Here android_background is slot 0, while CirclePageIndicator's is slot 1, though both arrays
   * hold 16842964 in that slot.
   */
  public static final int LinePageIndicator_android_background = 0;
  public static final int LinePageIndicator_centered = 1;
  public static final int LinePageIndicator_gapWidth = 6;
  public static final int LinePageIndicator_lineWidth = 5;
  public static final int LinePageIndicator_selectedColor = 2;
  public static final int LinePageIndicator_strokeWidth = 3;
  public static final int LinePageIndicator_unselectedColor = 4;
  /**
   * footerLayoutId is slot 0 in LinearLayoutListView, ListViewSimple,
   * PullToRefreshPinnedHeaderListView and XListView, and each of those arrays starts with
   * 2130771988.
   */
  public static final int LinearLayoutListView_footerLayoutId = 0;
  public static final int LinearLayoutListView_loadMoreTextLabel = 1;
  public static final int LinearLayoutListView_loadingMoreTextLabel = 2;
  public static final int LinearLayoutListView_pageSize = 3;
  public static final int LinearLayoutListView_showFooter = 4;
  /**
   * ListViewSimple has nine slots. Its showFooter, at 8, reads 2130772050, the same id that
   * LinearLayoutListView_showFooter reads at slot 4.
   */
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
   * columns is slot 0 of both PullToRefreshPageGridView and SpaceGridView, and both arrays hold
   * 2130771979 there.
   */
  public static final int PullToRefreshPageGridView_columns = 0;
  public static final int PullToRefreshPageGridView_pageSize = 1;
  public static final int PullToRefreshPageGridView_verticalSpace = 2;
  /**
   * These five indexes match the XListView ones in name and value, and the two arrays hold the
   * same five ids in the same order.
   */
  public static final int PullToRefreshPinnedHeaderListView_footerLayoutId = 0;
  public static final int PullToRefreshPinnedHeaderListView_loadMoreTextLabel = 1;
  public static final int PullToRefreshPinnedHeaderListView_pageSize = 2;
  public static final int PullToRefreshPinnedHeaderListView_pullToRefresh = 3;
  public static final int PullToRefreshPinnedHeaderListView_showFooter = 4;
  /**
   * PullToRefresh is the largest table, with nineteen indexes from 0 to 18, each used once, over
   * ids that rise by one from 2130772112 to 2130772130.
   */
  public static final int PullToRefresh_ptrAdapterViewBackground = 16;
  public static final int PullToRefresh_ptrAnimationStyle = 12;
  public static final int PullToRefresh_ptrDrawable = 6;
  public static final int PullToRefresh_ptrDrawableBottom = 18;
  public static final int PullToRefresh_ptrDrawableEnd = 8;
  public static final int PullToRefresh_ptrDrawableStart = 7;
  public static final int PullToRefresh_ptrDrawableTop = 17;
  public static final int PullToRefresh_ptrHeaderBackground = 1;
  public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
  public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
  public static final int PullToRefresh_ptrHeaderTextColor = 2;
  public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
  public static final int PullToRefresh_ptrMode = 4;
  public static final int PullToRefresh_ptrOverScroll = 9;
  public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
  public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
  public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
  public static final int PullToRefresh_ptrShowIndicator = 5;
  public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
  /**
   * SimpleHtmlTextView has a single slot, so htmlText is 0.
   */
  public static final int SimpleHtmlTextView_htmlText = 0;
  public static final int SpaceGridView_columns = 0;
  /**
   * horizontalSpaceF and verticalSpaceF take slots 1 and 2, after columns.
   */
  public static final int SpaceGridView_horizontalSpaceF = 1;
  public static final int SpaceGridView_verticalSpaceF = 2;
  /**
   * TabButtonIndicator2 has eleven slots, 0 to 10, with texts last.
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
  /**
   * The id 2130772004 sits at different slots by group: mcTextSize is slot 3 here, 4 in
   * TabButtonIndicator2, 1 in TabPageIndicator and 5 in VTabTextIndicator.
   */
  public static final int TabButtonIndicator_defaultColor = 0;
  public static final int TabButtonIndicator_dividerColor = 1;
  public static final int TabButtonIndicator_dividerHeight = 2;
  public static final int TabButtonIndicator_mcTextSize = 3;
  public static final int TabButtonIndicator_selectedColor = 4;
  public static final int TabButtonIndicator_selectedIndex = 5;
  public static final int TabButtonIndicator_texts = 6;
  /**
   * halveBottomLine takes slot 0, ahead of mcTextSize.
   */
  public static final int TabPageIndicator_halveBottomLine = 0;
  public static final int TabPageIndicator_mcTextSize = 1;
  /**
   * The three android_ indexes follow slot order, not name order: textSize 0, textColor 1,
   * background 2, in the fifteen-entry array.
   */
  public static final int TitlePageIndicator_android_background = 2;
  public static final int TitlePageIndicator_android_textColor = 1;
  public static final int TitlePageIndicator_android_textSize = 0;
  public static final int TitlePageIndicator_clipPadding = 4;
  public static final int TitlePageIndicator_footerColor = 5;
  public static final int TitlePageIndicator_footerIndicatorHeight = 8;
  public static final int TitlePageIndicator_footerIndicatorStyle = 7;
  public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
  public static final int TitlePageIndicator_footerLineHeight = 6;
  public static final int TitlePageIndicator_footerPadding = 10;
  public static final int TitlePageIndicator_linePosition = 11;
  public static final int TitlePageIndicator_selectedBold = 12;
  public static final int TitlePageIndicator_selectedColor = 3;
  public static final int TitlePageIndicator_titlePadding = 13;
  public static final int TitlePageIndicator_topPadding = 14;
  /**
   * UnderlinePageIndicator has five slots; fades, fadeDelay and fadeLength take 2 to 4.
   */
  public static final int UnderlinePageIndicator_android_background = 0;
  public static final int UnderlinePageIndicator_fadeDelay = 3;
  public static final int UnderlinePageIndicator_fadeLength = 4;
  public static final int UnderlinePageIndicator_fades = 2;
  public static final int UnderlinePageIndicator_selectedColor = 1;
  /**
   * VTabTextIndicator runs 0 to 9 over its ten ids, with texts last.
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
  /**
   * TitlePageIndicatorStyle is 3 and TabPageIndicatorStyle is 4, so the slot follows the array,
   * not the order these lines appear in.
   */
  public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
  public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
  public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
  public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
  public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
  public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
  /**
   * Same names and values as the PullToRefreshPinnedHeaderListView indexes.
   */
  public static final int XListView_footerLayoutId = 0;
  public static final int XListView_loadMoreTextLabel = 1;
  public static final int XListView_pageSize = 2;
  public static final int XListView_pullToRefresh = 3;
  public static final int XListView_showFooter = 4;
  /**
   * Read a slot by pairing an array with an index of the same prefix, for example
   * CheckButton[CheckButton_value].
   */
  public static final int[] CheckButton = { 2130771978, 2130771983, 2130771984, 2130772015, 2130772056, 2130772057, 2130772065, 2130772066 };
  public static final int[] CheckButtonList = { 2130771996, 2130772008, 2130772015 };
  public static final int[] CircleImageView = { 2130772067, 2130772068 };
  /**
   * Holds nine entries for CirclePageIndicator indexes 0 to 8.
   */
  public static final int[] CirclePageIndicator = { 16842948, 16842964, 2130771974, 2130772051, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073 };
  public static final int[] DashedLine = { 2130772074, 2130772075, 2130772076, 2130772077 };
  public static final int[] FormEditText = { 2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088, 2130772089, 2130772090, 2130772091 };
  public static final int[] LinePageIndicator = { 16842964, 2130771974, 2130772048, 2130772051, 2130772055, 2130772101, 2130772102 };
  /**
   * Holds five entries, the first shared with ListViewSimple, PullToRefreshPinnedHeaderListView
   * and XListView.
   */
  public static final int[] LinearLayoutListView = { 2130771988, 2130771999, 2130772000, 2130772014, 2130772050 };
  public static final int[] ListViewSimple = { 2130771988, 2130771989, 2130771999, 2130772000, 2130772005, 2130772006, 2130772007, 2130772014, 2130772050 };
  /**
   * Holds nineteen consecutive ids, matching PullToRefresh indexes 0 to 18.
   */
  public static final int[] PullToRefresh = { 2130772112, 2130772113, 2130772114, 2130772115, 2130772116, 2130772117, 2130772118, 2130772119, 2130772120, 2130772121, 2130772122, 2130772123, 2130772124, 2130772125, 2130772126, 2130772127, 2130772128, 2130772129, 2130772130 };
  public static final int[] PullToRefreshPageGridView = { 2130771979, 2130772014, 2130772058 };
  public static final int[] PullToRefreshPinnedHeaderListView = { 2130771988, 2130771999, 2130772014, 2130772034, 2130772050 };
  public static final int[] SimpleHtmlTextView = { 2130771992 };
  public static final int[] SpaceGridView = { 2130771979, 2130771991, 2130772059 };
  /**
   * Holds seven entries for TabButtonIndicator indexes 0 to 6.
   */
  public static final int[] TabButtonIndicator = { 2130771982, 2130771986, 2130771987, 2130772004, 2130772048, 2130772049, 2130772052 };
  public static final int[] TabButtonIndicator2 = { 2130771981, 2130771982, 2130771994, 2130771995, 2130772004, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772052 };
  public static final int[] TabPageIndicator = { 2130771990, 2130772004 };
  /**
   * Holds fifteen entries for TitlePageIndicator indexes 0 to 14.
   */
  public static final int[] TitlePageIndicator = { 16842901, 16842904, 16842964, 2130772048, 2130772174, 2130772175, 2130772176, 2130772177, 2130772178, 2130772179, 2130772180, 2130772181, 2130772182, 2130772183, 2130772184 };
  public static final int[] UnderlinePageIndicator = { 16842964, 2130772048, 2130772185, 2130772186, 2130772187 };
  public static final int[] VTabTextIndicator = { 2130771981, 2130771982, 2130771986, 2130771987, 2130771993, 2130772004, 2130772047, 2130772048, 2130772049, 2130772052 };
  /**
   * Holds six consecutive ids for the six ViewPagerIndicator style indexes.
   */
  public static final int[] ViewPagerIndicator = { 2130772188, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193 };
  /**
   * Same contents, in the same order, as PullToRefreshPinnedHeaderListView.
   */
  public static final int[] XListView = { 2130771988, 2130771999, 2130772014, 2130772034, 2130772050 };
}
