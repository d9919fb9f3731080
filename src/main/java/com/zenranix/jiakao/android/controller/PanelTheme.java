package com.zenranix.jiakao.android.controller;

/**
 * Colours and drawables of the question screen's "more" popup for day or night, filled by
 * QuestionPanelPool.getDayTheme / getNightTheme.
 */
public class PanelTheme {
    public int bgColor;
    public int progressColor;
    public int[] progressGradient;
    public int textColor;
    public int dividerColor;
    public int progressBg;
    public int lightBar;
    public int highlightColor;
    public int btnOld;
    public int btnEyeshield;
    public int btnBeauty;
    public int btnFreshness;
    public int textSizeTextColor;
    public int modeBgLeft;
    public int modeBgMiddle;
    public int modeBgRight;
    public int modeTextColor;
    public int modeBgLeftSelected;
    public int modeBgRightSelected;
    public int commentSwitchBg;
    public int shareIcon;

    public int getSeekBarDrawable() {
        return progressBg;
    }

    public int getSeekBarThumb() {
        return lightBar;
    }

    public int getMainBackground() {
        return bgColor;
    }

    public int[] getLineColors() {
        return progressGradient;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getSubTextColor() {
        return dividerColor;
    }

    public int getButtonTextColor() {
        return highlightColor;
    }

    public int getOldBackground() {
        return btnOld;
    }

    public int getEyeshieldBackground() {
        return btnEyeshield;
    }

    public int getFreshnessBackground() {
        return btnFreshness;
    }

    public int getBeautyBackground() {
        return btnBeauty;
    }

    public int getTextSizeColors() {
        return textSizeTextColor;
    }

    public int getSmallTextSizeBackground() {
        return modeBgLeft;
    }

    public int getMediumTextSizeBackground() {
        return modeBgMiddle;
    }

    public int getLargeTextSizeBackground() {
        return modeBgRight;
    }

    public int getDayModeBackground() {
        return modeBgLeftSelected;
    }

    public int getNightModeBackground() {
        return modeBgRightSelected;
    }

    public int getCheckBoxBackground() {
        return commentSwitchBg;
    }

    public int getShareBackground() {
        return shareIcon;
    }
}
