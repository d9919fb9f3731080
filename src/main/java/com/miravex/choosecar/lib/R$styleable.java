package com.miravex.choosecar.lib;

/**
 * Attribute-id arrays for the custom views, paired with the index constants below; each constant
 * is a position into its array.
 */
public final class R$styleable
{

    public static final int BigImage[] = {
        0x7f010060
    };
    public static final int RangeBar[] = {
        0x7f0100a3, 0x7f0100a4, 0x7f0100a5, 0x7f0100a6, 0x7f0100a7, 0x7f0100a8, 0x7f0100a9, 0x7f0100aa, 0x7f0100ab, 0x7f0100ac, 
        0x7f0100ad
    };
    public static final int RoundPrecentView[] = {
        0x7f0100ae, 0x7f0100af, 0x7f0100b0, 0x7f0100b1, 0x7f0100b2, 0x7f0100b3, 0x7f0100b4
    };

    /**
     * Each index must match its entry's place in the array. For example, RangeBar_tickCount = 0
     * reads the first id in RangeBar, and RangeBar_thumbColorPressed = 10 reads the last of its
     * 11.
     */
    public static final int BigImage_porterduffMode = 0;
    public static final int RangeBar_barColor = 3;
    public static final int RangeBar_barWeight = 2;
    public static final int RangeBar_connectingLineColor = 5;
    public static final int RangeBar_connectingLineWeight = 4;
    public static final int RangeBar_thumbColorNormal = 9;
    public static final int RangeBar_thumbColorPressed = 10;
    public static final int RangeBar_thumbImageNormal = 7;
    public static final int RangeBar_thumbImagePressed = 8;
    public static final int RangeBar_thumbRadius = 6;
    public static final int RangeBar_tickCount = 0;
    public static final int RangeBar_tickHeight = 1;
    public static final int RoundPrecentView_max = 5;
    public static final int RoundPrecentView_roundColor = 0;
    public static final int RoundPrecentView_roundProgressColor = 1;
    public static final int RoundPrecentView_roundWidth = 2;
    public static final int RoundPrecentView_textColor = 3;
    public static final int RoundPrecentView_textIsDisplayable = 6;
    public static final int RoundPrecentView_textSize = 4;

}
