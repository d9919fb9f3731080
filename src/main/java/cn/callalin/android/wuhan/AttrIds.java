/*
 * Gathers integer attribute resource ids as public static final fields so other code can refer to
 * them by name. Every field except vpiTabPageIndicatorStyle is a compile-time constant that javac
 * copies into each class reading it. That one field is a blank final filled by the static
 * initializer when the class is first initialized, so readers load it at runtime instead.
 */
package cn.callalin.android.wuhan;

/**
 * Attribute resource id constants.
 */
public final class AttrIds {

    /**
     * Values are bare int literals; changing one means editing it here and recompiling every class
     * that read it, because those classes hold an inlined copy of the old value.
     */
    public static final int lineWidth = 2130772101;
    public static final int gapWidth = 2130772102;
    public static final int blankWidth = 2130772076;
    public static final int dashWidth = 2130772075;
    public static final int dashColor = 2130772074;
    public static final int orientation = 2130772077;
    public static final int border_width = 2130772067;
    public static final int border_color = 2130772068;
    public static final int fillColor = 2130772069;
    public static final int pageColor = 2130772070;
    public static final int radius = 2130772071;
    public static final int snap = 2130772072;
    public static final int strokeColor = 2130772073;
    public static final int pullToRefresh = 2130772034;
    public static final int ptrRefreshableViewBackground = 2130772112;
    public static final int ptrHeaderBackground = 2130772113;
    public static final int ptrHeaderTextColor = 2130772114;
    public static final int ptrHeaderSubTextColor = 2130772115;
    public static final int ptrMode = 2130772116;
    public static final int ptrShowIndicator = 2130772117;
    public static final int ptrDrawable = 2130772118;
    public static final int ptrDrawableStart = 2130772119;
    public static final int ptrDrawableEnd = 2130772120;
    public static final int ptrOverScroll = 2130772121;
    public static final int ptrHeaderTextAppearance = 2130772122;
    public static final int ptrSubHeaderTextAppearance = 2130772123;
    public static final int ptrAnimationStyle = 2130772124;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130772125;
    public static final int ptrListViewExtrasEnabled = 2130772126;
    public static final int ptrRotateDrawableWhilePulling = 2130772127;
    public static final int ptrAdapterViewBackground = 2130772128;
    public static final int ptrDrawableTop = 2130772129;
    public static final int ptrDrawableBottom = 2130772130;
    public static final int footerColor = 2130772175;
    public static final int footerLineHeight = 2130772176;
    public static final int footerIndicatorHeight = 2130772178;
    public static final int footerIndicatorStyle = 2130772177;
    public static final int footerIndicatorUnderlinePadding = 2130772179;
    public static final int footerPadding = 2130772180;
    public static final int linePosition = 2130772181;
    public static final int selectedBold = 2130772182;
    public static final int titlePadding = 2130772183;
    public static final int topPadding = 2130772184;
    public static final int fades = 2130772185;
    public static final int fadeDelay = 2130772186;
    public static final int fadeLength = 2130772187;
    /**
     * Declared without an initializer, so it is not a constant expression and cannot appear as a
     * switch case label, unlike its neighbours.
     */
    public static final int vpiTabPageIndicatorStyle;
    public static final int vpiTitlePageIndicatorStyle = 2130772191;
    public static final int vpiLinePageIndicatorStyle = 2130772190;
    public static final int vpiCirclePageIndicatorStyle = 2130772188;
    public static final int vpiIconPageIndicatorStyle = 2130772189;
    public static final int vpiUnderlinePageIndicatorStyle = 2130772193;
    public static final int centered = 2130771974;
    public static final int selectedColor = 2130772048;
    public static final int clipPadding = 2130772174;
    public static final int footerLayoutId = 2130771988;
    public static final int footerNoMoreLayoutId = 2130771989;

    /**
     * Every value in this class differs from every other, so a switch over the constant fields
     * compiles without duplicate labels.
     */
    public static final int dividerColor = 2130771986;
    public static final int dividerHeight = 2130771987;
    public static final int horizontalSpaceF = 2130771991;
    public static final int verticalSpaceF = 2130772059;
    public static final int verticalSpace = 2130772058;
    public static final int columns = 2130771979;
    public static final int defaultBg = 2130771981;
    public static final int defaultColor = 2130771982;
    public static final int selectedBg = 2130772047;
    public static final int selectedIndex = 2130772049;
    public static final int strokeWidth = 2130772051;
    public static final int texts = 2130772052;
    public static final int unselectedColor = 2130772055;
    public static final int itemHeight = 2130771993;
    public static final int leftDefaultBg = 2130771994;
    public static final int leftSelectedBg = 2130771995;
    public static final int rightDefaultBg = 2130772045;
    public static final int rightSelectedBg = 2130772046;
    public static final int htmlText = 2130771992;
    public static final int halveBottomLine = 2130771990;
    public static final int showFooter = 2130772050;
    public static final int pageSize = 2130772014;
    public static final int loadMoreTextLabel = 2130771999;
    public static final int loadingMoreTextLabel = 2130772000;
    public static final int mcTextSize = 2130772004;
    public static final int msgLoadingLayoutId = 2130772005;
    public static final int msgNetErrorLayoutId = 2130772006;
    public static final int msgNoDataLayoutId = 2130772007;

    static {
        // Runs once when the class is initialized; this is the only assignment the blank final
        // allows, and removing it stops the class from compiling.
        vpiTabPageIndicatorStyle = 2130772192;
    }

}
