/*
 * Holds the badge type, as a BadgeType ordinal, and the unseen-item count;
 * BadgeManager.buildBadgeState fills both, and count keeps 0 when the type is NO.
 */
package cn.callalin.android.busybox.lib.e;

/**
 * 气泡的数量和类型
 */
public class BadgeState {

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;
    private int count;
}
