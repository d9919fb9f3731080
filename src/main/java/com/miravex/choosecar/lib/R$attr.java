package com.miravex.choosecar.lib;

/**
 * These IDs name custom view attributes. The order of the declarations is not the order of the
 * entry numbers, so nothing should assume that adjacent fields hold consecutive values.
 */
public final class R$attr {

    /**
     * 2130772064 is 0x7F010060: type 0x01, entry 0x60 (96). It sits apart from the other
     * attributes, which fall between entries 0xA3 and 0xB4.
     */
    public static final int porterduffMode = 2130772064;
    public static final int barColor = 2130772134;
    /**
     * barWeight (...133) is one below barColor (...134) even though it is declared after it. The
     * same swap occurs for connectingLineWeight and connectingLineColor.
     */
    public static final int barWeight = 2130772133;
    public static final int connectingLineColor = 2130772136;
    public static final int connectingLineWeight = 2130772135;
    public static final int max = 2130772147;
    public static final int roundColor = 2130772142;
    public static final int roundProgressColor = 2130772143;
    public static final int roundWidth = 2130772144;
    public static final int textColor = 2130772145;
    public static final int textIsDisplayable = 2130772148;
    public static final int textSize = 2130772146;
    public static final int thumbColorNormal = 2130772140;
    public static final int thumbColorPressed = 2130772141;
    public static final int thumbImageNormal = 2130772138;
    public static final int thumbImagePressed = 2130772139;
    public static final int thumbRadius = 2130772137;
    public static final int tickCount = 2130772131;
    public static final int tickHeight = 2130772132;
}
