/*
 * Mutable holder for three counts plus a separate total. getSum adds only the three counts and
 * ignores total, while reset zeroes all four. The circle animation uses total as the angle
 * denominator while the counts climb. The counts are package-visible so the angle updater reads
 * them directly.
 */
package com.zenranix.jiakao.android.ui;

public class SegmentCounter {
    int first;
    int second;
    int third;

    private int total;

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getThird() {
        return third;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSum() {
        return this.first + this.second + this.third;
    }

    public void reset() {
        this.first = 0;
        this.second = 0;
        this.third = 0;
        this.total = 0;
    }

    @Override
    public String toString() {
        return first + "---" + second + "---" + third;
    }
}
