/*
 * Lookup table from each PullToRefreshBase.Mode ordinal to a small case number, filled once when
 * the class loads.
 */
package cn.callalin.android.wuhan.widget;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

// 将PullToRefreshBase.Mode的序号映射为switch分支编号
class ModeSwitchMap {

    /**
     * Sized to the number of Mode constants; any slot not assigned below stays 0.
     */
    static final int[] $SwitchMap$cn$callalin$android$pulltorefresh$PullToRefreshBase$Mode = new int[PullToRefreshBase.Mode.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0.
        try {
            $SwitchMap$cn$callalin$android$pulltorefresh$PullToRefreshBase$Mode[PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$callalin$android$pulltorefresh$PullToRefreshBase$Mode[PullToRefreshBase.Mode.PULL_FROM_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$callalin$android$pulltorefresh$PullToRefreshBase$Mode[PullToRefreshBase.Mode.PULL_FROM_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
