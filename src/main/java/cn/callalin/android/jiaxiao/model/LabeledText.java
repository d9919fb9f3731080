/*
 * Holds one mutable text value; CoachItem extends it to carry a coach alongside the text.
 */
package cn.callalin.android.jiaxiao.model;

public class LabeledText {
    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
