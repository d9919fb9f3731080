package com.zenranix.jiakao.android.ui;

/**
 * Text colours of a question panel in day or night mode: plain text, titles, right and wrong
 * answers (as colours and as colour resources).
 */
public class ColorTheme {
    private final int textColor;
    private final int titleColor;
    private final int rightColor;
    private final int wrongColor;
    private final int rightTextColorRes;
    private final int errorTextColorRes;

    public ColorTheme(int textColor, int titleColor, int rightColor, int wrongColor, int rightTextColorRes, int errorTextColorRes) {
        this.textColor = textColor;
        this.titleColor = titleColor;
        this.rightColor = rightColor;
        this.wrongColor = wrongColor;
        this.rightTextColorRes = rightTextColorRes;
        this.errorTextColorRes = errorTextColorRes;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getRightColor() {
        return rightColor;
    }

    public int getWrongColor() {
        return wrongColor;
    }

    public int getRightTextColorRes() {
        return rightTextColorRes;
    }

    public int getErrorTextColorRes() {
        return errorTextColorRes;
    }
}
