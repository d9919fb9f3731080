/*
 * Pairs a label with a sortKey and orders items by String.compareTo on sortKey, so "10" sorts
 * before "9"; tag and selected are free fields.
 */
package cn.callalin.android.jiaxiao.entity;

public class SortItem implements Comparable {

    public String label;
    public String sortKey;          //用来排序
    public String tag;
    public boolean selected = false;

    public SortItem(String label, String sortKey) {
        this.label = label;
        this.sortKey = sortKey;
    }

    public int compareByKey(SortItem another) {
        // A null sortKey on either side throws NullPointerException.
        int res = sortKey.compareTo(another.sortKey);
        return res;
    }

    @Override
    public int compareTo(Object another) {
        // The cast throws ClassCastException when the argument is not a SortItem.
        return compareByKey((SortItem)another);
    }
}
