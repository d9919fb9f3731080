/*
 * Holds two mutable strings, first and second. It does not override equals or hashCode, so two
 * pairs with the same text are still different keys in a map.
 */
package cn.callalin.android.jiaxiao.model;

public class StringPair {
    private String first;
    private String second;

    public StringPair() {
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
