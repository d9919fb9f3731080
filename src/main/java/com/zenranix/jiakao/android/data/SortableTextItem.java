/*
 * List entry with a display label, a note and a checked flag, whose natural order is the plain
 * String order of sortKey.
 */
package com.zenranix.jiakao.android.data;

/**
 * 可排序的条目
 *
 * 排序字段: String sortKey
 * compareTo()默认按照sortKey顺序排序。
 */
public class SortableTextItem implements Comparable {

    public String label;
    public String note;
    public boolean checked;
    public String sortKey;  // 排序字段。

    /**
     * @param label   显示文本
     * @param sortKey 排序字段
     */
    public SortableTextItem(String label, String sortKey) {
        this.label = label;
        this.sortKey = sortKey;
    }

    /**
     * 按排序字段比较
     */
    public int compareSortKey(SortableTextItem o1) {
        // String.compareTo compares character codes, so "10" sorts before "9". A null sortKey on
        // either side throws NullPointerException.
        return sortKey.compareTo(o1.sortKey);
    }

    @Override
    public int compareTo(Object o1Object) {
        // The raw Comparable accepts any Object, but comparing with anything other than a
        // SortableTextItem fails here with ClassCastException.
        SortableTextItem o1 = (SortableTextItem) o1Object;
        return compareSortKey(o1);
    }

}
