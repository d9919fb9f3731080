package cn.callalin.android.community.view;

/**
 * 可以滚动的对象
 */
public interface ScrollTarget {

    /**
     * 重置滚动距离
     */
    void resetTrackScroll();

    /**
     * 滚动x，y 个像素
     *
     * @param x 横向
     * @param y 纵向
     */
    void scrollTrackBy(int x, int y);

    /**
     * 获得目前的滚动距离
     *
     * @return 滚动的距离
     */
    int getTheY();
}
