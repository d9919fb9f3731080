package cn.callalin.android.wuhan.imagezoom;

/**
 * Told when a zoomed image is dragged to its left or right edge, and when it leaves it.
 */
public interface OnReachEdgeListener {
    void onReachEdge();

    void onLeaveEdge();
}
