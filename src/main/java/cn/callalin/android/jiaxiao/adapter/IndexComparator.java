/*
 * Orders LabeledText items for an indexed list. The "@" label sorts to the head, "#" to the tail,
 * and other labels fall in natural string order between them.
 */
package cn.callalin.android.jiaxiao.adapter;

import java.util.Comparator;

import cn.callalin.android.jiaxiao.model.LabeledText;

/* 排版的比较器，主要处理‘#’和‘@’的排列，将它们排在list的头部/尾部 */
public class IndexComparator implements Comparator {

    /**
     * Ordering is "@" first, then ordinary text by String.compareTo, then "#", then a null text
     * last; equal texts give 0.
     */
    public int compareTexts(LabeledText text1, LabeledText text2) {
        // Only text1 null gives 1 and only text2 null gives -1, which sorts null texts after
        // everything else.
        if (text1.getText() == null || text2.getText() == null)
            return text1.getText() == null ? (text2.getText() == null ? 0 : 1) : -1;
        if (text1.getText().equals(text2.getText()))
            return 0;
        // Tests run in this order: compare("@", "#") returns -1, compare("#", "A") returns 1, and
        // compare("B", "A") falls through to compareTo.
        if (text1.getText().equals("@") || text2.getText().equals("#"))
            return -1; // '@'放在头部，'#'放在尾部
        else if (text1.getText().equals("#") || text2.getText().equals("@"))
            return 1;
        else
            return text1.getText().compareTo(text2.getText());
    }

    /**
     * Both arguments are cast, so an item that is not a LabeledText throws ClassCastException.
     */
    public int compare(Object lhs, Object rhs) {
        return compareTexts((LabeledText) lhs, (LabeledText) rhs);
    }
}
